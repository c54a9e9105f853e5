/*
 * Drives AudioListActivity under Robolectric as its callers start it, and checks what comes back
 * under the "audio" extra. Each test first prepares media: generated tones or a clip in a folder
 * registered through FolderMediaStore, or a file served by a local server. It then builds the
 * activity, opens a tab with openTab and taps a row. openTab needs an activity that is already set
 * up, because it waits on the main looper and on TestMedia.idleUntil until the page's list has
 * rows. Results are read from the activity's shadow.
 */
package com.v0321.edit0321.ui.mime.audioList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.v0321.edit0321.R;
import com.v0321.edit0321.dao.DatabaseManager;
import com.v0321.edit0321.dao.MusicDownDao;
import com.v0321.edit0321.entitys.MusicDownEntity;
import com.v0321.edit0321.utils.TestMedia;
import com.viterbi.common.entity.AudioEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import remote.RemoteServer;

/** The picker as its callers start it: a tapped item comes back under "audio". */
@RunWith(RobolectricTestRunner.class)
public class AudioListActivityTest {
    /**
     * Gives each test a fresh folder for its media and served files, which is removed after the
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();


    /** The rows of the tab with that title, once its list has loaded. */
    private static RecyclerView openTab(AudioListActivity activity, String title) throws InterruptedException {
        // Walks the tabs until one's text equals the title, so the index found is also that page's
        // position in the pager.
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        int index = 0;
        while (!title.contentEquals(tabs.getTabAt(index).getText())) index++;
        tabs.getTabAt(index).select();
        // Running the queued main-thread work lets the pager switch to the selected page before
        // its view is looked up.
        ShadowLooper.idleMainLooper();
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        // The pager's first child is its inner RecyclerView, and the holder at the tab's index is
        // that page, whose recycler is the tab's list.
        RecyclerView list = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(index)
                .itemView.findViewById(R.id.recycler);
        // The list loads off the main thread, so the wait lasts until the adapter has items and at
        // least one row is laid out, which lets callers tap position 0.
        TestMedia.idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void picksDeviceAudioWithinTheMaximumLength() throws Exception {
        // A 2 s tone and a 61 s tone are set against a 60000 ms limit, so only the 2 s file is
        // listed: the count is 1 and its length shows as 00:02.
        File folder = tmp.newFolder("music");
        File shortTone = TestMedia.tone(folder, "short.wav", 2);
        TestMedia.tone(folder, "long.wav", 61);
        FolderMediaStore.register(folder);
        // as the editor starts it: for a result, at most one minute
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioListActivity.class).putExtra("maxtime", 60 * 1000);
        AudioListActivity activity = Robolectric.buildActivity(AudioListActivity.class, intent).setup().get();
        RecyclerView list = openTab(activity, "音频");
        assertEquals(1, list.getAdapter().getItemCount());

        // A tap on a listed device file returns it at once: the result is OK, the path is the
        // file's, and the activity finishes.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AudioEntity audio = (AudioEntity) shadowOf(activity).getResultIntent().getSerializableExtra("audio");
        assertEquals(shortTone.getPath(), audio.getPath());
        assertEquals("00:02", audio.getDuration());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPickedVideoComesBackAsItsExtractedSound() throws Exception {
        File folder = tmp.newFolder("movies");
        TestMedia.video(new File(folder, "clip.mp4").getPath(), 2);
        FolderMediaStore.register(folder);
        AudioListActivity activity = Robolectric.buildActivity(AudioListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudioListActivity.class)).setup().get();
        // Tapping a video starts extracting its sound, so the test waits for the activity to
        // finish before it reads the result: a .wav of about 2 s (within 0.1) at 16000 Hz.
        openTab(activity, "视频").findViewHolderForAdapterPosition(0).itemView.performClick();
        TestMedia.idleUntil(activity::isFinishing);
        AudioEntity audio = (AudioEntity) shadowOf(activity).getResultIntent().getSerializableExtra("audio");
        assertTrue(audio.getPath().endsWith(".wav"));
        assertEquals(2.0, TestMedia.duration(audio.getPath()), 0.1);
        assertEquals("16000", TestMedia.stream(audio.getPath(), "sample_rate"));
    }

    @Test
    public void downloadsASoundEffectFromTheServerThenPicksIt() throws Exception {
        // the local server serves the sound-effect files the shipped lists name
        File served = new File(tmp.newFolder("sound", "yingshi"), "zhangsheng.wav");
        // A 3 s sine becomes the served file, and the server's root is the sound folder.
        TestMedia.sine(served.getPath(), 3);
        RemoteServer.start(new File(tmp.getRoot(), "sound"));
        // as the mixer starts it: for a result, no extras
        AudioListActivity activity = Robolectric.buildActivity(AudioListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudioListActivity.class)).setup().get();
        RecyclerView list = openTab(activity, "音效");
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("掌声", ((TextView) first.findViewById(R.id.ad_name)).getText().toString());

        // not downloaded yet: a tap only asks for the download
        first.performClick();
        assertEquals("请先下载", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The download record is keyed by its url, so the test polls the DAO until the row for
        // that url appears, then compares the saved bytes with the served file's.
        MusicDownDao dao = DatabaseManager.getInstance(activity).getMusicDownDao();
        String url = "http://localhost/sound/yingshi/zhangsheng.wav";
        first.findViewById(R.id.iv_down).performClick();
        TestMedia.idleUntil(() -> dao.query(url) != null);
        MusicDownEntity saved = dao.query(url);
        // saved under its title with the served file's extension, as every job's path handling expects
        assertTrue(saved.getSavePath().endsWith("/掌声.wav"));
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(new File(saved.getSavePath()).toPath()));
        // Idling the main looper lets the list redraw, so the first row shows its downloaded mark.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_down_ok).getVisibility());

        // Once the file is downloaded, the same tap returns the saved path, with the item's title
        // as the name.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AudioEntity audio = (AudioEntity) shadowOf(activity).getResultIntent().getSerializableExtra("audio");
        assertEquals(saved.getSavePath(), audio.getPath());
        assertEquals("掌声", audio.getName());
        assertTrue(activity.isFinishing());
        // Removes the download record that the test added to the app's database.
        dao.delete(saved);
    }
}
