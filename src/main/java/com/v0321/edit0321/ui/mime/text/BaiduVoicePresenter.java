/*
 * Drives a speech-to-text and text-to-speech screen. It reads service keys from a key listing,
 * exchanges an API key and secret for an access token, and then uses that token either to send a
 * recorded audio file for recognition or to download synthesized speech into a local .wav file.
 * Each method first shows the loading dialog, then passes its network call to subscribe with a
 * callback. The callback turns the untyped result into an entity through a gson round trip and
 * reports back on the shared view. recognizeSpeech and downloadAudio need the token that getToken
 * delivers through getTokenSuccess.
 */
package com.v0321.edit0321.ui.mime.text;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.v0321.edit0321.R;
import com.v0321.edit0321.entitys.BaiDuAudioEntity;
import com.v0321.edit0321.entitys.BaiDuKeyEntity;
import com.v0321.edit0321.entitys.BaiDuTokenResponeEntity;
import com.v0321.edit0321.entitys.BaiduRespone;
import com.v0321.edit0321.entitys.VtbBaseRespone;
import com.v0321.edit0321.utils.Base64Util;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.callback.RequestCallback;
import com.viterbi.common.net.ErrorResponse;
import com.viterbi.common.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

import okhttp3.ResponseBody;

public class BaiduVoicePresenter extends BaseCommonPresenter<AudioToTextView> implements AudioToTextPresenter{
    public BaiduVoicePresenter(AudioToTextView iView) {
        super(iView);
    }

    /**
     * 获取token
     */
    @Override
    public void getToken(String apiKey, String secretKey) {
        view.showLoadingDialog();
        // The key and secret go into the query as given, using the client_credentials grant.
        String url = "https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id=" + apiKey + "&client_secret=" + secretKey;
        subscribe(apiService.getData(url), new RequestCallback() {

            @Override
            public void onSuccess(Object o) {
                // The untyped result is serialized back to JSON and parsed again to get a typed
                // entity; the other callbacks use the same round trip.
                BaiDuTokenResponeEntity respone = gson.fromJson(gson.toJson(o), BaiDuTokenResponeEntity.class);
                // If the token is empty or missing, no view callback fires, so getTokenSuccess is
                // never reached.
                if (!StringUtils.isEmpty(respone.getAccess_token())) {
                    view.getTokenSuccess(respone.getAccess_token());
                }
            }

            @Override
            public void onFailure(ErrorResponse errorResponse) {
                super.onFailure(errorResponse);
            }
        });
    }

    /**
     * 获取key
     */
    @Override
    public void queryBaiduKey(String types) {
        view.showLoadingDialog();
        String url = "http://resource.vendor.example/app/list?types="+types;
        subscribe(apiService.getData(url), new RequestCallback() {

            @Override
            public void onSuccess(Object o) {
                VtbBaseRespone respone = gson.fromJson(gson.toJson(o), VtbBaseRespone.class);
                // The key list is parsed only when the code is 10000; any other code, or a list
                // that parses to null, shows the same failure toast.
                if (respone.getCode() == 10000) {
                    // The TypeToken keeps the generic element type, so gson builds BaiDuKeyEntity
                    // objects rather than plain maps.
                    List<BaiDuKeyEntity> baiDuKeyEntities = (List<BaiDuKeyEntity>) gson.fromJson(gson.toJson(respone.getData()), new TypeToken<List<BaiDuKeyEntity>>(){}.getType());
                    if (baiDuKeyEntities != null) {
                        view.queryBaiduKeySuccess(baiDuKeyEntities);
                    } else {
                        ToastUtil.show("百度账号信息查询失败");
                    }
                } else {
                    ToastUtil.show("百度账号信息查询失败");
                }
            }

            @Override
            public void onFailure(ErrorResponse errorResponse) {
                super.onFailure(errorResponse);
            }
        });
    }

    /**
     * 语音识别生成文字
     */
    @Override
    public void recognizeSpeech(Context context, String token, String path) {
        view.showLoadingDialog();
        BaiDuAudioEntity audioEntity = new BaiDuAudioEntity();
        // These fields declare raw PCM at 16000 Hz with one channel, and the file bytes are sent
        // unchanged, so the recording is expected in that form.
        audioEntity.setFormat("pcm");
        audioEntity.setRate(16000);
        audioEntity.setChannel(1);
        // Each request gets a fresh random cuid.
        audioEntity.setCuid(UUID.randomUUID().toString());
        audioEntity.setToken(token);
        audioEntity.setDev_pid(1537);
        try {
            byte[] audios = FileUtils.readFileByBytes(new File(path));
            audioEntity.setSpeech(Base64Util.encode(audios));
            // len is the raw byte count before Base64. For example, a 3000-byte file gives len
            // 3000, while speech holds 4000 Base64 characters.
            audioEntity.setLen(audios.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String url = "https://vop.baidu.com/server_api";
        subscribe(apiService.postData(url,audioEntity), new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                BaiduRespone baiduRespone = gson.fromJson(gson.toJson(o), BaiduRespone.class);
                // The result goes straight to the view; on failure the view gets null instead, so
                // null marks a failed recognition.
                view.getTextSuccess(baiduRespone.getResult());
            }

            @Override
            public void onFailure(ErrorResponse errorResponse) {
                super.onFailure(errorResponse);
                view.getTextSuccess(null);
            }
        });
    }

    /**
     * 文字转语音
     */
    @Override
    public void downloadAudio(Context context, String token, String text, int speed, String person, boolean save) {
        view.showLoadingDialog();
        // The text is URI-encoded twice before it goes into tex. Speed and person pass through
        // unchanged, and the other parameters are fixed.
        String url = "https://tsn.baidu.com/text2audio?tex="+Uri.encode(Uri.encode(text))+"&tok="+ token + "&aue=6&lan=zh&ctp=1&cuid="+ UUID.randomUUID() + "&spd=" + speed + "&per=" + person;
        subscribe(apiService.downloadFile(url), new RequestCallback<ResponseBody>() {

            @Override
            public void onSuccess(ResponseBody response) {
                InputStream is = null;
                byte[] buf = new byte[8192];
                OutputStream fos = null;
                try {
                    // The name joins a resource string with the current time, so each download
                    // gets a new file under the save path.
                    String path = FileUtils.getSavePath(context) + "/"+ VTBStringUtils.getSaveFileName(context.getString(R.string.vba_title_48)) + VTBTimeUtils.currentDateParserLong() + ".wav";
                    File file = new File(path);
                    is = response.byteStream();
                    fos = new FileOutputStream(file);
                    // Copies the body in 8 KB chunks until read returns -1.
                    while (true) {
                        int read = is.read(buf);
                        if (read == -1) {
                            break;
                        }
                        fos.write(buf, 0, read);
                    }
                    fos.flush();
                    // Success is reported after the flush but before the streams close in finally;
                    // the save flag is passed back unchanged.
                    view.downloadAudioSuccess(file.getPath(), save);
                } catch (IOException e) {
                    e.printStackTrace();
                    view.downloadAudioSuccess(null, save);
                } finally {
                    // Both streams are closed whether or not the copy succeeded. A close failure
                    // also reports a null path to the view.
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        view.downloadAudioSuccess(null, save);
                    }
                }
            }

            @Override
            public void onFailure(ErrorResponse errorResponse) {
                super.onFailure(errorResponse);
            }
        });
    }
}
