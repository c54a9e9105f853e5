/*
 * Tests the video to audio screen, opened by open with videoPath, a long duration in milliseconds
 * and isEdit set. The shared extract helper confirms the save dialog, waits for the activity to
 * finish, and reads the path extra of the next started activity, which is the written audio file.
 * Successful runs probe codec, sample rate and length, then delete the type_audio record, since
 * the database is shared within the JVM. The failure run checks that no activity is started at
 * all.
 */
package com.v0321.edit0321.ui.mime.extract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.v0321.edit0321.R;
import com.v0321.edit0321.dao.DatabaseManager;
import com.v0321.edit0321.dao.RecordDao;
import com.v0321.edit0321.entitys.RecordEntity;
import com.v0321.edit0321.utils.TestMedia;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoToAudioActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // Granted before every test, ahead of any screen opening.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static VideoToAudioActivity open(String video, long millis) {
        // The duration extra is a long here, unlike the string durations the other screens take.
        Intent start = new Intent().putExtra("videoPath", video).putExtra("duration", millis).putExtra("isEdit", true);
        return Robolectric.buildActivity(VideoToAudioActivity.class, start).setup().get();
    }

    /** Confirms the extraction and waits for the screen to hand the written file to the preview. */
    private static String extract(VideoToAudioActivity activity) throws InterruptedException {
        activity.findViewById(R.id.tv_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(com.viterbi.common.R.id.tv_dialog_confirm).performClick();
        TestMedia.idleUntil(activity::isFinishing);
        // The started activity is the preview, and its path extra is the audio file just written.
        return shadowOf(activity).getNextStartedActivity().getStringExtra("path");
    }

    @Test
    public void aRepickedVideoIsExtractedToMp3AtTheDefaultRateAndShown() throws Exception {
        String first = TestMedia.video(tmp.getRoot() + "/first.mp4", 1);
        String second = TestMedia.video(tmp.getRoot() + "/second.mp4", 3);
        VideoToAudioActivity activity = open(first, 1000);
        // The first preview's player is kept so it can be checked after the video is swapped.
        Player firstPreview = ((PlayerView) activity.findViewById(R.id.playerView)).getPlayer();

        // con_01 opens the picker; the answer carries the 3 s second video with a 3000 ms
        // duration.
        activity.findViewById(R.id.con_01).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        ArrayList<Photo> picked = new ArrayList<>();
        picked.add(new Photo(second, 3000));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, EasyPhotosActivity.resultIntent(picked));
        assertEquals(second, ((TextView) activity.findViewById(R.id.tv_01)).getText().toString());
        assertEquals(Player.STATE_IDLE, firstPreview.getPlaybackState()); // the unplayed preview is released with its video

        // With no format chosen the defaults apply: mp3 at 16000 Hz, 3 s long from the second
        // video rather than 1 s from the first, within 0.2 s.
        String out = extract(activity);
        assertTrue(out.endsWith(".mp3"));
        assertEquals("mp3", TestMedia.stream(out, "codec_name"));
        assertEquals("16000", TestMedia.stream(out, "sample_rate"));
        assertEquals(3.0, TestMedia.duration(out), 0.2);
        RecordDao dao = DatabaseManager.getInstance(activity).getRecordDao();
        // The record is looked up by type, not by function as in the other screens' tests, and its
        // path must match the file handed to the preview.
        RecordEntity work = dao.findByType("type_audio").get(0);
        assertEquals(out, work.getPath());
        dao.delete(work); // the database outlives this test
    }

    @Test
    public void theFlacChoiceWritesAFlac() throws Exception {
        String video = TestMedia.video(tmp.getRoot() + "/clip.mp4", 2);
        VideoToAudioActivity activity = open(video, 2000);
        // Only the format radio changes, so the rate stays at the 16000 default.
        activity.findViewById(R.id.rb_flac).performClick();

        String out = extract(activity);
        assertTrue(out.endsWith(".flac"));
        assertEquals("flac", TestMedia.stream(out, "codec_name"));
        assertEquals("16000", TestMedia.stream(out, "sample_rate"));
        assertEquals(2.0, TestMedia.duration(out), 0.2);
        RecordDao dao = DatabaseManager.getInstance(activity).getRecordDao();
        dao.delete(dao.findByType("type_audio").get(0));
    }

    @Test
    public void aVideoWithNoSoundShowsTheFailureAndStays() throws Exception {
        String video = TestMedia.video(tmp.getRoot() + "/silent.h264", 2); // a raw video stream: no audio track
        VideoToAudioActivity activity = open(video, 2000);
        activity.findViewById(R.id.tv_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(com.viterbi.common.R.id.tv_dialog_confirm).performClick();
        TestMedia.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        // A missing audio track gives the error template filled with the extraction title; the
        // screen stays open and no preview starts.
        assertEquals(String.format(activity.getString(R.string.vba_toast_warn_error_05), activity.getString(R.string.vba_text_audio_extract)),
                ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
