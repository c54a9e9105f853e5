/*
 * Converts the media file named by the "path" intent extra into a mono 16 kHz 16-bit WAV with
 * FFmpeg on a background thread, then lets the user play it, open it in the cropping, splicing or
 * blending screens, or set it as a system ringtone. initView reads the path and calls getAudio.
 * When getAudio succeeds it sets audioPath and audioDu and starts a one-second timer that keeps
 * the seek bar and current-time label in step with the player. The click handler and the timer
 * both read audioPath, audioDu and isPlay. onDestroy releases the player and disposes both
 * subscriptions.
 */
package com.v0321.edit0321.ui.mime.extract;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.v0321.edit0321.common.popup.ActivityHelper;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivityAudioExtractBinding;
import com.v0321.edit0321.ui.mime.audioList.AudioListActivity;
import com.v0321.edit0321.ui.mime.blend.BlendActivity;
import com.v0321.edit0321.ui.mime.cropping.CroppingActivity;
import com.v0321.edit0321.ui.mime.splicing.SplicingActivity;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.MediaPlayerUtil;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.utils.VTBTimeUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.listener.callback.BaseCallback;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * <pre>
 *     desc  : 音频提取
 * </pre>
 */
public class AudioExtractActivity extends WrapperBaseActivity<VbaActivityAudioExtractBinding, BasePresenter> {


    /**
     * The WAV written by a successful extraction. It stays null if extraction fails or has not
     * finished.
     */
    private String audioPath;
    /**
     * Source file path taken from the intent and used only as FFmpeg's input.
     */
    private String path;
    private MediaPlayerUtil playerUtil;
    /**
     * Play state as the user requested it. The play button toggles it, completion and onDestroy
     * clear it, and the timer only moves the seek bar while it is true.
     */
    private boolean isPlay;
    private FFmpegHandler ffmpegHandler;
    private ActivityHelper pop;
    /**
     * Subscription for the extraction job, kept so onDestroy can dispose it.
     */
    private Disposable extraction;



    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        setRightTitleOnClickListener();
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeks only while playing. A drag while paused moves the bar but not the player, and
            // the next timer tick after resuming puts the bar back at the player's position.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (playerUtil.isPlaying()) {
                    playerUtil.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    @Override
    public void initView() {
        // Player and FFmpeg helpers must exist before getAudio runs below, since the extraction
        // job uses ffmpegHandler.
        playerUtil = new MediaPlayerUtil(null);
        ffmpegHandler = new FFmpegHandler(null);
        pop = new ActivityHelper(mContext);
        initToolBar(getString(R.string.vba_text_audio_extract));
        setToolBarBg(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        getImageViewLeft().setImageResource(R.mipmap.vba_ic_back_two);
        path = getIntent().getStringExtra("path");
        getAudio(path);
    }

    /**
     * Sets isPlay to false and shows the loading dialog before the job starts. The dialog is
     * hidden in the result consumer whether the job succeeded or failed.
     */
    private void getAudio(String path){
        isPlay = false;
        showLoadingDialog();
        /*异步线程去获取音频文件*/
        extraction = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter){
                // Output goes into the app's save directory, named by the current time from
                // VTBTimeUtils with a ".wav" suffix.
                String audioPath = FileUtils.getSavePath(mContext)+File.separator+ VTBTimeUtils.currentDateParserLong()+".wav";
                String[] cmd = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -acodec pcm_s16le -f s16le -ac 1 -ar 16000 -f wav %s",path,audioPath);
                // A one-element array so the anonymous listener can write the FFmpeg result back
                // into this method. It starts at -1, so an empty string is emitted unless onEnd
                // reports 0.
                int[] code = {-1};
                // This call blocks this io thread until FFmpeg finishes, so the path below is only
                // emitted after executeSync returns, and only when FFmpeg succeeded.
                ffmpegHandler.executeSync(cmd, new OnHandleListener() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onProgress(int progress, int total) {
                        LogUtil.log("--------------------",progress+"onProgress"+total);
                    }

                    @Override
                    public void onMsg(@NonNull String msg) {
                    }

                    @Override
                    public void onEnd(int result, @NonNull String msg) {
                        code[0] = result;
                    }
                });
                emitter.onNext(code[0] == 0 ? audioPath : "");
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<String>() {
            @Override
            public void accept(String audioPath){
                // The parameter shadows the field of the same name, which is why the field is
                // assigned through AudioExtractActivity.this.
                hideLoadingDialog();
                if (!StringUtils.isEmpty(audioPath)){
                    AudioExtractActivity.this.audioPath = audioPath;
                    LogUtil.log("------------------------",audioPath);
                    // audioDu stays 0 unless this line runs, so a failed extraction leaves every
                    // action guarded by audioDu < 1000 disabled.
                    audioDu = VTBStringUtils.getLocalVideoDuration(audioPath);
                    String totalTime = VTBStringUtils.millisecondsConvertToHMS(audioDu);
                    binding.tvDuration.setText(totalTime);
                    // Starts the progress timer only now, after a playable file exists.
                    setObservable();
                    // Records the new file under the "type_extract" type before any user action.
                    VTBStringUtils.insert(mContext,audioPath,"type_extract");
                }else {
                    ToastUtil.show(getString(R.string.vba_toast_warn_error_save_03));
                }
            }
        });
    }

    private void setObservable(){
        // The null check keeps a second call from stacking another one-second timer.
        if (observable==null){
            observable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Throwable {
                    if (isPlay && playerUtil.isPlaying()){
                        LogUtil.log("-------------------","定时器"+playerUtil.getcurrentduring());
                        // Uses the same getcurrentduring scale as the seek bar maximum, which
                        // onPrepared sets from getDuring.
                        binding.seekBar.setProgress(playerUtil.getcurrentduring());
                        binding.tvCurrent.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
                    }
                }
            });
        }
    }


    /**
     * Duration of the extracted file as returned by getLocalVideoDuration, then formatted by
     * millisecondsConvertToHMS. It stays 0 until an extraction succeeds.
     */
    private int audioDu;

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_play) {
            // Blocks playback when no file was extracted, since audioDu is then 0, and for files
            // shorter than 1000 in that duration unit.
            if (audioDu<1000){
                ToastUtil.show(getString(R.string.vba_toast_warn_error_07));
                return;
            }
            isPlay = !isPlay;
            if (isPlay) {
                // The first play creates the player asynchronously. Playback starts and the seek
                // bar maximum is set only once it is prepared; later presses resume the existing
                // player.
                if (playerUtil.meaIsNull()) {
                    playerUtil.startMusic(audioPath, new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            playerUtil.rePlayMusic();
                            int during = playerUtil.getDuring();
                            binding.seekBar.setMax(during);
                        }
                    }, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // Clearing isPlay here means the next press resumes the existing
                            // player instead of recreating it, and the timer stops moving the bar.
                            isPlay = false;
                            binding.seekBar.setProgress(0);
                            binding.tvCurrent.setText("00:00");
                        }
                    });
                } else {
                    playerUtil.rePlayMusic();
                }
            } else {
                playerUtil.pauseMusic();
            }
            //播放音频
        } else if (view.getId() == R.id.tv_01) {
            if (audioDu<1000){
                ToastUtil.show(getString(R.string.vba_toast_warn_error_07));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path",audioPath);
            // The duration is read again from the file here rather than passed from audioDu, and
            // is sent as a string.
            bundle.putString("duration","" + VTBStringUtils.getLocalVideoDuration(audioPath));
            skipAct(CroppingActivity.class,bundle);
        }else if (view.getId() == R.id.tv_02) {
            if (audioDu<1000){
                ToastUtil.show(getString(R.string.vba_toast_warn_error_07));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path",audioPath);
            bundle.putString("duration",""+VTBStringUtils.getLocalVideoDuration(audioPath));
            skipAct(SplicingActivity.class,bundle);
        } else if (view.getId() == R.id.tv_03) {
            if (audioDu<1000){
                ToastUtil.show(getString(R.string.vba_toast_warn_error_07));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path",audioPath);
            bundle.putString("duration",""+VTBStringUtils.getLocalVideoDuration(audioPath));
            skipAct(BlendActivity.class,bundle);
        } else if (view.getId() == R.id.tv_04) {
            if (audioDu<1000){
                ToastUtil.show(getString(R.string.vba_toast_warn_error_07));
                return;
            }
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                //检查权限 设置铃声需要权限
                if (!Settings.System.canWrite(this)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + this.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    pop.showPop(view, new BaseCallback.OnResultListener() {
                        @Override
                        public void onResult(Object data) {
                            // The popup's result is passed on as a string type code that
                            // setMyRingtone matches against "1", "2" and "3".
                            String type = data.toString();
                            //尝试设置音频为响铃
                            File fileMusic = new File(audioPath);
                            setMyRingtone(type, fileMusic);
                        }
                    });
                }
            }
        } else if (view.getId() == R.id.tv_bt) {
            skipAct(AudioListActivity.class);
        } else if (view.getId() == R.id.tv_save) {
            // The extracted file was already written and recorded in getAudio, so confirming only
            // shows the success toast and closes the screen.
            DialogUtil.showConfirm(mContext,"", getString(R.string.vba_toast_warn_01), new ConfirmDialog.OnConfirmListener() {
                @Override
                public void confirm() {
                    ToastUtil.show(getString(R.string.vba_toast_warn_success_save));
                    finish();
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
        // Inflates the data-binding layout and sets light status-bar text to suit the dark toolbar
        // styling.
        setDataBindingLayout(R.layout.vba_activity_audio_extract);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag first so a pending timer tick does not update the seek bar.
        isPlay = false;
        if (playerUtil!=null){
            playerUtil.release();
        }
        if (observable!=null){
            // Disposing the timer and extraction subscriptions stops their main-thread consumers
            // from touching views after the activity is gone.
            observable.dispose();
        }
        if (extraction!=null){
            extraction.dispose();
        }
    }

    /**
     * Inserts the file into MediaStore as a ringtone-only entry titled with the app name plus a
     * fixed string. It then makes that entry the default for the chosen type: "1" for phone
     * ringtone, "2" for notification, "3" for alarm. Any other type leaves only the inserted
     * entry. Any exception is printed and swallowed, so the caller gets no failure signal.
     */
    public void setMyRingtone(String type, File fileMusic) {
        try {
            //添加到系统铃声
            //基本描述
            ContentValues valuesRing = new ContentValues();
            valuesRing.put(MediaStore.MediaColumns.DATA, fileMusic.getAbsolutePath());
            valuesRing.put(MediaStore.MediaColumns.TITLE, VTBStringUtils.getAppName(mContext)+getString(R.string.vba_title_09));
            valuesRing.put(MediaStore.MediaColumns.MIME_TYPE, "audio/wav");
            valuesRing.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            valuesRing.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
            valuesRing.put(MediaStore.Audio.Media.IS_ALARM, false);
            valuesRing.put(MediaStore.Audio.Media.IS_MUSIC, false);
            //获取铃声Uri
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(fileMusic.getAbsolutePath());
            //将该音频音频插入
            Uri ringUri = getContentResolver().insert(uri, valuesRing);
            //设置其属性
            if ("1".equals(type)) {

                //电话铃声
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, ringUri);

            } else if ("2".equals(type)) {

                //短信铃声
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, ringUri);

            } else if ("3".equals(type)) {

                //闹钟铃声
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, ringUri);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handle for the one-second progress timer. It is null until setObservable first runs, and
     * setObservable uses that null check to create the timer only once.
     */
    Disposable observable = null;
}
