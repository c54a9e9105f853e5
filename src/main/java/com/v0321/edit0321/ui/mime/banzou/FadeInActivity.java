/*
 * Lets the user set fade-in and fade-out lengths in whole seconds for one audio file passed in the
 * intent, preview it, choose a name, then build an FFmpeg afade filter and write a new file.
 * initView reads the path and duration extras, sets up the dialogs and player, and computes max,
 * the cap for both lengths. The plus and minus buttons keep inTime and outTime within 0..max. Save
 * opens an export dialog whose callback calls startFfmpeg. startFfmpeg reads inTime, outTime and
 * the path on an io thread and returns the output path to the main thread, which records it and
 * opens AudioShowActivity.
 */
package com.v0321.edit0321.ui.mime.banzou;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.v0321.edit0321.audio.player.AudioPlayerController;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivityFadeInBinding;
import com.v0321.edit0321.encode.options.EncodeOptions;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.utils.VTBTimeUtils;
import com.v0321.edit0321.widget.dialog.AudioExportDialog;
import com.v0321.edit0321.widget.dialog.FileNameInputDialog;
import com.viterbi.common.entity.SelectItem;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseOnClickListener;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.popup.SelectPopupWindow;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;

public class FadeInActivity extends BaseActivity<VbaActivityFadeInBinding, BasePresenter> {
    /**
     * Built in initView around binding.layoutPlayer and released in onDestroy.
     */
    private AudioPlayerController playerPresenter;
    private SelectPopupWindow popwindow;
    private FileNameInputDialog.Builder nameBuilder;
    /**
     * Created once in initView from nameBuilder; each rename click sets up nameBuilder again
     * before showing this same dialog.
     */
    private FileNameInputDialog nameDialog;
    private String audioPath;

    /**
     * Both lengths are in seconds and start at 1; the buttons keep them between 0 and max.
     */
    private int inTime = 1; //淡入时长
    private int outTime = 1; //淡出时长

    /**
     * Audio length in whole seconds, capped at 60; the upper bound for inTime and outTime.
     */
    private int max;
    /**
     * Used only by startFfmpeg, through executeSync on the io thread.
     */
    private FFmpegHandler ffmpegHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_fade_in);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        nameBuilder = new FileNameInputDialog.Builder(mContext);
        nameDialog = nameBuilder.create();

        popwindow = new SelectPopupWindow(mContext);

        ffmpegHandler = new FFmpegHandler(null);

        // The path extra must be present, because new File(null) throws a NullPointerException on
        // the next lines.
        audioPath = getIntent().getStringExtra("path");
        String duration = getIntent().getStringExtra("duration");
        binding.tvName02.setText(new File(audioPath).getName());

        // Integer division drops the fraction: 45800 ms gives 45, and 125000 ms gives 125, which
        // is then capped to 60. Audio under 1000 ms gives 0, so the plus buttons never raise
        // either length.
        max = VTBStringUtils.getLocalVideoDuration(audioPath) / 1000;
        if (max > 60) {
            max = 60;
        }

        playerPresenter = new AudioPlayerController(this,
                binding.layoutPlayer);
        // The duration extra goes to the player unchanged; it is not used for max.
        playerPresenter.loadAudio(audioPath, duration);
        playerPresenter.hideDetails();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_name) { //重命名
            // The dialog starts with the current save name and format text; a confirmed name
            // replaces tvSaveName and shows a success toast.
            nameBuilder.setFileName(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString())
                    .setItemClickListener(new BaseOnClickListener() {
                        @Override
                        public void baseOnClick(View view, int pos, Object item) {
                            binding.tvSaveName.setText(item.toString());
                            ToastUtil.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_hint_12)));
                        }
                    });
            nameDialog.show();
        } else if (id == R.id.con_se_type) { //格式
            // The chosen format's name is only shown in tvSeType.
            popwindow.showPopup(v, EncodeOptions.getFormats(mContext), null, new BaseOnClickListener() {
                @Override
                public void baseOnClick(View view, int pos, Object item) {
                    SelectItem encodeFormat = (SelectItem) item;
                    binding.tvSeType.setText(encodeFormat.getName());
                }
            });
        } else if (id == R.id.tv_save || id == R.id.btn_save) {
            // With both lengths at 0 no afade filter would be built, so save is refused with a
            // toast.
            if (inTime == 0 && outTime == 0) {
                ToastUtil.show(getString(R.string.vba_toast_09));
            } else {
                // The default name is the title-based prefix followed by a 12-digit timestamp
                // running from year to second.
                String name = VTBStringUtils.getSaveFileName(getString(R.string.vba_title_11))
                        + TimeUtils.getNowString(new SimpleDateFormat("yyMMddHHmmss"));
                // The dialog returns the chosen file name and suffix; the suffix becomes the
                // output extension.
                new AudioExportDialog(mContext, name, (fileName, suffix) -> {
                    startFfmpeg(fileName, suffix, audioPath);
                }).show();
            }

        } else if (id == R.id.iv_start_reduce) { //淡入时长
            // Stops at 0. The label is refreshed on every press, even when the value does not
            // change.
            if (inTime > 0) {
                inTime--;
            }
            binding.tvSize.setText(inTime + getString(R.string.vba_hint_123));
        } else if (id == R.id.iv_start_add) {
            // Stops at max, so a fade is never longer than the capped audio length.
            if (inTime < max) {
                inTime++;
            }
            binding.tvSize.setText(inTime + getString(R.string.vba_hint_123));
        } else if (id == R.id.iv_end_reduce) { //淡出时长
            if (outTime > 0) {
                outTime--;
            }
            binding.tvOut.setText(outTime + getString(R.string.vba_hint_123));
        } else if (id == R.id.iv_end_add) {
            // Same cap as the fade-in plus button.
            if (outTime < max) {
                outTime++;
            }
            binding.tvOut.setText(outTime + getString(R.string.vba_hint_123));
        }
    }

    /**
     * 先生成淡入淡出后的音频文件，再保存数据到数据库
     */
    private void startFfmpeg(String filename, String type, String path) {
        // Hidden again in accept on both success and failure.
        showLoadingDialog();
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    try {
                        // An empty name falls back to VTBTimeUtils.currentDateParserLong() as the
                        // base name.
                        String outPath = FileUtils.getSavePath(mContext) + File.separator +
                                (StringUtils.isEmpty(filename) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(filename))
                                + "." + type;

                        // On a name clash the currentDateParserLong() value is added after the
                        // name; the new path is not checked again.
                        if (FileUtils.isPathExist(outPath)) {
                            outPath = FileUtils.getSavePath(mContext) + File.separator +
                                    (StringUtils.isEmpty(filename) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(filename))
                                    + VTBTimeUtils.currentDateParserLong() + "." + type;
                        }

                        // The duration is read again in seconds, fractions kept, and is not capped
                        // at 60, unlike max.
                        float duration = VTBStringUtils.getLocalVideoDuration(path) / 1000f;

                        // As floats, the lengths print with a decimal point, so 2 becomes "2.0" in
                        // the filter.
                        float start = inTime;
                        float end = outTime;

                        String fadeIn = "";

                        // With inTime 2 this gives "afade=t=in:st=0:d=2.0", a fade starting at the
                        // first sample.
                        if (start != 0) {
                            fadeIn = "afade=t=in:st=0:d=" + start;
                        }

                        String fadeOut = "";
                        // The fade-out starts at duration minus its length: a 30.5 s file with
                        // outTime 3 gives "afade=t=out:st=27.5:d=3.0", ending at the last sample.
                        if (end != 0) {
                            // 仅有淡出时不需要逗号分隔
                            fadeOut = (StringUtils.isEmpty(fadeIn) ? "" : ",")
                                    + "afade=t=out:st=" + (duration - end) + ":d=" + end;
                        }

                        // For the example above the filter part is
                        // "afade=t=in:st=0:d=2.0,afade=t=out:st=27.5:d=3.0"; the two %s slots are
                        // filled by getFFmpegCmd.
                        String fadeinCommand = "ffmpeg -i %s -filter_complex " + fadeIn + fadeOut + " %s";

                        //参数顺序  命令模板  原路径   新路径
                        String[] cmd = VTBStringUtils.getFFmpegCmd(fadeinCommand, path, outPath);

                        // This runs synchronously on the io thread, so the emit below only happens
                        // after ffmpeg returns. A nonzero result code counts as failure.
                        final int[] code = {-1};
                        ffmpegHandler.executeSync(cmd, new OnHandleListener() {
                            @Override
                            public void onBegin() {

                            }

                            @Override
                            public void onProgress(int progress, int max) {
                                LogUtil.log("--------------------", progress + "onProgress" + max);
                            }

                            @Override
                            public void onMsg(@NonNull String message) {

                            }

                            @Override
                            public void onEnd(int resultCode, @NonNull String resultMsg) {
                                // If onEnd is never called, code stays -1 and the run counts as
                                // failed.
                                code[0] = resultCode;
                            }
                        });


                        // An empty string is how failure reaches the subscriber.
                        emitter.onNext(code[0] == 0 ? outPath : "");
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        // Exceptions are caught and turned into an empty string, so the subscriber
                        // handles them like an FFmpeg failure.
                        emitter.onNext("");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(s)) {
                            ToastUtil.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_toast_10)));
                            LogUtil.log("------------------", s);
                            // Records the new file under the "type_fadein" tag before leaving the
                            // screen.
                            VTBStringUtils.insert(mContext, s, "type_fadein");

                            Bundle bundle = new Bundle();
                            bundle.putString("path", s);
                            // Opens the result screen with the output path, then finishes so going
                            // back does not return here.
                            skipAct(AudioShowActivity.class, bundle);

                            finish();
                        } else {
                            ToastUtil.show(getString(R.string.vba_toast_warn_error_save_02));
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the back key marks it as handled and super is not called, so the
        // hardware back press does not take its usual path; iv_back calls finish instead.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerPresenter != null) {
            // Guarded because onDestroy can run before initView has created the player.
            playerPresenter.release();
        }
    }
}
