/*
 * Shows one audio file's name, size, duration and cover, plays it with a play/pause toggle, a seek
 * bar and a waveform, and opens editing screens or sets it as a ringtone. Callers use either start
 * method, which puts the path and an optional edit flag in the intent. initView reads these and
 * rejects a missing file before anything else runs. It then starts a one-second ticker and calls
 * play(). playerUtil and isPlay are shared by play(), the ticker, the seek listener, the waveform
 * Handler and the lifecycle callbacks, so playerUtil must exist before play() or the ticker
 * touches it.
 */
package com.v0321.edit0321.ui.mime.banzou;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.v0321.edit0321.common.popup.ActivityHelper;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivityAudioShowBinding;
import com.v0321.edit0321.ui.mime.audioList.AudioListActivity;
import com.v0321.edit0321.ui.mime.blend.BlendActivity;
import com.v0321.edit0321.ui.mime.cropping.CroppingActivity;
import com.v0321.edit0321.ui.mime.splicing.SplicingActivity;
import com.v0321.edit0321.utils.MediaPlayerUtil;
import com.v0321.edit0321.utils.MediaUtils;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.utils.TimeUtil;
import com.viterbi.common.widget.popup.BasePopup;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class AudioShowActivity extends WrapperBaseActivity<VbaActivityAudioShowBinding, BasePresenter> {

    /**
     * Read from the "isEdit" extra and false when the one-argument start is used; when false the
     * five edit actions are hidden.
     */
    private boolean isEdit;
    private String audioPath;
    /**
     * Length read from the file and passed to millisecondsConvertToHMS, so it is treated as
     * milliseconds. It gates each edit action (under 1000 is refused) and is the divisor for the
     * waveform fraction.
     */
    private int audioDu;
    /**
     * Wanted playback state, flipped before the player is told to act; the ticker moves the seek
     * bar only while this is true.
     */
    private boolean isPlay;
    private MediaPlayerUtil playerUtil;
    private ActivityHelper pop;
    /**
     * The single one-second ticker subscription: null until setObservable runs, and disposed in
     * onDestroy.
     */
    Disposable observable=null;
    /**
     * Flips isPlay first, so the icon shows the stop image while playing and the play image while
     * paused. While meaIsNull is true the player is started with the path and both listeners;
     * otherwise the existing player is resumed or paused.
     */
    private void play(){
        isPlay=!isPlay;
        binding.ivPlay.setImageResource(!isPlay? R.mipmap.vba_icon_play_big:R.mipmap.vba_icon_stop_big);
        if (isPlay) {
            // 开始播放
            if (playerUtil.meaIsNull()) {
                playerUtil.startMusic(audioPath, new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        // Playback is resumed and the seek bar range is set only here, once the
                        // player is prepared, so the bar's max comes from the player rather than
                        // from audioDu.
                        playerUtil.rePlayMusic();
                        int during = playerUtil.getDuring();
                        binding.seekBar.setMax(during);
                    }
                }, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Resets the state, icon, bar and time label so the next tap flips isPlay
                        // back to true and resumes the same player.
                        isPlay = false;
                        binding.ivPlay.setImageResource(!isPlay ? R.mipmap.vba_icon_play_big : R.mipmap.vba_icon_stop_big);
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
    }
    /**
     * The null check keeps this to one ticker. Ticks are produced on the io scheduler but observed
     * on the main thread, so the views can be updated inside accept.
     */
    private void setObservable(){
        if (observable==null){
            observable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            // Both checks are needed. While paused, or before the player is
                            // prepared, the bar and label keep their last values.
                            if (isPlay) {
                                if (playerUtil != null && playerUtil.isPlaying()){
                                    LogUtil.log("-------------------","定时器"+playerUtil.getcurrentduring());
                                    binding.seekBar.setProgress(playerUtil.getcurrentduring());
                                    binding.tvCurrent.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
                                }
                            }
                        }
                    });
        }
    }
    /**
     * Opens the screen without the edit flag, so initView hides the edit actions.
     */
    public static void start(Context context,String path) {
        Intent intent = new Intent(context, AudioShowActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(v -> onClickCallback(v));
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A drag is applied to the player only while it is playing; while paused the bar
                // moves but the playback position does not.
                if (playerUtil.isPlaying()){
                    playerUtil.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    @Override
    public void initView() {
        // Messages from the player drive the waveform highlight as position / audioDu, for example
        // 15000 / 60000 = 0.25.
        playerUtil = new MediaPlayerUtil(new Handler(){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Stops work on messages that arrive after the player is gone or released, such as
                // after onDestroy.
                if (playerUtil.meaIsNull() || playerUtil.isRelease()) return;
                if (playerUtil.isPlaying()) {
                    float currentPosition = playerUtil.getcurrentduring() * 1.0f / audioDu;
                    Log.d("soundWave", "handleMessage: " + currentPosition);
                    binding.soundWave.setPlayPercent(currentPosition);
                }
            }
        });
        pop = new ActivityHelper(mContext);
        initToolBar(getString(R.string.vba_title_08));
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vba_ic_back_two);
        isEdit=getIntent().getBooleanExtra("isEdit",false);
        audioPath = getIntent().getStringExtra("path");
        File audioFile = new File(audioPath);
        // A missing file ends the screen before the ticker is created or playback starts.
        if (!audioFile.exists()) {
            ToastUtil.show(getString(R.string.vba_toast_04));
            finish();
            return;
        }
        binding.tvAudio.setText(audioFile.getName());
        binding.tvAudioSize.setText(VTBStringUtils.bytesToString(audioFile.length()));
        audioDu = VTBStringUtils.getLocalVideoDuration(audioPath);
        String duration = VTBStringUtils.millisecondsConvertToHMS(audioDu);
        binding.tvDuration.setText(duration);
        setObservable();
        binding.tvSave.setVisibility(View.GONE);
        Bitmap cover = MediaUtils.getAudioCover(audioPath);
        if (cover != null) {
            binding.ivAudioCover.setImageBitmap(cover);
        }
        // INVISIBLE keeps the five actions' layout space, so the screen looks the same in both
        // modes.
        if (!isEdit){
            binding.tv01.setVisibility(View.INVISIBLE);
            binding.tv02.setVisibility(View.INVISIBLE);
            binding.tv03.setVisibility(View.INVISIBLE);
            binding.tv04.setVisibility(View.INVISIBLE);
            binding.tv05.setVisibility(View.INVISIBLE);
        }
        // isPlay starts false, so this first call flips it to true and starts playback straight
        // away.
        play();
        // The waveform needs its laid-out size, so the path is set on the first layout pass. The
        // listener then removes itself so this runs once.
        binding.soundWave.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.soundWave.setAlignLocation(1);
                binding.soundWave.setAudioPath(audioPath);
                binding.soundWave.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        int viewId = v.getId();
        if (viewId==R.id.iv_play){
            play();
        }else if (viewId==R.id.tv_01){
            // Each edit action refuses clips shorter than one second and shows a warning toast.
            if (audioDu < 1000) {
                ToastUtil.show(getString(R.string.vba_toast_warn_error_07));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path", audioPath);
            // The duration is re-read from the file and passed as a millisecond number in string
            // form.
            bundle.putString("duration", VTBStringUtils.getLocalVideoDuration(audioPath) + "");
            skipAct(CroppingActivity.class, bundle);
        }else if (viewId==R.id.tv_02){
            if (audioDu < 1000) {
                ToastUtil.show(getString(R.string.vba_toast_warn_error_07));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path", audioPath);
            bundle.putString("duration", VTBStringUtils.getLocalVideoDuration(audioPath) + "");
            skipAct(SplicingActivity.class, bundle);
        }else if (viewId==R.id.tv_03){
            if (audioDu < 1000) {
                ToastUtil.show(getString(R.string.vba_toast_warn_error_07));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path", audioPath);
            bundle.putString("duration", VTBStringUtils.getLocalVideoDuration(audioPath) + "");
            skipAct(BlendActivity.class, bundle);
        }else if (viewId==R.id.tv_04){
            if (audioDu < 1000) {
                ToastUtil.show(getString(R.string.vba_toast_warn_error_07));
                return;
            }
            // Setting a system default needs the write-settings grant. Without it the system page
            // for this package opens, and the user must tap again after granting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(this)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    // The popup's chosen item value becomes the type string passed to
                    // setMyRingtone.
                    pop.show(v, new BasePopup.OnItemClickListener() {
                        @Override
                        public void onItemClick(Object value) {
                            String type = value.toString();
                            setMyRingtone(type,new File(audioPath));
                        }
                    });
                }
            }

        }else if (viewId==R.id.tv_05){
            if (audioDu < 1000) {
                ToastUtil.show(getString(R.string.vba_toast_warn_error_07));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path", audioPath);
            // This action passes the duration as a formatted time string instead of a millisecond
            // number.
            bundle.putString("duration", TimeUtil.formatDuration(VTBStringUtils.getLocalVideoDuration(audioPath)));
            skipAct(TransformationActivity.class, bundle);
        }else if (viewId==R.id.tv_bt){
            skipAct(AudioListActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_audio_show);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing isPlay first makes a tick that is already queued do nothing; the player is
        // released and the ticker disposed only if they were created.
        isPlay=false;
        if (playerUtil!=null){
            playerUtil.release();
        }
        if (observable!=null){
            observable.dispose();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only if the player is actually playing, and syncs isPlay and the icon so the next
        // tap resumes playback.
        if (playerUtil!=null&&playerUtil.isPlaying()){
            isPlay=false;
            binding.ivPlay.setImageResource(R.mipmap.vba_icon_play_big);
            playerUtil.pauseMusic();
        }
    }
    /**
     * Inserts a media row pointing at the file path, flagged as ringtone only and typed audio/wav
     * whatever the file is. It then makes that row the default for the chosen type. A failed insert
     * sets no default; it and any exception are printed and shown as a failure toast, leaving the
     * defaults unchanged.
     */
    public void setMyRingtone(String type, File file) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, VTBStringUtils.getAppName(mContext)+getString(R.string.vba_title_09));
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/wav");
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
            values.put(MediaStore.Audio.Media.IS_ALARM, false);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            Uri ringUri = getContentResolver().insert(uri, values);
            if (ringUri == null) throw new IllegalStateException(file.getAbsolutePath());
            // Types map as "1" to ringtone, "2" to notification and "3" to alarm. Any other value
            // sets no default, but the inserted row stays.
            if ("1".equals(type)) {
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, ringUri);
            } else if ("2".equals(type)) {
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, ringUri);
            } else if ("3".equals(type)) {
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, ringUri);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtil.show(String.format(getString(R.string.vba_toast_warn_error_04), getString(R.string.vba_title_09)));
        }
    }

    /**
     * Same as the other start method, but also passes the edit flag that shows the five edit
     * actions.
     */
    public static void start(Context context,String path,boolean isEdit) {
        Intent intent = new Intent(context, AudioShowActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("isEdit",isEdit);
        context.startActivity(intent);
    }
}
