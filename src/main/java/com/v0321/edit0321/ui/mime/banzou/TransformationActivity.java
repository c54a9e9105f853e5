/*
 * Converts one audio file, whose path arrives in the intent, to mp3, aac, m4a, wav or flac at a
 * chosen sample rate and bitrate, then opens the result. initView fills the option lists and
 * defaults, bindEvent ties the format radio group to formatEn, and clicks on the option rows open
 * one shared SelectPopup that updates the chosen entry and its label. Saving pauses playback and,
 * once ActionInterceptor continues, startTransformation runs FFmpeg on an RxJava io thread, sends
 * progress to a WaveLoadingDialog and delivers the output path, or an empty string, to the main
 * thread. A successful path is stored through VTBStringUtils.insert and handed to
 * AudioShowActivity when the dialog reports success.
 */
package com.v0321.edit0321.ui.mime.banzou;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.v0321.edit0321.audio.player.AudioPlayerController;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivityTransformationBinding;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.utils.VTBTimeUtils;
import com.v0321.edit0321.widget.dialog.WaveLoadingDialog;
import com.viterbi.basecore.ActionInterceptor;
import com.viterbi.common.entity.KeyValueEntity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseClickListener;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.popup.select.SelectPopup;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TransformationActivity extends WrapperBaseActivity<VbaActivityTransformationBinding, BasePresenter> {
    /**
     * 音频路径
     */
    private String audioPath;
    /**
     * MediaStore _ID of the row whose DATA column equals audioPath; stays null when no row
     * matches.
     */
    private String audioId;
    /**
     * Output of the latest conversion; cleared before each run and set only on success, then read
     * by the dialog's success handler.
     */
    private String transAudioPath;
    /**
     * 播放器
     */
    private AudioPlayerController playerPresenter;

    /**
     * 采样率集合
     */
    private List<KeyValueEntity> rateL = new ArrayList<>();
    /**
     * 比特率集合
     */
    private List<KeyValueEntity> bitL = new ArrayList<>();
    /**
     * 格式集合
     */
    private List<KeyValueEntity> formatL = new ArrayList<>();
    /**
     * 选择的采样率
     */
    private KeyValueEntity rateEn;
    /**
     * 选择的比特率
     */
    private KeyValueEntity bitEn;
    /**
     * 选择的格式
     */
    private KeyValueEntity formatEn;
    /**
     * One popup reused for the format, bitrate and sample-rate rows; each call passes its own
     * list, current entry and callback.
     */
    private SelectPopup pop;

    /**
     * Created lazily on the first conversion and reused afterwards, so its click listener is bound
     * once.
     */
    WaveLoadingDialog mWaveLoadingDialog;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        // Radio positions map by index onto formatL (mp3, aac, m4a, wav, flac), so formatL must
        // already be filled and its order must match the buttons.
        binding.rgType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_mp3) {
                formatEn = formatL.get(0);
            }
            if (checkedId == R.id.rb_aac) {
                formatEn = formatL.get(1);
            }
            if (checkedId == R.id.rb_m4a) {
                formatEn = formatL.get(2);
            }
            if (checkedId == R.id.rb_wav) {
                formatEn = formatL.get(3);
            }
            if (checkedId == R.id.rb_flac) {
                formatEn = formatL.get(4);
            }
            binding.tv04.setText(formatEn.getKey());
        });
        // Checking mp3 here fires the listener above, so formatEn and tv04 start as mp3.
        binding.rgType.check(R.id.rb_mp3);
    }

    @Override
    public void initView() {
        audioPath = getIntent().getStringExtra("path");
        String duration = getIntent().getStringExtra("duration");
        // Reads every external audio row, sorted by TITLE_KEY, and compares each DATA path with
        // audioPath to find its id.
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.TITLE_KEY);
        int index = 0;
        while (cursor != null && cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));  //获取音频文件实际存放地址
            if (path.equals(audioPath)) {
                // index is reused to hold the _ID column position before the value is read.
                index = cursor.getColumnIndex(MediaStore.Audio.Media._ID);  //获取音频在资源表中的id
                audioId = String.valueOf(cursor.getLong(index));
                break;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        binding.tvName.setText(new File(audioPath).getName());
        playerPresenter = new AudioPlayerController(this, binding.layoutPlayer);
        playerPresenter.loadAudio(audioPath, duration);
        rateL.add(new KeyValueEntity("8000", "8000"));
        rateL.add(new KeyValueEntity("11025", "11025"));
        rateL.add(new KeyValueEntity("16000", "16000"));
        rateL.add(new KeyValueEntity("22050", "22050"));
        rateL.add(new KeyValueEntity("24000", "24000"));
        rateL.add(new KeyValueEntity("44100", "44100"));
        rateL.add(new KeyValueEntity("48000", "48000"));
        bitL.add(new KeyValueEntity("32", "32"));
        bitL.add(new KeyValueEntity("128", "128"));
        bitL.add(new KeyValueEntity("192", "192"));
        bitL.add(new KeyValueEntity("256", "256"));
        bitL.add(new KeyValueEntity("320", "320"));

        formatL.add(new KeyValueEntity("mp3", "mp3"));
        formatL.add(new KeyValueEntity("aac", "aac"));
        formatL.add(new KeyValueEntity("m4a", "m4a"));
        formatL.add(new KeyValueEntity("wav", "wav"));
        formatL.add(new KeyValueEntity("flac", "flac"));
        pop = new SelectPopup(mContext);
        // Defaults apply only when nothing was chosen yet, so a format already set through the
        // radio group is kept rather than replaced by wav.
        if (rateEn == null || StringUtils.isEmpty(rateEn.getKey())) {
            rateEn = new KeyValueEntity("16000", "16000");
            binding.tv02.setText(rateEn.getKey());
        }
        if (bitEn == null || StringUtils.isEmpty(bitEn.getKey())) {
            bitEn = new KeyValueEntity("256", "256");
            binding.tv03.setText(bitEn.getKey());
        }
        if (formatEn == null || StringUtils.isEmpty(formatEn.getKey())) {
            formatEn = new KeyValueEntity("wav", "wav");
            binding.tv04.setText(formatEn.getKey());
        }
    }


    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        if (view.getId() == R.id.tv_save
                || view.getId() == R.id.btn_save) {
            // Playback is paused so it does not run while the conversion is in progress.
            playerPresenter.pause();
            ActionInterceptor.getInstance().intercept(this, new ActionInterceptor.Callback() {
                @Override
                public void onContinue() {
                    // Reads formatEn when the interceptor continues, so a change made before that
                    // moment is the one used.
                    startTransformation(audioPath,formatEn.getKey());
                }
            });
            return;
        }
        if (view.getId() == R.id.con_04) {
            pop.showPop(view, formatL, formatEn, new BaseClickListener() {
                @Override
                public void baseOnClick(View itemView, int position, Object data) {
                    formatEn = (KeyValueEntity) data;
                    binding.tv04.setText(formatEn.getKey());
                    // Checking the radio child at the same position keeps the group in step with
                    // the popup, and the change listener then sets formatEn and tv04 again from
                    // formatL.
                    binding.rgType.check(binding.rgType.getChildAt(position).getId());
                }
            });
            return;
        }
        if (view.getId() == R.id.con_03) {
            pop.showPop(view, bitL, bitEn, new BaseClickListener() {
                @Override
                public void baseOnClick(View itemView, int position, Object data) {
                    bitEn = (KeyValueEntity) data;
                    binding.tv03.setText(bitEn.getKey());
                }
            });
            return;
        }
        if (view.getId() == R.id.con_02) {
            pop.showPop(view, rateL, rateEn, new BaseClickListener() {
                @Override
                public void baseOnClick(View itemView, int position, Object data) {
                    rateEn = (KeyValueEntity) data;
                    binding.tv02.setText(rateEn.getKey());
                }
            });
            return;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_transformation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerPresenter != null) {
            playerPresenter.release();
        }
    }

    /**
     * 格式
     */
    private void format() {

    }

    /**
     * Dismisses only a dialog that exists and is showing, so it may be called before any
     * conversion.
     */
    private void dismissWaveLoadingDialog() {
        if (mWaveLoadingDialog != null && mWaveLoadingDialog.isShowing()) {
            mWaveLoadingDialog.dismiss();
        }
    }

    private void setWaveLoadingDialogProgress(int progress) {
        if (mWaveLoadingDialog != null) {
            mWaveLoadingDialog.setProgress(progress);
        }
    }

    /**
     * On RESULT_SUCCESS the listener opens AudioShowActivity with transAudioPath under key "path"
     * and closes this screen; other results do nothing here.
     */
    private void showWaveLoadingDialog() {
        if (mWaveLoadingDialog == null) {
            mWaveLoadingDialog = new WaveLoadingDialog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == WaveLoadingDialog.RESULT_SUCCESS) {
                        Bundle bundle = new Bundle();
                        bundle.putString("path", transAudioPath);
                        skipAct(AudioShowActivity.class, bundle);
                        finish();
                    }
                }
            });
        }
        mWaveLoadingDialog.show();
    }

    /**
     * Does nothing when the dialog was never created.
     */
    private void setWaveLoadingDialogResult(int result) {
        if (mWaveLoadingDialog != null) {
            mWaveLoadingDialog.setResult(result);
        }
    }

    /**
     * Runs one conversion: FFmpeg on an io thread, result handled on the main thread, where an
     * empty string means failure.
     */
    private void startTransformation(final String audioPath, String format) {
        // Plain suffix test: for example "song.mp3" with format "mp3" shows a warning toast and
        // starts nothing.
        if (audioPath.endsWith(format)) {
            ToastUtil.show(getString(R.string.vba_toast_warn_error_08));
            return;
        }
        showWaveLoadingDialog();
        transAudioPath = null;
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                String outputFilePath = "";
                try {
                    // The name is the save directory, a separator, a name built from the
                    // conversion label, the value from VTBTimeUtils.currentDateParserLong() and
                    // "." plus the format.
                    outputFilePath = FileUtils.getSavePath(mContext) + File.separator + VTBStringUtils.getSaveFileName(getString(R.string.vba_text_format_conversion)) + VTBTimeUtils.currentDateParserLong() + "."+format;
                    String cmd = "";
                    // Each template leaves two %s slots, input first and output second. For
                    // example 16000 Hz, 256 kbps and wav give "ffmpeg -i %s -ar 16000 -b:a 256k -f
                    // wav %s".
                    if (format.equals("wav")) {
                        cmd = "ffmpeg -i %s -ar " + rateEn.getKey() + " -b:a " + bitEn.getKey() + "k -f wav %s";
                    } else if (format.equals("mp3")) {
                        cmd = "ffmpeg -i %s -f mp3 -acodec libmp3lame -ar " + rateEn.getKey() + " -b:a " + bitEn.getKey() + "k %s";
                    } else if (format.equals("aac")) {
                        cmd = "ffmpeg -i %s -acodec aac -strict experimental -ar " + rateEn.getKey() + " -b:a " + bitEn.getKey() + "k -y %s";
                    } else if (format.equals("m4a")) {
                        cmd = "ffmpeg -i %s -vn -ar " + rateEn.getKey() + " -b:a " + bitEn.getKey() + "k %s";
                    } else if (format.equals("flac")) {
                        cmd = "ffmpeg -i %s -acodec flac -compression_level 12 -ar " + rateEn.getKey() + " -b:a " + bitEn.getKey() + "k %s";
                    }
                    // A format outside the five branches leaves cmd empty and is reported as
                    // failure without running FFmpeg.
                    if (StringUtils.isEmpty(cmd)) {
                        emitter.onNext("");
                        return;
                    }
                    // Fills the template with the input and output paths and returns the argument
                    // array that FFmpegHandler runs.
                    String[] finalCmd = VTBStringUtils.getFFmpegCmd(cmd, audioPath, outputFilePath);
                    // executeSync blocks this io worker until FFmpeg finishes, so the path is
                    // emitted only after the run, and only when FFmpeg succeeded.
                    final int[] code = {-1};
                    new FFmpegHandler(null).executeSync(finalCmd, new OnHandleListener() {
                        @Override
                        public void onBegin() {
                        }

                        @Override
                        public void onMsg(@NonNull String msg) {
                        }

                        @Override
                        public void onProgress(int progress, int duration) {
                            LogUtil.d("--------------------", progress + "onProgress" + duration);
                            // Progress arrives off the main thread, so the dialog update is posted
                            // to the UI thread.
                            runOnUiThread(() -> {
                                setProgress(progress);

                            });
                        }

                        private void setProgress(int progress) {
                            setWaveLoadingDialogProgress(progress);
                        }

                        @Override
                        public void onEnd(int result, @NonNull String msg) {
                            // Zero is read below as success; any other value sends an empty
                            // string.
                            code[0] = result;
                        }
                    });

                    emitter.onNext(code[0] == 0 ? outputFilePath : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while building or running the command becomes the empty-string
                    // failure signal.
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String filePath) throws Exception {
                        hideLoadingDialog();
                        // Success marks the dialog at 100 and RESULT_SUCCESS, stores the file
                        // under "type_transformation" and keeps its path for the success handler.
                        if (!StringUtils.isEmpty(filePath)) {
                            ToastUtil.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_text_format_conversion)));
                            LogUtil.d("------------------", filePath);
                            setWaveLoadingDialogProgress(100);
                            setWaveLoadingDialogResult(WaveLoadingDialog.RESULT_SUCCESS);
                            VTBStringUtils.insert(mContext, filePath,"type_transformation");
                            transAudioPath = filePath;
                        } else {
                            // The error toast names the conversion, and the dialog is given
                            // RESULT_FAILED, which its listener ignores, so this screen stays
                            // open.
                            ToastUtil.show(String.format(getString(R.string.vba_toast_warn_error_04), getString(R.string.vba_text_format_conversion)));
                            setWaveLoadingDialogResult(WaveLoadingDialog.RESULT_FAILED);
                        }
                    }
                });
    }
}
