/*
 * Opens the video display screen on a 1 s generated clip. It checks that the player view is shown
 * rather than the still image, and that a player is attached and set to play when ready. It also
 * checks that the title's back control finishes the screen.
 */
package com.v0321.edit0321.ui.mime.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;
import com.v0321.edit0321.R;
import com.v0321.edit0321.utils.TestMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoShowActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The works list opens a video here: the player view shows it and starts playing, the still image is hidden. */
    @Test
    public void showsAndPlaysTheVideo() throws Exception {
        // A real mp4 is needed because the screen hands the path to a player that parses it.
        String path = TestMedia.video(tmp.getRoot() + "/clip.mp4", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoShowActivity.class)
                .putExtra("videoPath", path).putExtra("type", "");
        ActivityController<VideoShowActivity> controller = Robolectric.buildActivity(VideoShowActivity.class, intent).setup();
        VideoShowActivity activity = controller.get();
        // 300 ms of looper time lets the screen's posted setup run before the views are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        PlayerView playerView = activity.findViewById(R.id.playerView);
        assertEquals(View.VISIBLE, playerView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv).getVisibility());
        // A player must be attached to the view; getPlayWhenReady being true means playback begins
        // as soon as the media is ready.
        assertNotNull(playerView.getPlayer());
        assertTrue(playerView.getPlayer().getPlayWhenReady());
        activity.findViewById(R.id.iv_title_left).performClick();
        assertTrue(activity.isFinishing());
        // Drives the finished screen through onDestroy, as the framework would after a finish.
        controller.destroy();
    }
}
