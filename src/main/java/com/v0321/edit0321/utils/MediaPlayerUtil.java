package com.v0321.edit0321.utils;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * One android.media.MediaPlayer for a screen. While it plays, the handler given (if any) receives message 0
 * every 200 ms, so the screen can move its progress views.
 */
public class MediaPlayerUtil {

    private static final long TICK_MS = 200;

    private final Handler progressHandler;
    private final Handler ticker = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!isPlaying()) return;
            if (progressHandler != null) progressHandler.sendEmptyMessage(0);
            ticker.postDelayed(this, TICK_MS);
        }
    };
    private MediaPlayer player;
    private boolean released;
    private MediaPlayer.OnPreparedListener onPrepared;
    private MediaPlayer.OnCompletionListener onCompletion;

    public MediaPlayerUtil(Handler progressHandler) {
        this.progressHandler = progressHandler;
    }

    /** Loads path; playback begins when onPrepared calls rePlayMusic. */
    public void startMusic(String path, MediaPlayer.OnPreparedListener onPrepared, MediaPlayer.OnCompletionListener onCompletion) {
        this.onPrepared = onPrepared;
        this.onCompletion = onCompletion;
        load(path);
    }

    /** Loads another file into the same player, with the listeners of startMusic. */
    public void next(String path) {
        load(path);
    }

    private void load(String path) {
        if (player == null || released) {
            player = new MediaPlayer();
            released = false;
        } else {
            ticker.removeCallbacks(tick);
            player.reset();
        }
        try {
            player.setDataSource(path);
            player.setOnPreparedListener(onPrepared);
            player.setOnCompletionListener(onCompletion);
            player.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public boolean meaIsNull() {
        return player == null;
    }

    public void rePlayMusic() {
        if (player == null || released) return;
        try {
            player.start();
            ticker.removeCallbacks(tick);
            ticker.post(tick);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void pauseMusic() {
        if (isPlaying()) player.pause();
    }

    public void stopMusic() {
        if (isPlaying()) player.stop();
    }

    public void release() {
        ticker.removeCallbacks(tick);
        if (player != null && !released) player.release();
        released = true;
    }

    public boolean isRelease() {
        return released;
    }

    public boolean isPlaying() {
        try {
            return player != null && !released && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** Length in milliseconds. */
    public int getDuring() {
        try {
            return player == null || released ? 0 : player.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /** Position in milliseconds. */
    public int getcurrentduring() {
        try {
            return player == null || released ? 0 : player.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public void seekTo(int millis) {
        if (player != null && !released) player.seekTo(millis);
    }

    public void setVolume(float volume) {
        if (player != null && !released) player.setVolume(volume, volume);
    }
}
