/*
 * Checks the video-and-audio screen end to end. A 3 s test video and a 2 s tone are made with
 * ffmpeg, and the audio picker's answer is fed back as an activity result. Save then runs until
 * the screen finishes. The output path handed to the next screen must be a video of about 2 s that
 * is also stored as a record under the type passed in the intent.
 */
package com.v0321.edit0321.ui.mime.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.v0321.edit0321.R;
import com.v0321.edit0321.dao.DatabaseManager;
import com.v0321.edit0321.dao.RecordDao;
import com.v0321.edit0321.entitys.RecordEntity;
import com.v0321.edit0321.utils.TestMedia;
import com.viterbi.common.entity.AudioEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoAudioSynthesisActivityTest {
    /**
     * Holds the generated clip and tone, and is deleted after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void thePickedAudioReplacesTheVideosSoundAndTheWorkIsRecordedUnderTheType() throws Exception {
        String video = TestMedia.video(tmp.getRoot() + "/clip.mp4", 3);
        AudioEntity audio = new AudioEntity();
        audio.setPath(TestMedia.sine(tmp.getRoot() + "/music.mp3", 2));
        // The screen reads the source video from "videoPath" and the record function from "type";
        // the same type string is used below to find the saved row.
        Intent start = new Intent().putExtra("videoPath", video).putExtra("type", "type_video_audio_synthesis");
        VideoAudioSynthesisActivity activity = Robolectric.buildActivity(VideoAudioSynthesisActivity.class, start).setup().get();

        activity.findViewById(R.id.tv_add_audio).performClick();
        // Tapping add-audio starts a picker; the test takes that intent instead of running the
        // picker.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // Answers the picker as if the user had chosen the tone, passing the AudioEntity under
        // "audio".
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("audio", audio));
        activity.findViewById(R.id.btn_save).performClick();
        // Mixing runs in the background; the screen finishing signals that it is done and has
        // started the next screen.
        TestMedia.idleUntil(activity::isFinishing);

        // The next started activity is the one launched on success, and its "videoPath" extra is
        // the mixed file.
        String out = shadowOf(activity).getNextStartedActivity().getStringExtra("videoPath");
        assertEquals(2.0, TestMedia.duration(out), 0.4); // the 3 s clip ends with the 2 s music (video copied: whole GOPs)
        RecordDao dao = DatabaseManager.getInstance(activity).getRecordDao();
        RecordEntity work = dao.findByFunction("type_video_audio_synthesis").get(0);
        // The record must point at the same file the next screen was given.
        assertEquals(out, work.getPath());
        dao.delete(work); // the database outlives this test
    }
}
