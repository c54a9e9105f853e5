/*
 * Converts the audio file named by the "path" intent extra with ffmpeg and records the result.
 * `initView` shows the file name and any embedded cover art. Saving asks for confirmation, then
 * `save` builds the output path and `startTransformation` runs the matching ffmpeg command
 * synchronously on an io thread. The output path is emitted only on success and handed on the main
 * thread to `insert`, which records it and closes the screen. The back key is swallowed, so the
 * screen closes through `iv_back` or a finished conversion.
 */
package com.v0321.edit0321.ui.mime.banzou;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivityAudioCompressBinding;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.utils.VTBTimeUtils;
import com.v0321.edit0321.widget.dialog.FileNameInputDialog;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseClickListener;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;

//音频压缩

public class AudioCompressActivity extends BaseActivity<VbaActivityAudioCompressBinding, BasePresenter> {

    private String audioPath;

    /**
     * The builder is kept because each `tv_name` click reconfigures it with the current name and
     * type before showing the single dialog created in `initView`.
     */
    private FileNameInputDialog.Builder nameBuilder;
    private FileNameInputDialog nameDialog;

    /**
     * Returns the embedded artwork as a bitmap, or null when the file has none or decoding fails.
     */
    private Bitmap getAudioCover(String path) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(path);

        Bitmap cover = null;
        byte[] artwork;
        try {
            artwork = mediaMetadataRetriever.getEmbeddedPicture();
            // When the file has no picture, `getEmbeddedPicture` returns null, reading
            // `artwork.length` throws, the catch absorbs it, and `cover` stays null.
            cover = BitmapFactory.decodeByteArray(artwork, 0, artwork.length);
        } catch (Exception e) {
            //没有内嵌图片
            e.printStackTrace();
        } finally {
            try {
                // Releasing in `finally` frees the retriever on both paths, and a failure while
                // releasing is ignored so the cover result still returns.
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
        }
        return cover;
    }

    private void insert(String url) {
        ToastUtil.show(getString(R.string.vba_toast_warn_success_save));
        // The saved path is recorded under the "type_speed" tag before the screen closes.
        VTBStringUtils.insert(mContext, url, "type_speed");
        finish();
    }

    private void save(String name, String type) {
        // The file stem is the timestamp from `currentDateParserLong` when the name is empty,
        // otherwise `getSaveFileName(name)`. For name "clip" and type "aac" this gives
        // `<savePath>/<getSaveFileName("clip")>.aac`.
        String url = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(name) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(name)) + "." + type;

        // The existence check runs only for "aac". On a clash a second timestamp is appended
        // before the extension, for example `<stem><timestamp>.aac`, so the existing file is not
        // reused.
        if (type.equals("aac") && FileUtils.isPathExist(FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(name) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(name)) + "." + type)) {//存在
            url = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(name) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(name)) + VTBTimeUtils.currentDateParserLong() + "." + type;
        }
        startTransformation(audioPath, url, type);

    }

    private void startTransformation(String audioPath, String url, String type) {
        // The suffix test compares the raw path ending with the type string; on a match the user
        // is warned and no conversion runs.
        if (audioPath.endsWith(type)) {//相同不需要压缩
            ToastUtil.show(getString(R.string.vba_toast_warn_error_08));
            return;
        }
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String finallyUrl = "";
                try {
                    String cmd = "";
                    // Each supported type maps to its own ffmpeg template with two `%s` slots.
                    // `getFFmpegCmd` receives the template, the source and the destination.
                    if (type.equals("wav")) {
                        cmd = "ffmpeg -i %s -f wav %s";
                    } else if (type.equals("mp3")) {
                        cmd = "ffmpeg -i %s -f mp3 -acodec libmp3lame %s";
                    } else if (type.equals("aac")) {
                        cmd = "ffmpeg -i %s -acodec aac -strict experimental -y %s";
                    } else if (type.equals("m4a")) {
                        cmd = "ffmpeg -i %s %s";
                    } else if (type.equals("flac")) {
                        cmd = "ffmpeg -i %s -acodec flac -compression_level 12 %s";
                    }
                    // An unsupported type leaves `cmd` empty, so an empty path is emitted and the
                    // subscriber reports failure.
                    if (StringUtils.isEmpty(cmd)) {
                        emitter.onNext(finallyUrl);
                    } else {

                        String[] command = VTBStringUtils.getFFmpegCmd(cmd, audioPath, url);
                        // executeSync blocks this io thread until ffmpeg returns, so the output
                        // path is emitted only after the call completes, and only when it succeeded.
                        int[] code = {-1};
                        new FFmpegHandler(null).executeSync(command, new OnHandleListener() {
                            @Override
                            public void onBegin() {

                            }

                            @Override
                            public void onMsg(@NonNull String text) {
                            }

                            @Override
                            public void onEnd(int result, @NonNull String text) {
                                code[0] = result;
                            }

                            @Override
                            public void onProgress(int progress, int duration) {
                                LogUtil.log("--------------------", progress + "onProgress" + duration);
                            }
                        });
                        // Only an exit code of 0 from `onEnd` turns the destination into the
                        // emitted result.
                        if (code[0] == 0) finallyUrl = url;
                        emitter.onNext(finallyUrl);
                    }


                } catch (Exception e) {
                    // Errors are turned into an empty result rather than `onError`, so the
                    // subscriber always runs and shows the failure toast.
                    e.printStackTrace();
                    emitter.onNext(finallyUrl);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String url) throws Exception {
                        // The loading dialog is hidden first on both paths; a non-empty URL means
                        // conversion succeeded and leads to `insert`, which closes the screen.
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(url)) {
                            ToastUtil.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_text_format_conversion)));
                            LogUtil.log("------------------", url);
                            insert(url);
                        } else {
                            ToastUtil.show(String.format(getString(R.string.vba_toast_warn_error_04), getString(R.string.vba_text_format_conversion)));
                        }
                    }
                });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

    }

    @Override
    public void initView() {
        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.create();

        audioPath = getIntent().getStringExtra("path");
        // Only the file name, not the full path, is shown to the user.
        binding.tvName02.setText(new File(audioPath).getName());

        Bitmap bitmap = getAudioCover(audioPath);
        if (bitmap != null) {
            binding.ivAudioCover.setImageBitmap(bitmap);
        }


    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_name) {
            nameBuilder
                    .setFileName(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString())
                    .setItemClickListener(new BaseClickListener() {
                        @Override
                        public void baseOnClick(View view, int position, Object value) {
                            // The dialog's chosen value only replaces the text of `tvSaveName` and
                            // confirms with a toast.
                            binding.tvSaveName.setText(value.toString());
                            ToastUtil.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_hint_12)));

                        }
                    });

            nameDialog.show();
        } else if (v.getId() == R.id.tv_save || v.getId() == R.id.btn_save) {
            // The save name is the processed title string followed by a 12-digit `yyMMddHHmmss`
            // stamp, so each press yields a distinct non-empty name.
            String saveName = VTBStringUtils.getSaveFileName(getString(R.string.vba_title_89)) + TimeUtils.getNowString(new SimpleDateFormat("yyMMddHHmmss"));
            DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vba_toast_warn_01), new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    // The target format is fixed to "aac", so only the aac template and the aac
                    // clash check are used from this screen.
                    save(saveName, "aac");

                }

                @Override
                public void cancel() {

                }
            });
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_audio_compress);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        if (KeyEvent.KEYCODE_BACK == keyCode)
            return true;
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
