// Stand-in for SoundTouch-Android's com.smp.soundtouchandroid.SoundStreamAudioPlayer (native SoundTouch, not served
// by any registry): plays the file through android.media.MediaPlayer, with tempo and pitch set as PlaybackParams.
package com.smp.soundtouchandroid;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class SoundStreamAudioPlayer implements Runnable {

    private final int id;
    private final MediaPlayer player = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnProgressChangedListener listener;
    private float tempo;
    private float pitchSemi;
    private float rate = 1f;
    private volatile boolean paused = true;
    private volatile boolean stopped;

    /** @param tempo speed as a ratio (1 unchanged); @param pitchSemi pitch change in semitones */
    public SoundStreamAudioPlayer(int id, String path, float tempo, float pitchSemi) throws IOException {
        this.id = id;
        this.tempo = tempo;
        this.pitchSemi = pitchSemi;
        player.setDataSource(path);
        player.prepare();
        player.setOnCompletionListener(mp -> {
            paused = true;
            if (listener != null) listener.onTrackEnd(this.id);
        });
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /** Reports progress on the main thread until stop(). */
    @Override
    public void run() {
        // Only polls MediaPlayer every 200 ms to report progress; playback runs in MediaPlayer
        // itself. In SoundTouch-Android, run() is the decode-and-play loop.
        while (!stopped) {
            handler.post(() -> {
                if (stopped || paused || listener == null) return;
                int duration = player.getDuration();
                long position = player.getCurrentPosition();
                listener.onProgressChanged(id, duration > 0 ? (double) position / duration : 0, position * 1000);
            });
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void start() {
        if (stopped) return;
        paused = false;
        player.start();
        applyParams();
    }

    public void pause() {
        if (stopped) return;
        paused = true;
        player.pause();
    }

    public void onPause() {
        pause();
    }

    public void stop() {
        if (stopped) return;
        stopped = true;
        paused = true;
        player.stop();
        player.release();
    }

    public boolean isPaused() {
        return paused;
    }

    /** Microseconds played. */
    public long getPlayedDuration() {
        return stopped ? 0 : player.getCurrentPosition() * 1000L;
    }

    /** @param us position in microseconds */
    public void seekTo(long us) {
        if (!stopped) player.seekTo((int) (us / 1000));
    }

    /** Playback rate: changes speed and pitch together. */
    public void setRate(float rate) {
        this.rate = rate;
        applyParams();
    }

    /** @param percent tempo change in percent: 100 is twice as fast, -50 half as fast */
    public void setTempoChange(float percent) {
        tempo = 1 + percent / 100f;
        applyParams();
    }

    public void setPitchSemi(float semi) {
        pitchSemi = semi;
        applyParams();
    }

    /** Setting a speed starts a paused player, so the params are applied only while playing. */
    private void applyParams() {
        if (paused || stopped) return;
        player.setPlaybackParams(new PlaybackParams()
                .setSpeed(tempo * rate)
                .setPitch((float) Math.pow(2, pitchSemi / 12.0) * rate));
    }
}
