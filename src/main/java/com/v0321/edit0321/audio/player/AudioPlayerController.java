/*
 * Drives playback of one audio file through a bound player layout. loadAudio clears any earlier
 * session, then fills the name, total length and seek bar range, starts a once-a-second progress
 * ticker, and hands the path to the waveform view after layout. Clicks on the play button create a
 * SoundStreamAudioPlayer on its own thread the first time, and after that pause it or resume it at
 * the seek bar's position in seconds. The click, tick, seek and track-end callbacks all share the
 * playing flag, the player and the timer. release clears all three, so loadAudio can be called
 * again for another file.
 */
package com.v0321.edit0321.audio.player;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;
import android.widget.Toast;

import com.smp.soundtouchandroid.OnProgressChangedListener;
import com.smp.soundtouchandroid.SoundStreamAudioPlayer;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaLayoutAudioPlayerBinding;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.viterbi.common.base.Releasable;
import com.viterbi.common.utils.LogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class AudioPlayerController implements Releasable {

    private Context context;
    private String audioPath;
    private long totalDuration;
    private String durationText;
    /**
     * The play button's on/off state. A click sets it, and a second click, pause, release or track
     * end clears it. Ticks and isPlaying also require that the player exists and is not paused.
     */
    private boolean playing;
    private SoundStreamAudioPlayer player;
    /**
     * Tempo and pitch of 1 are passed to each new player, and nothing in this class changes them.
     */
    private float tempo = 1;
    private float pitch = 1;
    private VbaLayoutAudioPlayerBinding binding; // 布局

    public AudioPlayerController(Context context, VbaLayoutAudioPlayerBinding binding) {
        // Delegates with no play listener, so onPlay callbacks are skipped.
        this(context, binding, null);
    }

    public AudioPlayerController(Context context, VbaLayoutAudioPlayerBinding binding, AudioPlayerListeners.OnPlayListener listener) {
        this.context = context;
        this.binding = binding;
        this.listener = listener;

        bindListeners();
    }

    private void bindListeners() {
        // Clicks are wired through the binding, and onPlayClick acts only on the play button's id.
        binding.setOnClickListener(this::onPlayClick);

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // seek bar progress is in seconds, the player seeks in milliseconds
                if(player != null) player.seekTo(seekBar.getProgress()*1000);
            }
        });
    }

    Disposable progressTimer = null;

    /**
     * loadAudio releases the old timer first, so only one subscription runs at a time. Ticks
     * arrive once a second on the main thread. They change the UI only while playback is running,
     * so a paused bar stays put.
     */
    private void startProgressTimer() {
        if (progressTimer == null) {
            progressTimer = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            if (playing && player != null && !player.isPaused()) {
                                // Played milliseconds become whole seconds to match the bar, so
                                // 65,400 ms gives progress 65. The label is built from that same
                                // progress value.
                                binding.seekBar.setProgress(Math.round(player.getPlayedDuration()/1000));
                                Log.d("tvCurrentTotal", "accept: "+binding.seekBar.getProgress());
                                binding.tvCurrentTotal.setText(VTBStringUtils.durationToString(binding.seekBar.getProgress()));
                            }
                        }
                    });
        }
    }

    public void loadAudio(String audioPath, String durationText) {
        // Stops any earlier player and timer, so old playback never keeps driving the views once
        // the new file is loaded.
        release();
        this.audioPath = audioPath;
        this.durationText = durationText;
        this.totalDuration = VTBStringUtils.getLocalVideoDuration(audioPath);

        binding.tvDurationTotal.setText(durationText);
        // The bar's maximum comes from the measured file length, while the rest of this class
        // reads bar progress as seconds.
        binding.seekBar.setMax((int) totalDuration);
        binding.tvAudioName.setText(new File(audioPath).getName());
        startProgressTimer();

        // The waveform view gets its path only after layout. The listener removes itself, so the
        // setup runs once per load.
        binding.soundWave.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.soundWave.setAlignLocation(1);
                binding.soundWave.setAudioPath(audioPath);
                binding.soundWave.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    AudioPlayerListeners.OnPlayListener listener;

    @Override
    public void release() {
        // Stopping and dropping the player means the next play builds a new one. Errors from stop
        // are only logged. The timer is dropped too, so the next loadAudio starts a new one.
        if (progressTimer != null) progressTimer.dispose();
        progressTimer = null;
        playing = false;
        binding.ivPlay.setImageResource(R.mipmap.vba_ic_play);

        try {
            if (player != null) {
                player.stop();
            }
            player = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPlayClick(View view) {
        if (view.getId() == R.id.iv_play) {
            // The flag flips before the player call, so the icon shows the new state at once. Any
            // failure below is reported in a toast.
            playing = !playing;
            binding.ivPlay.setImageResource(playing ? R.mipmap.vba_ic_stop : R.mipmap.vba_ic_play);
            try {
                if (playing) {
                    if (listener != null) listener.onPlay();
                    // On the first play after a load or release, a fresh player is built, run as a
                    // Runnable on a new thread, and then started.
                    if (player == null) {
                        player = new SoundStreamAudioPlayer(0, audioPath, tempo, pitch);
                        player.setRate(1);
                        player.setOnProgressChangedListener(new OnProgressChangedListener() {
                            @Override
                            public void onProgressChanged(int progress, double percent, long position) {
                                LogUtil.log("------------------------", position / 1000 + "onProgressChanged");
                                binding.soundWave.setPlayPercent((float) percent);
                            }

                            @Override
                            public void onTrackEnd(int code) {
                                // At track end the bar and label return to zero, so the next click
                                // resumes from progress 0, which plays from the start.
                                LogUtil.log("------------------------", "onTrackEnd" + player.getPlayedDuration());
                                playing = false;
                                binding.ivPlay.setImageResource(playing ? R.mipmap.vba_ic_stop : R.mipmap.vba_ic_play);
                                binding.seekBar.setProgress(0);
                                binding.tvCurrentTotal.setText("00:00");
                            }

                            @Override
                            public void onExceptionThrown(String e) {

                            }
                        });

                        new Thread(player).start();
                        player.start();
                    } else {
                        // A bar left at its maximum restarts from 0. Otherwise playback resumes at
                        // the bar's second, so progress 30 seeks to 30,000 ms, which also picks up
                        // a drag made while paused.
                        if (binding.seekBar.getProgress() == binding.seekBar.getMax()) {
                            binding.seekBar.setProgress(0);
                            player.seekTo(0);
                        } else {
                            player.seekTo(binding.seekBar.getProgress() * 1000);
                        }
                        player.start();
                    }
                } else {
                    player.pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void pause() {
        // Acts only on running playback, so a call while paused or before any play leaves the flag
        // and icon unchanged.
        if (playing && player != null && !player.isPaused()) {
            playing = false;
            player.pause();
            binding.ivPlay.setImageResource(R.mipmap.vba_ic_play);
        }
    }

    public boolean isPlaying() {
        return playing && player != null && !player.isPaused();
    }

    public void hideDetails() {
        // Hides the name and size labels, though loadAudio still writes the name text.
        binding.tvAudioName.setVisibility(View.GONE);
        binding.tvSize.setVisibility(View.GONE);
    }
}
