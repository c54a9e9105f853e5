/*
 * Exercises the two extraction screens, which start work as soon as they open on the path in their
 * intent. AudioExtractActivity writes one WAV to the save folder, records it as type_extract, and
 * hands that path to the cropping, splicing and blend screens. AudioExtract2Activity, opened with
 * type 1, writes accompaniment and voice tracks to the temp folder and shows them in two included
 * track layouts. Every test destroys its controller at the end so background work and tickers stop
 * before the next test. Failures are checked as toasts, with nothing recorded or loaded.
 */
package com.v0321.edit0321.ui.mime.extract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.v0321.edit0321.R;
import com.v0321.edit0321.dao.DatabaseManager;
import com.v0321.edit0321.dao.RecordDao;
import com.v0321.edit0321.entitys.RecordEntity;
import com.v0321.edit0321.ui.mime.audioList.FolderMediaStore;
import com.v0321.edit0321.ui.mime.blend.BlendActivity;
import com.v0321.edit0321.ui.mime.cropping.CroppingActivity;
import com.v0321.edit0321.ui.mime.splicing.SplicingActivity;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.TestMedia;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The screens under ui.mime.extract that take a file from their caller and extract from it on opening. */
@RunWith(RobolectricTestRunner.class)
public class AudioExtractScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();


    /**
     * Reads a TextView's text under any parent; it serves both the window's decor view and the
     * included track layouts.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void audioExtractionWritesA16kHzWavAndItsActionsHandItOn() throws Exception {
        String video = TestMedia.video(tmp.getRoot() + "/clip.mp4", 2);
        Intent intent = new Intent().putExtra("path", video);
        ActivityController<AudioExtractActivity> screen = Robolectric.buildActivity(AudioExtractActivity.class, intent).setup();
        AudioExtractActivity activity = screen.get();
        RecordDao dao = DatabaseManager.getInstance(activity).getRecordDao();
        // The record row appears only after extraction ends, so its presence is the completion
        // signal.
        TestMedia.idleUntil(() -> !dao.findByFunction("type_extract").isEmpty());
        RecordEntity work = dao.findByFunction("type_extract").get(0);
        dao.delete(work); // the database outlives this test
        String wav = work.getPath();

        // The output lies under FileUtils.getSavePath and ends in .wav.
        assertTrue(wav.startsWith(FileUtils.getSavePath(activity)) && wav.endsWith(".wav"));
        // TestMedia.stream gives one value per line here; joining the lines with commas compares
        // all three at once: 16-bit little-endian PCM, 16000 Hz, one channel.
        assertEquals("pcm_s16le,16000,1", TestMedia.stream(wav, "codec_name,sample_rate,channels").replace('\n', ','));
        // The 2 s clip's length is shown as hours, minutes and seconds.
        assertEquals("00:00:02", text(activity.getWindow().getDecorView(), R.id.tv_duration));
        // The arrays are paired by index: each action button must start its matching screen with
        // the extracted WAV as the path extra.
        int[] actions = {R.id.tv_01, R.id.tv_02, R.id.tv_03};
        Class<?>[] screens = {CroppingActivity.class, SplicingActivity.class, BlendActivity.class};
        for (int i = 0; i < actions.length; i++) {
            activity.findViewById(actions[i]).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(wav, next.getStringExtra("path"));
        }
        screen.destroy(); // stops its progress ticker
    }

    @Test
    public void audioExtractionFromAVideoWithNoSoundShowsTheFailureAndRecordsNothing() throws Exception {
        String video = TestMedia.video(tmp.getRoot() + "/silent.h264", 2); // a raw video stream: no audio track
        ActivityController<AudioExtractActivity> screen = Robolectric.buildActivity(AudioExtractActivity.class, new Intent().putExtra("path", video)).setup();
        AudioExtractActivity activity = screen.get();
        // Waits for any toast, because a failed extraction leaves no record row to wait on.
        TestMedia.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(activity.getString(R.string.vba_toast_warn_error_save_03), ShadowToast.getTextOfLatestToast());
        assertTrue(DatabaseManager.getInstance(activity).getRecordDao().findByFunction("type_extract").isEmpty());
        screen.destroy();
    }

    @Test
    public void voiceSeparationWritesBothTracksShowsTheirLengthsAndItsSavePausesThem() throws Exception {
        // A 3 s tone registered with the media store and opened with type 1, as every separation
        // test here does.
        File song = TestMedia.tone(tmp.getRoot(), "song.wav", 3);
        FolderMediaStore.register(tmp.getRoot());
        Intent intent = new Intent().putExtra("path", song.getAbsolutePath()).putExtra("duration", "3000").putExtra("type", 1);
        ActivityController<AudioExtract2Activity> screen = Robolectric.buildActivity(AudioExtract2Activity.class, intent).setup();
        AudioExtract2Activity activity = screen.get();
        View accompaniment = activity.findViewById(R.id.include2);
        View voice = activity.findViewById(R.id.include3);
        // The voice track, the later of the two, is waited on, so a non-empty name means both
        // tracks are loaded.
        TestMedia.idleUntil(() -> !text(voice, R.id.tv_audio_name).isEmpty());

        String temp = FileUtils.getTempFilePath(activity) + File.separator;
        // Each name is the source's base name, an underscore, that track's menu string and .wav.
        // Index 0 pairs with the accompaniment layout and index 1 with the voice layout.
        String[] names = {"song_" + activity.getString(R.string.vba_menu_25) + ".wav", "song_" + activity.getString(R.string.vba_menu_27) + ".wav"};
        View[] tracks = {accompaniment, voice};
        for (int i = 0; i < tracks.length; i++) {
            assertEquals(names[i], text(tracks[i], R.id.tv_audio_name));
            // Each track file in the temp folder keeps the 3 s length, and its layout shows it as
            // 00:03.
            assertEquals(3.0, TestMedia.duration(temp + names[i]), 0.05);
            assertEquals("00:03", text(tracks[i], R.id.tv_duration_total));
        }

        // Starts the voice track so the save click has something playing to pause.
        voice.findViewById(R.id.iv_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.vocalPlayer.isPlaying());
        activity.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.vocalPlayer.isPlaying());
        screen.destroy();
    }

    @Test
    public void voiceSeparationOfAFileWithNoSoundShowsTheFailureAndLoadsNoTrack() throws Exception {
        String video = TestMedia.video(tmp.getRoot() + "/silent.h264", 2); // a raw video stream: no audio track
        Intent intent = new Intent().putExtra("path", video).putExtra("duration", "2000").putExtra("type", 1);
        ActivityController<AudioExtract2Activity> screen = Robolectric.buildActivity(AudioExtract2Activity.class, intent).setup();
        AudioExtract2Activity activity = screen.get();
        // Waits for that exact toast text, so the assertions run only after the failure is
        // reported.
        TestMedia.idleUntil(() -> activity.getString(R.string.vba_toast_29).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("", text(activity.findViewById(R.id.include2), R.id.tv_audio_name));
        assertEquals("", text(activity.findViewById(R.id.include3), R.id.tv_audio_name));
        screen.destroy();
    }

    @Test
    public void leavingVoiceSeparationWhileItRunsStartsNoFurtherExtraction() throws Exception {
        File song = TestMedia.tone(tmp.getRoot(), "tune.wav", 3);
        FolderMediaStore.register(tmp.getRoot());
        Intent intent = new Intent().putExtra("path", song.getAbsolutePath()).putExtra("duration", "3000").putExtra("type", 1);
        ActivityController<AudioExtract2Activity> screen = Robolectric.buildActivity(AudioExtract2Activity.class, intent).setup();
        // The voice file's path is worked out before destroy. It is the second output, so it would
        // appear only if work went on after leaving.
        File voice = new File(FileUtils.getTempFilePath(screen.get()), "tune_" + screen.get().getString(R.string.vba_menu_27) + ".wav");
        screen.destroy(); // the user backs out while the accompaniment is still being written

        // Polls up to 250 times at 20 ms, about 5 s, idling the looper each round so any posted
        // follow-up could run; the file must still be absent at the end.
        for (int i = 0; i < 250 && !voice.exists(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(voice.exists());
    }
}
