/*
 * Lets the user choose a silence length in minutes and seconds with +/- buttons and two seek bars,
 * then writes a silent audio file in the format chosen in an export dialog. The minute and second
 * fields are the shared state. Every change goes through setduration, which pushes them to the
 * labels and both bars. Saving runs permission request, export dialog (name and suffix), then
 * saveSilence. That builds a WAV on the io thread, converts it with ffmpeg for other suffixes, and
 * back on the main thread records the file and closes the screen.
 */
package com.v0321.edit0321.ui.mime.banzou;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivityBlankBinding;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.SilenceAudioUtils;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.widget.dialog.AudioExportDialog;
import com.v0321.edit0321.widget.view.PickerView;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.utils.PermissionUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BlankActivity extends WrapperBaseActivity<VbaActivityBlankBinding, BasePresenter> {
    /**
     * Upper bounds for both the seek bars and the + buttons, so minute and second each range from
     * 0 to 60. For example, 1 minute 60 seconds gives 120 seconds in saveSilence.
     */
    private final int max_minute=60;
    private final int max_second=60;
    /**
     * Defaults give 1 minute 30 seconds, which is 90000 ms.
     */
    private int minute=1;
    private int second=30;

    /**
     * Calling setProgress with the value the bar already holds does not fire onProgressChanged
     * again, so a listener that calls back here does not loop.
     */
    private void setduration(){
        binding.tv04.setText(String.valueOf(minute));
        binding.seekbarMin.setMax(max_minute);
        binding.seekbarMin.setProgress(minute);

        binding.tv06.setText(String.valueOf(second));
        binding.seekbarSecond.setMax(max_second);
        binding.seekbarSecond.setProgress(second);

        binding.tv02.setText(minute+"分"+second+"秒");
    }
    @Override
    public void bindEvent() {
        binding.setOnClickListener(v -> onClickCallback(v));
        binding.seekbarMin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress is bounded by the max set in setduration, so minute stays from 0 to 60.
                minute=progress;
                setduration();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.seekbarSecond.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same as the minute bar: second stays from 0 to 60 and the labels are refreshed.
                second=progress;
                setduration();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void initView() {
        List<String> minList=new ArrayList<>();
        List<String> seList=new ArrayList<>();
        List<String> mList=new ArrayList<>();
        DecimalFormat df=new DecimalFormat("00");
        for (int i=0;i<60;i++){
            minList.add(df.format(i));
        }
        for (int i=0;i<60;i++){
            seList.add(df.format(i));
        }
        DecimalFormat d1f=new DecimalFormat("000");
        for (int i=0;i<1000;i++){
            mList.add(d1f.format(i));
        }
        binding.minutePv.setData(minList,1);
        binding.minutePv.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {

            }
        });
        binding.secondPv.setData(seList,0);
        binding.secondPv.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {

            }
        });
        binding.secondMill.setData(mList,0);
        setduration();
    }
    private void saveSilence(String wavName,String suffix) {

        // For example, 1 minute 30 seconds gives (60 + 30) * 1000 = 90000 ms; zero is refused
        // before the loading dialog appears.
        int duration = (minute * 60 + second)*1000;
        if (duration == 0) {
            ToastUtil.show(getString(R.string.vba_toast_05));
            return;
        }
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    String outPath = FileUtils.getSavePath(mContext) + File.separator + wavName +"." + suffix;
                    // The silence is written as WAV; any other format is encoded from it by ffmpeg.
                    String wav = suffix.equals("wav") ? outPath : FileUtils.getTempFilePath(mContext) + File.separator + wavName + ".wav";
                    SilenceAudioUtils.makeSilenceWav(wav,duration);
                    // A one-element array lets the callback store ffmpeg's result. It stays 0 when
                    // no conversion runs, so a direct WAV save counts as success.
                    int[] code = {0};
                    if (!wav.equals(outPath)) {
                        // The synchronous call returns after onEnd has set code[0], so the check
                        // below sees the final result.
                        new FFmpegHandler(null).executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -y %s", wav, outPath), new OnHandleListener() {
                            @Override
                            public void onBegin() {
                            }

                            @Override
                            public void onMsg(@NonNull String msg) {
                            }

                            @Override
                            public void onProgress(int progress, int duration) {
                            }

                            @Override
                            public void onEnd(int result, @NonNull String msg) {
                                code[0] = result;
                            }
                        });
                        // The temporary WAV is deleted whether or not the conversion succeeded.
                        new File(wav).delete();
                    }
                    // RxJava 3 rejects null items, so an empty string is used as the failure
                    // signal and tested in accept.
                    emitter.onNext(code[0] == 0 ? outPath : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(s)) {
                            ToastUtil.show(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_toast_06)));
                            LogUtil.log("------------------",s);
                            // On success the path is recorded with the "type_blank" tag before the
                            // screen closes; on failure the screen stays open for another try.
                            VTBStringUtils.insert(mContext,s,"type_blank");
                            finish();
                        } else {
                            ToastUtil.show(String.format(getString(R.string.vba_toast_warn_error_04), getString(R.string.vba_toast_07)));
                        }
                    }
                });
    }
    @Override
    public void onClickCallback(View v) {
        int viewId = v.getId();
        if (viewId==R.id.iv_back){
            finish();
        }else if (viewId==R.id.tv_save||viewId==R.id.btn_save){
            PermissionUtil.requestPermissions(mContext, true, true, "","当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.OnPermissionListener() {
                @Override
                public void onResult(boolean isAgree) {
                    if (isAgree) {
                        // The default name is the base title followed by a 12-digit timestamp in
                        // yyMMddHHmmss form.
                        String nameSave=VTBStringUtils.getSaveFileName(getString(R.string.vba_title_10))
                                + TimeUtils.getNowString(new SimpleDateFormat("yyMMddHHmmss"));
                        // The dialog hands back the final name and the chosen suffix, which
                        // saveSilence uses for the output name and to decide whether to convert.
                        new AudioExportDialog(mContext,nameSave,(name, type) -> saveSilence(name,type)).show();
                    }
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }else if (viewId==R.id.iv_start_reduce){

            // The -/+ buttons clamp each value to 0 and its max, then refresh the labels and bars.
            if (minute>0){
                minute--;
                setduration();
            }
        }else if (viewId==R.id.iv_start_add){
            if (minute<max_minute){
                minute++;
                setduration();
            }
        }else if (viewId==R.id.iv_second_reduce){

            if (second>0){
                second--;
                setduration();
            }
        }else if (viewId==R.id.iv_second_add){

            if (second<max_second){
                second++;
                setduration();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_blank);
    }
}
