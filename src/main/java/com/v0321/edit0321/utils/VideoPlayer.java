package com.v0321.edit0321.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import java.io.File;

/** An ExoPlayer for one video, reporting its progress every half second while it plays. */
public class VideoPlayer {

    public interface OnProgressUpdateListener {
        void onProgressUpdate(long currentPosition, long duration, long bufferedPosition);

        /** Once, when the video's length is known. */
        void onFirstTimeUpdate(long currentPosition, long duration);
    }

    private final ExoPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnProgressUpdateListener listener;
    private boolean firstReported;
    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                long duration = player.getDuration();
                if (!firstReported && duration > 0) {
                    firstReported = true;
                    listener.onFirstTimeUpdate(player.getCurrentPosition(), duration);
                }
                listener.onProgressUpdate(player.getCurrentPosition(), duration, player.getBufferedPosition());
            }
            if (player.isPlaying()) handler.postDelayed(this, 500);
        }
    };

    public VideoPlayer(Context context) {
        player = new ExoPlayer.Builder(context).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                handler.removeCallbacks(update);
                handler.post(update);
            }
        });
    }

    public Player getPlayer() {
        return player;
    }

    public void initMediaSource(Context context, String path) {
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(path))));
        player.prepare();
    }

    public void play(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void seekTo(long millis) {
        player.seekTo(millis);
    }

    public void setUpdateListener(OnProgressUpdateListener listener) {
        this.listener = listener;
    }

    public void release() {
        handler.removeCallbacks(update);
        player.release();
    }
}
