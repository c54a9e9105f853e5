/*
 * Connects one MediaPlayerUtil to one player layout binding. loadAudio resets the player and the
 * views for a new path. play() prepares the player lazily on first use and afterwards toggles
 * between pause and resume. The seek bar's range is the file's length in milliseconds, so its
 * progress also serves as the playback position. A main-looper handler given to the player
 * refreshes the bar and the time text. Screens with several players pass a PlayListener to learn
 * when this one starts.
 */
package com.v0321.edit0321.media.audio.player.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.SeekBar;

import com.v0321.edit0321.R;
import com.v0321.edit0321.audio.player.AudioPlayerListeners;
import com.v0321.edit0321.databinding.VbaLayoutAudioPlayer2Binding;
import com.v0321.edit0321.utils.MediaPlayerUtil;
import com.v0321.edit0321.utils.VTBStringUtils;

import java.io.File;

/**
 * Drives the second player layout for one audio file: its play button toggles playback, the seek bar and time
 * follow it, and a drag of the bar seeks. Call release() when done.
 */
public class PlayerPresenter {

    /** Told when this player starts, so the screen can pause its other players. */
    public interface PlayListener extends AudioPlayerListeners.OnPlayListener {
    }

    private final VbaLayoutAudioPlayer2Binding binding;
    private final PlayListener listener;
    private final MediaPlayerUtil player;
    /**
     * Null until loadAudio is called; play() returns early while it is null.
     */
    private String audioPath;

    /** @param type which track the player shows: 0 accompaniment, 1 vocals */
    public PlayerPresenter(Context context, VbaLayoutAudioPlayer2Binding binding, int type, PlayListener listener) {
        this.binding = binding;
        this.listener = listener;
        // Every message the player posts here refreshes the position from the player's current
        // time. The handler runs on the main thread, so it can touch views.
        player = new MediaPlayerUtil(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                showPosition(player.getcurrentduring());
            }
        });
        binding.setOnClickListener(v -> {
            // Only the play button acts; clicks on other bound views are ignored.
            if (v.getId() == R.id.iv_play) play();
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is already in milliseconds, so it is passed straight to seekTo. The
                // view is updated at once instead of waiting for the next handler message.
                player.seekTo(seekBar.getProgress());
                showPosition(seekBar.getProgress());
            }
        });
    }

    public void loadAudio(String path, String durationText) {
        audioPath = path;
        // Stops any running playback before releasing, so the old file stops playing. After the
        // release, play() sees isRelease() and starts over with the new path.
        if (!player.meaIsNull()) player.stopMusic();
        player.release();
        binding.tvAudioName.setText(new File(path).getName());
        binding.tvDurationTotal.setText(durationText);
        // The maximum is the file's length in ms, the same unit as getcurrentduring, so handler
        // updates map one-to-one onto the bar.
        binding.seekBar.setMax(VTBStringUtils.getLocalVideoDuration(path));
        showPosition(0);
        showPlaying(false);
    }

    /** Starts or resumes playback, or pauses it when it is playing. */
    public void play() {
        if (audioPath == null) return;
        if (player.isPlaying()) {
            pause();
            return;
        }
        // The listener is called before playback starts, so the screen can pause the other players
        // first.
        if (listener != null) listener.onPlay();
        // Without a live player, the file is prepared again. Once prepared, it seeks to the bar's
        // progress, so a position chosen before pressing play is kept: a bar dragged to 30000
        // starts at 30 s.
        if (player.meaIsNull() || player.isRelease()) {
            player.startMusic(audioPath, mp -> {
                player.seekTo(binding.seekBar.getProgress());
                player.rePlayMusic();
            }, mp -> {
                showPlaying(false);
                showPosition(0);
            });
        } else {
            player.rePlayMusic();
        }
        // The icon switches right away, even while the player is still preparing.
        showPlaying(true);
    }

    public void pause() {
        player.pauseMusic();
        showPlaying(false);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void release() {
        player.release();
    }

    private void showPlaying(boolean playing) {
        binding.ivPlay.setImageResource(playing ? R.mipmap.vba_ic_stop : R.mipmap.vba_ic_play);
    }

    private void showPosition(int millis) {
        binding.seekBar.setProgress(millis);
        binding.tvCurrentTotal.setText(VTBStringUtils.durationToString(millis));
    }
}
