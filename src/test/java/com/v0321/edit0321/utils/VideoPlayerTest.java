/*
 * Plays a 2 s generated mp4 through VideoPlayer on a plain activity. It checks that ExoPlayer
 * reaches the ended state without error. It also checks that both the first-time callback and the
 * ongoing progress callback report the 2000 ms length.
 */
package com.v0321.edit0321.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.exoplayer2.Player;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** VideoShowActivity's preview: load, play, the length is reported once known, and it plays to the end. */
    @Test
    public void playsTheVideoAndReportsItsLength() throws Exception {
        String path = TestMedia.video(tmp.getRoot() + "/clip.mp4", 2);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayer player = new VideoPlayer(activity);
        // -1 marks a callback that never came, so a missing call fails the 2000 checks below.
        long[] first = {-1};
        long[] last = {-1};
        player.setUpdateListener(new VideoPlayer.OnProgressUpdateListener() {
            @Override
            public void onProgressUpdate(long currentPosition, long duration, long bufferedPosition) {
                last[0] = duration;
            }

            @Override
            public void onFirstTimeUpdate(long currentPosition, long duration) {
                first[0] = duration;
            }
        });
        player.initMediaSource(activity, path);
        player.play(true);
        // Up to 100 rounds of 100 ms looper time, 10 s in all; the short real sleep gives the
        // player's own threads time to work between rounds.
        for (int i = 0; i < 100 && player.getPlayer().getPlaybackState() != Player.STATE_ENDED; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Checked first, so a decode failure shows up as the player's error rather than only as a
        // wrong state.
        assertNull(player.getPlayer().getPlayerError());
        assertEquals(Player.STATE_ENDED, player.getPlayer().getPlaybackState());
        assertEquals(2000, first[0]);
        assertEquals(2000, last[0]);
        player.release();
    }
}
