/*
 * Runs MediaPlayerUtil over Robolectric's shadow MediaPlayer in the order the screens use it.
 * Media info registered for two paths gives them fixed lengths. A main-looper handler records the
 * current position on each message 0. Looper time is advanced by hand so that prepare, progress
 * and completion happen at known points. next() must reuse the prepared and completion listeners
 * given to startMusic.
 */
package com.v0321.edit0321.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerUtilTest {

    /**
     * The screens' use: pause before anything is loaded, start on prepared, progress messages while playing,
     * completion, then next() plays another file through the same listeners.
     */
    @Test
    public void playsReportsProgressAndNextKeepsTheListeners() {
        // Registers a 3000 ms length with no preparation delay for /a.wav; the shadow player plays
        // only data sources registered like this.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/a.wav"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/b.wav"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        List<Integer> ticks = new ArrayList<>();
        // A one-element array, so the handler, created before the constructor returns, can reach
        // the instance later.
        MediaPlayerUtil[] util = new MediaPlayerUtil[1];
        util[0] = new MediaPlayerUtil(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message 0 is treated as a progress tick, and each tick records the playback
                // position at that moment.
                if (msg.what == 0) ticks.add(util[0].getcurrentduring());
            }
        });
        MediaPlayerUtil player = util[0];
        // Before any file is set, meaIsNull is true and pauseMusic must not fail.
        assertTrue(player.meaIsNull());
        player.pauseMusic();
        assertFalse(player.isPlaying());

        int[] prepared = {0};
        int[] completed = {0};
        player.startMusic("/a.wav", mp -> {
            prepared[0]++;
            // Playback is started from onPrepared, as the screens do.
            player.rePlayMusic();
        }, mp -> completed[0]++);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, prepared[0]);
        assertTrue(player.isPlaying());
        assertEquals(3000, player.getDuring());
        // After 1 s of looper time, at least four ticks must have been sent, and the last must be
        // at 800 ms or later.
        assertTrue(ticks.size() >= 4);
        assertTrue(ticks.get(ticks.size() - 1) >= 800);

        // Another 2.5 s takes the clock to 3.5 s, past the 3000 ms end, so completion fires
        // exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(1, completed[0]);
        assertFalse(player.isPlaying());

        player.next("/b.wav");
        shadowOf(Looper.getMainLooper()).idle();
        // prepared reaching 2 comes from the same lambda passed for /a.wav, which shows next kept
        // it; the duration is now /b.wav's 5000 ms.
        assertEquals(2, prepared[0]);
        assertEquals(5000, player.getDuring());
        player.seekTo(4000);
        player.pauseMusic();
        assertFalse(player.isPlaying());
        player.release();
        // After release, isPlaying still answers false rather than failing.
        assertTrue(player.isRelease());
        assertFalse(player.isPlaying());
    }
}
