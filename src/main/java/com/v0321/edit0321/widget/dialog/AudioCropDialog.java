/*
 * Shows a full-screen dialog for picking a time range on an audio waveform, previewing the audio,
 * and writing the chosen part to a new .wav with ffmpeg. The Builder owns every view and helper.
 * create() inflates the layout, makes the player and ffmpeg handler, and wires the listeners, so
 * it must run before setAudioPath(), which needs those objects. Playback position flows from the
 * player through a one-second timer into the SeekBar, and from the SeekBar into the waveform. On
 * save, the range on the waveform becomes a map of segments that cutAndSave() trims and joins on
 * the io scheduler. The result path goes to the listener before the dialog closes.
 */
package com.v0321.edit0321.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.lhd.audiowave.AudioWaveView;
import com.v0321.edit0321.R;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.MediaPlayerUtil;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.utils.VTBTimeUtils;
import com.viterbi.common.baseUi.baseAdapter.BaseClickListener;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.utils.LogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Plain themed Dialog; every instance in this code comes from Builder.create(), which supplies the
 * layout and window setup.
 */
public class AudioCropDialog extends Dialog {

    public AudioCropDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds all state for one dialog: views, player, ffmpeg handler, play flag and progress timer.
     * Views and helpers stay null until create() runs.
     */
    public static class Builder {

        private Context context;
        private AudioWaveView waveView;
        private ImageView playButton;
        private TextView durationText;
        private SeekBar seekBar;
        private View bgView;
        private MediaPlayerUtil mediaPlayer;
        /**
         * Stays null until create() assigns it, and cutAndSave() skips each ffmpeg run while it is
         * null.
         */
        private FFmpegHandler ffmpegHandler = null;
        private String audioPath;
        private BaseClickListener clickListener;
        /**
         * The one-second progress timer. It is non-null only while running, which lets
         * startProgressTimer() avoid starting a second one, and onDismiss disposes and clears it.
         */
        Disposable progressDisposable = null;
        /**
         * Tracks the play button's state as toggled by the user and reset on completion. It is not
         * read back from the player.
         */
        private boolean playing;//播放中

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Loads a new source into the waveform and, if a track is already loaded, into the player
         * too. The original path is kept for playback and cutting; only the waveform may get a
         * converted copy.
         */
        public Builder setAudioPath(String audioPath) {
            this.audioPath = audioPath;
            // An .mp3 source is first converted synchronously into a timestamped .wav in the save
            // folder, and the waveform is loaded from that copy.
            if (audioPath.endsWith(".mp3")) {
                String wavPath = FileUtils.getSavePath(context) + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
                ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -f wav %s", audioPath, wavPath), new OnHandleListener() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onProgress(int progress, int duration) {
                        LogUtil.d("--------------------", progress + "" + "onProgress" + duration);

                    }

                    @Override
                    public void onMsg(@NonNull String message) {

                    }

                    @Override
                    public void onEnd(int resultCode, @NonNull String resultMsg) {
                    }
                });
                waveView.setAudioPath(wavPath);
            } else {
                waveView.setAudioPath(audioPath);
            }

            // Resets the play state and icon so the button matches a newly chosen source.
            playing = false;
            playButton.setImageResource(R.mipmap.vba_ic_play);

            // The switch happens only when the player already holds a track. Before the first
            // play, togglePlayback() loads the path lazily instead.
            if (mediaPlayer != null && !mediaPlayer.meaIsNull()) {
                mediaPlayer.next(this.audioPath);
                startProgressTimer();
            }
            return this;
        }

        public Builder setListener(BaseClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        /**
         * Builds the dialog and assigns the shared fields (player, ffmpeg handler, views), then
         * attaches every listener. The listeners read the Builder's fields when they fire, not
         * when they are created.
         */
        public AudioCropDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            final AudioCropDialog dialog = new AudioCropDialog(context, R.style.ActionSheetDialogStyle);
            View layout = inflater.inflate(R.layout.vba_dialog_cropping, null);
            dialog.setContentView(layout);
            // Stretches the window to match parent both ways with no decor padding, so the layout
            // fills the screen.
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialog.getWindow().setAttributes(attributes);
            dialog.setCancelable(true);
            // On API 21 and up, draws behind a transparent status bar.
            if (Build.VERSION.SDK_INT >= 21) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
                // On API 24 and up, also sets a private DecorView colour field to transparent
                // through reflection. Any exception is swallowed, so if the field is absent the
                // default tint just stays.
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                        Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                        field.setAccessible(true);
                        field.setInt(dialog.getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
                    } catch (Exception e) {
                    }
                }
            }

            mediaPlayer = new MediaPlayerUtil(null);
            ffmpegHandler = new FFmpegHandler(null);

            bgView = layout.findViewById(R.id.view_bg);
            waveView = layout.findViewById(R.id.audioView);
            TextView tvSetStart = layout.findViewById(R.id.tv_set_start);
            TextView tvSetEnd = layout.findViewById(R.id.tv_set_end);
            playButton = layout.findViewById(R.id.iv_play);
            TextView tvCurrent = layout.findViewById(R.id.tv_current);
            durationText = layout.findViewById(R.id.tv_duration);
            seekBar = layout.findViewById(R.id.seekBar);
            RadioButton rb01 = layout.findViewById(R.id.rb_01);
            RadioButton rb02 = layout.findViewById(R.id.rb_02);
            RadioButton rbPosition01 = layout.findViewById(R.id.rb_position_01);
            RadioButton rbPosition02 = layout.findViewById(R.id.rb_position_02);
            RadioButton rbPosition03 = layout.findViewById(R.id.rb_position_03);

            // Each SeekBar change, from the user or from the timer, moves the waveform's progress
            // to the same value. This keeps the two in step.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    waveView.setProgress(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            tvSetStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Moves the range start to the cursor only when the cursor is before the
                    // current end, so start stays strictly below end.
                    if (waveView.getProgress() < waveView.getMaxProgress())
                        waveView.setMinProgress(waveView.getProgress());
                }
            });

            tvSetEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The mirror check: the end moves only when the cursor is past the current
                    // start.
                    if (waveView.getProgress() > waveView.getMinProgress())
                        waveView.setMaxProgress(waveView.getProgress());
                }
            });

            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the audioPath field at click time, so a path set later through
                    // setAudioPath() is the one played.
                    togglePlayback(audioPath);
                }
            });

            waveView.setAudioListener(new AudioWaveView.IAudioListener() {
                @Override
                public void onLoadingAudio(int decodedDurationMs, boolean isUnknownMaxDuration) {
                    LogUtil.d("---------------------", "onLoadingAudio" + decodedDurationMs);
                }

                @Override
                public void onLoadingAudioComplete() {
                    LogUtil.d("---------------------", waveView.getMinProgress() + "getMaxProgress" + waveView.getMaxProgress());
                    // Gives the SeekBar the waveform's rounded duration as its max, so both share
                    // one scale and values pass between them unchanged.
                    seekBar.setMax(Math.round(waveView.getDuration()));
                }

                @Override
                public void onLoadingAudioError(Exception e) {
                    LogUtil.d("---------------------", "exceptionError" + e.getMessage());
                }
            });

            waveView.setInteractedListener(new AudioWaveView.IInteractedListener() {
                @Override
                public void onTouchDownAudioBar(float initialProgressValue, boolean isTouchThumb) {

                }

                @Override
                public void onTouchReleaseAudioBar(float initialProgressValue, boolean isTouchThumb) {

                }

                @Override
                public void onStartFling() {
                    LogUtil.d("-------------------------", "OnStart Fling");
                }

                @Override
                public void onStopFling(boolean byForce) {
                    LogUtil.d("-------------------------", "Stop Fling - ByForce: " + byForce);
                }

                @Override
                public void onAudioBarScaling() {

                }

                @Override
                public void onClickAudioBar(float clickedProgressValue, boolean isClickThumb) {
                    // Only in FLEXIBLE mode does a click on the bar move the cursor, and the
                    // SeekBar is then set to the rounded click value to match.
                    if (waveView.getThumbProgressMode() == AudioWaveView.ProgressMode.FLEXIBLE) {
                        waveView.setProgress(clickedProgressValue, true);
                        seekBar.setProgress(Math.round(clickedProgressValue));
                    }
                }

                @Override
                public void onProgressThumbChanging(float changingProgressValue, AudioWaveView.ProgressAdjustMode adjustMode) {
                }

                @Override
                public void onRangerChanging(float changedProgressValue, float oppositeValue, AudioWaveView.AdjustMode adjustMode) {
                }
            });


            TextView tvCancle = layout.findViewById(R.id.tv_cancle);
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            TextView tvSave = layout.findViewById(R.id.tv_save);
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Maps each segment's start to its end. LinkedHashMap keeps insertion order,
                    // so a head segment is always joined before a tail segment.
                    Map<Long, Long> map = new LinkedHashMap<>();

                    // Keep mode: the one segment is the selected range. Example: min 2000, max
                    // 2300 gives a span of 300, which is under 500, so a toast shows and nothing
                    // is cut.
                    if (rb01.isChecked()) {//保留
                        if ((waveView.getMaxProgress() - waveView.getMinProgress()) < 500) {
                            ToastUtil.show(context.getString(R.string.vba_toast_39));
                            return;
                        }
                        map.put((long) waveView.getMinProgress(), (long) waveView.getMaxProgress());
                    } else if (rb02.isChecked()) {//裁剪
                        // Cut mode removes the selected range and keeps what is around it. The
                        // head [0, min] is kept only when min is over 500.
                        if (waveView.getMinProgress() != 0 && waveView.getMinProgress() > 500) {
                            map.put(0L, (long) waveView.getMinProgress());
                        }

                        // The tail [max, duration] is kept only when more than 500 remains.
                        // Example: duration 10000, min 3000, max 9800 keeps 0→3000 and drops the
                        // 200-long tail, so the map holds one entry.
                        if ((waveView.getDuration() - waveView.getMaxProgress()) > 500) {
                            map.put((long) waveView.getMaxProgress(), (long) waveView.getDuration());
                        }
                    }

                    // Empty when no mode is checked or when both leftover pieces are too short.
                    if (map.size() == 0) {
                        ToastUtil.show(context.getString(R.string.vba_toast_40));
                        return;
                    }

                    // Defaults to 1 when no position button is checked. The value is passed
                    // through to the listener untouched.
                    int position = 1;
                    if (rbPosition01.isChecked()) {
                        position = 1;
                    } else if (rbPosition02.isChecked()) {
                        position = 2;
                    } else if (rbPosition03.isChecked()) {
                        position = 3;
                    }

                    cutAndSave(map, audioPath, position, clickListener, dialog);
                }
            });

            // Runs on every close, including the dismiss after a successful save. It stops the
            // timer and pauses playback so neither outlives the dialog.
            dialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    LogUtil.d("------------------------", "关闭");
                    if (progressDisposable != null) {
                        progressDisposable.dispose();
                        progressDisposable = null;
                    }
                    if (mediaPlayer != null) {
                        mediaPlayer.pauseMusic();
                    }
                }
            });

            return dialog;
        }


        /**
         * Cuts the kept segments from path into one new .wav. It runs on the io scheduler and
         * reports on the main thread. It emits the output path on success, or "" when an ffmpeg run
         * fails or on any other exception, which shows the error toast and leaves the dialog open.
         */
        private void cutAndSave(Map<Long, Long> listMap, String path, int pos, BaseClickListener clickListener, AudioCropDialog dialog) {
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                    try {
                        // The timestamp names a scratch folder for the per-segment files. It is
                        // made only if missing.
                        String name = FileUtils.getSavePath(context) + File.separator + VTBTimeUtils.currentDateParserLong();
                        File tempFile = new File(name);
                        if (!tempFile.exists()) {
                            tempFile.mkdir();
                        }
                        String tempAudioPath = name + File.separator;

                        // A second timestamp call names the output .wav. Even if both calls return
                        // the same value, the folder and the file differ by the extension.
                        String audioPath = "" + FileUtils.getSavePath(context) + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
                        // A single segment is trimmed straight from the source into the output
                        // with -ss/-to, so no temp files or joining are needed.
                        if (listMap.size() == 1) {
                            for (Long startTime : listMap.keySet()) {
                                if (ffmpegHandler != null) {
                                    String cmdStr = "ffmpeg -i %s -ss %s -to %s %s";
                                    String startTimeStr = VTBStringUtils.millisecondsConvertToHMSS(startTime);
                                    String endTimeStr = VTBStringUtils.millisecondsConvertToHMSS(listMap.get(startTime));
                                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(cmdStr, path, startTimeStr, endTimeStr, audioPath), new OnHandleListener() {
                                        @Override
                                        public void onBegin() {

                                        }

                                        @Override
                                        public void onProgress(int progress, int duration) {
                                            LogUtil.d("--------------------", progress + "" + "onProgress" + duration);

                                        }

                                        @Override
                                        public void onMsg(@NonNull String message) {

                                        }

                                        @Override
                                        public void onEnd(int resultCode, @NonNull String resultMsg) {
                                            LogUtil.d("--------------------", "onEnd");
                                            if (resultCode != 0) throw new IllegalStateException(resultMsg);
                                        }
                                    });
                                }
                            }
                        } else {
                            // With several segments, each one is trimmed into a numbered temp file
                            // (0.wav, 1.wav, …) in map order, and the files are then joined.
                            int i = 0;
                            StringBuffer strLineBuf = new StringBuffer();
                            for (Long key : listMap.keySet()) {
                                String cmdStr = "ffmpeg -i %s -ss %s -to %s %s";
                                String startTimeStr = VTBStringUtils.millisecondsConvertToHMSS(key);
                                String endTimeStr = VTBStringUtils.millisecondsConvertToHMSS(listMap.get(key));
                                // The counter increments after use, so the first segment goes to
                                // 0.wav and the second to 1.wav.
                                String tempPath = tempAudioPath + (i++) + ".wav";
                                // inputs are joined with a marker that the command builder splits on
                                if (strLineBuf.length() == 0) {
                                    // Builds the value for the first %s of the join command.
                                    // Example: two segments give "…/0.wav", then marker, "-i",
                                    // marker, "…/1.wav", which fills the command as two separate
                                    // input arguments.
                                    strLineBuf.append(tempPath);
                                } else {
                                    strLineBuf.append(VTBStringUtils.ARG_MARKER);
                                    strLineBuf.append("-i");
                                    strLineBuf.append(VTBStringUtils.ARG_MARKER);
                                    strLineBuf.append(tempPath);
                                }

                                if (ffmpegHandler != null) {
                                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(cmdStr, path, startTimeStr, endTimeStr, tempPath), new OnHandleListener() {
                                        @Override
                                        public void onBegin() {

                                        }

                                        @Override
                                        public void onProgress(int progress, int duration) {
                                            LogUtil.d("--------------------", progress + "" + "onProgress" + duration);
                                        }

                                        @Override
                                        public void onMsg(@NonNull String message) {

                                        }

                                        @Override
                                        public void onEnd(int resultCode, @NonNull String resultMsg) {
                                            LogUtil.d("--------------------", "onEnd");
                                            if (resultCode != 0) throw new IllegalStateException(resultMsg);
                                        }
                                    });
                                }
                            }

                            if (ffmpegHandler != null) {
                                // The filter names inputs [0:0] and [1:0], and n takes the map
                                // size. The save handler produces at most two segments, which
                                // matches those two inputs.
                                String cmdStr = "ffmpeg -i %s -filter_complex [0:0][1:0]concat=n=%s:v=0:a=1[out] -map [out] %s";
                                ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(cmdStr, strLineBuf.toString(), "" + listMap.size(), audioPath), new OnHandleListener() {
                                    @Override
                                    public void onBegin() {

                                    }

                                    @Override
                                    public void onProgress(int progress, int duration) {
                                        LogUtil.d("--------------------", progress + "" + "onProgress" + duration);
                                    }

                                    @Override
                                    public void onMsg(@NonNull String message) {

                                    }

                                    @Override
                                    public void onEnd(int resultCode, @NonNull String resultMsg) {
                                        LogUtil.d("--------------------", "onEnd");
                                        if (resultCode != 0) throw new IllegalStateException(resultMsg);
                                    }
                                });
                            }
                        }

                        // Removes the scratch folder and its temp files. In the single-segment
                        // case the folder was created but nothing was written into it.
                        FileUtils.delete(tempAudioPath);
                        emitter.onNext(audioPath);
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
                            // A non-empty path means success: it shows a toast with the path,
                            // passes the position and path to the listener, and closes the dialog,
                            // which triggers the dismiss cleanup.
                            if (!StringUtils.isEmpty(s)) {
                                ToastUtil.show(String.format(context.getString(R.string.vba_alert_title_success), context.getString(R.string.vba_title_18)) + s);
                                LogUtil.d("------------------", s);
                                if (clickListener != null) {
                                    clickListener.baseOnClick(null, pos, s);
                                }
                                dialog.dismiss();
                            } else {
                                ToastUtil.show(String.format(context.getString(R.string.vba_toast_warn_error_05), context.getString(R.string.vba_title_18)));
                            }
                        }
                    });

        }

        /**
         * Flips the play flag and icon first, then acts on the new state. Example: from false, the
         * first call loads the path and starts it; the next call pauses; a third resumes the same
         * track.
         */
        private void togglePlayback(String path) {
            playing = !playing;
            if (playButton != null) {
                playButton.setImageResource(playing ? R.mipmap.vba_ic_stop : R.mipmap.vba_ic_play);
            }

            if (playing) {
                // The first play loads the file. Start and duration display happen in the prepared
                // callback, once the player knows the length.
                if (mediaPlayer.meaIsNull()) {
                    mediaPlayer.startMusic(path, new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.rePlayMusic();
                            int duration = mediaPlayer.getDuring();
                            durationText.setText(VTBStringUtils.durationToString(duration));
                            if (playButton != null) {
                                playButton.setImageResource(R.mipmap.vba_ic_stop);
                            }
                        }
                    }, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // At the end of the track the flag, icon and SeekBar reset. The
                            // SeekBar reset also returns the waveform cursor to 0 through the
                            // change listener.
                            playing = false;
                            if (playButton != null) {
                                playButton.setImageResource(R.mipmap.vba_ic_play);
                            }
                            if (seekBar != null) {
                                seekBar.setProgress(0);
                            }
                        }
                    });
                } else {
                    mediaPlayer.rePlayMusic();
                }
            } else {
                mediaPlayer.pauseMusic();
            }
            // Called on both play and pause. The null check inside means only the first call
            // starts a timer.
            startProgressTimer();
        }


        /**
         * Starts a one-second ticker that runs until dismiss, whether or not audio is playing.
         */
        private void startProgressTimer() {
            if (progressDisposable == null) {
                progressDisposable = Observable.interval(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Throwable {
                                // Ticks while paused change nothing. While playing, the player's
                                // current position goes into the SeekBar, which forwards it to the
                                // waveform.
                                if (mediaPlayer.isPlaying()) {
                                    if (seekBar != null) {
                                        LogUtil.d("-------------------", "定时器" + mediaPlayer.getcurrentduring());
                                        seekBar.setProgress(mediaPlayer.getcurrentduring());
                                    }
                                }
                            }
                        });
            }
        }
    }

}
