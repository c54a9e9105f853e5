/*
 * Downloads an audio file and saves it under the app's save path, then reports the saved path and
 * the item's list position back to the DownloadCallback view. downMusic shows the loading dialog
 * and passes the download call to request with an observer. onSuccess streams the response body
 * into a new file. Errors while writing or closing report a null path for the same position, and
 * onFailure only passes the error to the base observer.
 */
package com.v0321.edit0321.ui.mime.audioList;

import android.content.Context;

import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.exception.ResponseThrowable;
import com.viterbi.common.net.BaseObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class MusicDownloadPresenter extends BaseCommonPresenter<DownloadCallback> implements AudioItemCallback {

    public MusicDownloadPresenter(DownloadCallback downloadCallback) {
        super(downloadCallback);
    }

    @Override
    public void downMusic(Context context, String url, String fileName, int position) {
        // The position is carried unchanged into every downMusicSuccess call, so the view can
        // match the result to the row that started the download.
        view.showLoadingDialog();
        request(apiService.downloadFile(url), new BaseObserver<ResponseBody>() {

            @Override
            public void onFailure(ResponseThrowable responeThrowable) {
                super.onFailure(responeThrowable);
            }

            @Override
            public void onSuccess(ResponseBody response) {
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    // The file keeps the extension of the downloaded url. If the name is already
                    // taken, the value from currentDateParserLong goes before the extension so an
                    // existing file is not overwritten.
                    String extension = url.substring(url.lastIndexOf("."));
                    String path = FileUtils.getSavePath(context) + "/" + fileName + extension;
                    if (FileUtils.isPathExist(path)) {
                        path = FileUtils.getSavePath(context) + "/" + fileName + VTBTimeUtils.currentDateParserLong() + extension;
                    }
                    File file = new File(path);

                    inputStream = response.byteStream();
                    outputStream = new FileOutputStream(file);

                    // The body is copied in 8192-byte chunks. Only the first read bytes of each
                    // chunk are written, so a short last chunk adds no stale bytes; a 20000-byte
                    // body is written as 8192, 8192 and then 3616 bytes.
                    byte[] buffer = new byte[8192];
                    int read = -1;
                    while ((read = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, read);
                    }

                    outputStream.flush();
                    // The reported path is the one actually written, which may carry the timestamp
                    // suffix chosen above.
                    view.downMusicSuccess(file.getPath(), position);
                } catch (IOException e) {
                    e.printStackTrace();
                    // An IOException while opening, reading or writing reports a null path instead
                    // of a file.
                    view.downMusicSuccess(null, position);
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }

                        if (outputStream != null) {
                            outputStream.close();
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failure while closing also reports null for this position, even when
                        // the copy itself completed.
                        view.downMusicSuccess(null, position);
                    }
                }
            }
        });
    }
}
