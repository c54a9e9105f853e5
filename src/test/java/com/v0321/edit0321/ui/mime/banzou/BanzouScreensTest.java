/*
 * Robolectric tests of the save jobs on the banzou screens: blank silence, compression, noise
 * removal, stereo and accompaniment. Most follow one path: tap save, fill the export dialog with a
 * name and a format, wait through TestMedia.idleUntil until the screen finishes or a failure toast
 * appears, then check the written file with TestMedia probes and the RecordDao row the job wrote.
 * Rows are deleted after checking because the database survives between tests, and a later export
 * would otherwise read an old row first. Failure cases feed a file of zero bytes, or a name too
 * long to create. Screens started with a controller are destroyed at the end of each test.
 */
package com.v0321.edit0321.ui.mime.banzou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.v0321.edit0321.R;
import com.v0321.edit0321.dao.DatabaseManager;
import com.v0321.edit0321.dao.RecordDao;
import com.v0321.edit0321.entitys.RecordEntity;
import com.v0321.edit0321.ui.mime.audioList.FolderMediaStore;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.TestMedia;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The save jobs of the screens under ui.mime.banzou, through their layouts' bindings. */
@RunWith(RobolectricTestRunner.class)
public class BanzouScreensTest {
    /**
     * Holds the generated tones and unreadable inputs; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Granted before each test, so every screen is built with read and write storage access
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static Dialog latestDialog() {
        // Idling first lets a dialog that a click posted to the main looper be shown before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The jobs run on an io thread and report back on the main thread, which then closes the screen. */
    private static void idleUntilFinished(Activity activity) throws InterruptedException {
        TestMedia.idleUntil(activity::isFinishing);
    }

    /** Waits for the screen's first step, which names the .wav it wrote. */
    private static void idleUntilWav(TextView name) throws InterruptedException {
        TestMedia.idleUntil(() -> name.getText().toString().endsWith(".wav"));
    }

    /**
     * Saves through the export dialog under the name in the format (tv_wav, tv_mp3...), waits for the screen to
     * close, and checks that the job's row names the file, which it returns.
     */
    private static File export(Activity activity, String name, int format, String function) throws Exception {
        // The order matters: the name and the format must be set before confirm, which starts the
        // job.
        Dialog export = latestDialog();
        ((EditText) export.findViewById(R.id.et_content)).setText(name);
        TextView chosen = export.findViewById(format);
        chosen.performClick();
        export.findViewById(R.id.btn_confirm).performClick();
        idleUntilFinished(activity);
        // The extension is the chosen format's label in lower case, so a label reading FLAC would
        // give quiet.flac in the save folder.
        File saved = new File(FileUtils.getSavePath(activity), name + "." + chosen.getText().toString().toLowerCase());
        RecordDao dao = DatabaseManager.getInstance(activity).getRecordDao();
        // Taking the first row works because each test deletes the row it checked, leaving only
        // the current job's row for that function.
        RecordEntity work = dao.findByFunction(function).get(0);
        assertEquals(saved.getAbsolutePath(), work.getPath());
        dao.delete(work); // the database outlives this test
        return saved;
    }

    /** A file of the given name that no decoder reads. */
    private File corrupt(String name) throws Exception {
        File junk = tmp.newFile(name);
        // Twenty thousand zero bytes carry no audio header, so any decoder rejects the file.
        Files.write(junk.toPath(), new byte[20000]);
        return junk;
    }

    /** A save name too long for the file system (270 bytes), so the encoder cannot open its output. */
    private static final String TOO_LONG = new String(new char[90]).replace("\0", "长");

    /** Exports under the too-long name in the format, waits for the failure toast, and checks the screen stays. */
    private static void exportFails(Activity activity, int format) throws Exception {
        Dialog export = latestDialog();
        ((EditText) export.findViewById(R.id.et_content)).setText(TOO_LONG);
        export.findViewById(format).performClick();
        export.findViewById(R.id.btn_confirm).performClick();
        // The expected toast is read from resources, so the check follows whatever text the string
        // holds.
        String failed = activity.getString(R.string.vba_toast_warn_error_save_02);
        TestMedia.idleUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // A failed save must leave the screen open so the user can retry.
        assertFalse(activity.isFinishing());
    }

    /**
     * Length in seconds, as TestMedia reads it from the file.
     */
    private static double seconds(File media) throws Exception {
        return TestMedia.duration(media.getAbsolutePath());
    }

    @Test
    public void blankSavesSilenceOfTheChosenLengthAndRecordsIt() throws Exception {
        BlankActivity activity = Robolectric.buildActivity(BlankActivity.class).setup().get();

        // 1 min 30 s by default; down to 0 min by the bar, then 3 s less one by the button
        ((SeekBar) activity.findViewById(R.id.seekbar_min)).setProgress(0);
        ((SeekBar) activity.findViewById(R.id.seekbar_second)).setProgress(3);
        // Drops the seconds bar's value from 3 to 2, which the label then shows as 0分2秒.
        activity.findViewById(R.id.iv_second_reduce).performClick();
        assertEquals("0分2秒", ((TextView) activity.findViewById(R.id.tv_02)).getText().toString());

        activity.findViewById(R.id.btn_save).performClick();
        // Uncompressed silence should match the chosen two seconds within 0.05 s.
        assertEquals(2.0, seconds(export(activity, "quiet", R.id.tv_wav, "type_blank")), 0.05);
    }

    @Test
    public void blankSavesTheChosenFormatNotWavUnderItsName() throws Exception {
        BlankActivity activity = Robolectric.buildActivity(BlankActivity.class).setup().get();
        ((SeekBar) activity.findViewById(R.id.seekbar_min)).setProgress(0);
        ((SeekBar) activity.findViewById(R.id.seekbar_second)).setProgress(2);

        activity.findViewById(R.id.btn_save).performClick();
        File flac = export(activity, "quiet", R.id.tv_flac, "type_blank");
        // Checking the codec, not only the extension, shows the data really is flac rather than
        // wav under a .flac name.
        assertEquals("flac", TestMedia.stream(flac.getAbsolutePath(), "codec_name"));
        assertEquals(2.0, seconds(flac), 0.05);
    }

    @Test
    public void compressWritesAnAacOfTheSameLengthAfterConfirming() throws Exception {
        // A two-second tone; the screen receives its length as the string "2000", in milliseconds.
        File source = TestMedia.tone(tmp.getRoot(), "song.wav", 2);
        Intent intent = new Intent().putExtra("path", source.getAbsolutePath()).putExtra("duration", "2000");
        AudioCompressActivity activity = Robolectric.buildActivity(AudioCompressActivity.class, intent).setup().get();
        assertEquals("song.wav", ((TextView) activity.findViewById(R.id.tv_name_02)).getText().toString());

        activity.findViewById(R.id.btn_save).performClick();
        // Saving first asks for confirmation through the common dialog; nothing is written until
        // confirm is tapped.
        latestDialog().findViewById(com.viterbi.common.R.id.tv_dialog_confirm).performClick();
        idleUntilFinished(activity);

        // The compressed file gets a generated name, so it is found by its .aac extension rather
        // than by a name given in a dialog.
        File[] saved = new File(FileUtils.getSavePath(activity)).listFiles((dir, name) -> name.endsWith(".aac"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName(), saved[0].getName().matches("音频压缩\\d{12}\\.aac")); // the name the save makes
        assertEquals(2.0, seconds(saved[0]), 0.25); // aac adds encoder padding
        RecordDao dao = DatabaseManager.getInstance(activity).getRecordDao();
        // Matching on the path instead of taking the first row avoids picking up type_speed rows
        // written by other jobs.
        RecordEntity work = dao.findByFunction("type_speed").stream() // the type the screen records under
                .filter(row -> row.getPath().equals(saved[0].getAbsolutePath())).findFirst().orElseThrow();
        dao.delete(work); // the database outlives this test
    }

    @Test
    public void compressOfAFileFfmpegCannotReadReportsTheFailureAndStays() throws Exception {
        File source = corrupt("song.wav");
        Intent intent = new Intent().putExtra("path", source.getAbsolutePath()).putExtra("duration", "2000");
        AudioCompressActivity activity = Robolectric.buildActivity(AudioCompressActivity.class, intent).setup().get();

        activity.findViewById(R.id.btn_save).performClick();
        latestDialog().findViewById(com.viterbi.common.R.id.tv_dialog_confirm).performClick();
        // The failure toast is the error_04 pattern filled with the job's title string.
        String failed = String.format(activity.getString(R.string.vba_toast_warn_error_04), activity.getString(R.string.vba_text_format_conversion));
        TestMedia.idleUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // A failed compression must leave no .aac in the save folder.
        assertEquals(0, new File(FileUtils.getSavePath(activity)).listFiles((dir, name) -> name.endsWith(".aac")).length);
    }

    @Test
    public void noiseDenoisesOnOpeningThenExportsTheCleanTrackAndRecordsIt() throws Exception {
        File source = TestMedia.tone(tmp.getRoot(), "voice.wav", 2);
        Intent intent = new Intent().putExtra("path", source.getAbsolutePath());
        ActivityController<AudioNoiseActivity> screen = Robolectric.buildActivity(AudioNoiseActivity.class, intent).setup();
        AudioNoiseActivity activity = screen.get();
        // Noise removal starts as soon as the screen opens; tv_name_02 ending in .wav marks that
        // this first step has written its file.
        idleUntilWav(activity.findViewById(R.id.tv_name_02));

        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(2.0, seconds(export(activity, "clean", R.id.tv_mp3, "type_noise")), 0.25); // mp3 adds encoder padding
        screen.destroy(); // stops its progress ticker
    }

    @Test
    public void noiseOfAFileFfmpegCannotReadReportsTheFailureAndHasNothingToSave() throws Exception {
        File source = corrupt("voice.wav");
        Intent intent = new Intent().putExtra("path", source.getAbsolutePath());
        ActivityController<AudioNoiseActivity> screen = Robolectric.buildActivity(AudioNoiseActivity.class, intent).setup();
        AudioNoiseActivity activity = screen.get();
        String failed = String.format(activity.getString(R.string.vba_toast_warn_error_04), activity.getString(R.string.vba_title_07));
        TestMedia.idleUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // An empty name label shows the first step produced nothing, so save has no file to work
        // on.
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_name_02)).getText().toString());

        activity.findViewById(R.id.btn_save).performClick();
        // With nothing produced, save only toasts error_06 and opens no export dialog.
        assertEquals(activity.getString(R.string.vba_toast_warn_error_06), ShadowToast.getTextOfLatestToast());
        screen.destroy();
    }

    @Test
    public void noiseExportThatFfmpegCannotWriteReportsTheFailureAndStays() throws Exception {
        File source = TestMedia.tone(tmp.getRoot(), "voice.wav", 2);
        Intent intent = new Intent().putExtra("path", source.getAbsolutePath());
        ActivityController<AudioNoiseActivity> screen = Robolectric.buildActivity(AudioNoiseActivity.class, intent).setup();
        AudioNoiseActivity activity = screen.get();
        idleUntilWav(activity.findViewById(R.id.tv_name_02));

        activity.findViewById(R.id.btn_save).performClick();
        // The first step succeeded here; only the export fails, because of the overlong name.
        exportFails(activity, R.id.tv_mp3);
        screen.destroy();
    }

    @Test
    public void stereoSavesAMonoFileAsTwoChannelsInTheChosenFormatAndRecordsIt() throws Exception {
        File source = TestMedia.tone(tmp.getRoot(), "mono.wav", 2);
        Intent intent = new Intent().putExtra("path", source.getAbsolutePath()).putExtra("duration", "2000");
        ActivityController<StereoActivity> screen = Robolectric.buildActivity(StereoActivity.class, intent).setup();
        StereoActivity activity = screen.get();
        idleUntilWav(activity.findViewById(R.id.tv_name_02));

        activity.findViewById(R.id.btn_save).performClick();
        File mp3 = export(activity, "wide", R.id.tv_mp3, "type_stereo");
        assertEquals("mp3", TestMedia.stream(mp3.getAbsolutePath(), "codec_name"));
        // ffprobe reports the channel count as text, so two channels read back as "2".
        assertEquals("2", TestMedia.stream(mp3.getAbsolutePath(), "channels"));
        screen.destroy(); // stops its progress ticker
    }

    @Test
    public void stereoOfAFileFfmpegCannotReadReportsTheFailureAndHasNothingToSave() throws Exception {
        File source = corrupt("mono.wav");
        Intent intent = new Intent().putExtra("path", source.getAbsolutePath()).putExtra("duration", "2000");
        ActivityController<StereoActivity> screen = Robolectric.buildActivity(StereoActivity.class, intent).setup();
        StereoActivity activity = screen.get();
        // Same failure path as noise removal, but the toast names this job through vba_toast_11.
        String failed = String.format(activity.getString(R.string.vba_toast_warn_error_04), activity.getString(R.string.vba_toast_11));
        TestMedia.idleUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_name_02)).getText().toString());

        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(activity.getString(R.string.vba_toast_warn_error_06), ShadowToast.getTextOfLatestToast());
        screen.destroy();
    }

    @Test
    public void stereoExportThatFfmpegCannotWriteReportsTheFailureAndStays() throws Exception {
        File source = TestMedia.tone(tmp.getRoot(), "mono.wav", 2);
        Intent intent = new Intent().putExtra("path", source.getAbsolutePath()).putExtra("duration", "2000");
        ActivityController<StereoActivity> screen = Robolectric.buildActivity(StereoActivity.class, intent).setup();
        StereoActivity activity = screen.get();
        idleUntilWav(activity.findViewById(R.id.tv_name_02));

        activity.findViewById(R.id.btn_save).performClick();
        exportFails(activity, R.id.tv_mp3);
        screen.destroy();
    }

    @Test
    public void accompanimentShowsTheLengthPlaysAndItsSaveConfirmsAndCloses() throws Exception {
        File source = TestMedia.tone(tmp.getRoot(), "backing.wav", 3);
        FolderMediaStore.register(tmp.getRoot());
        Intent intent = new Intent().putExtra("path", source.getAbsolutePath());
        ActivityController<AccompanimentActivity> screen = Robolectric.buildActivity(AccompanimentActivity.class, intent).setup();
        AccompanimentActivity activity = screen.get();
        // The length label uses hours, minutes and seconds, so a 3 s tone shows 00:00:03.
        assertEquals("00:00:03", ((TextView) activity.findViewById(R.id.tv_duration)).getText().toString());

        activity.findViewById(R.id.iv_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3000, ((SeekBar) activity.findViewById(R.id.seekBar)).getMax()); // set once the player is prepared

        activity.findViewById(R.id.tv_save).performClick();
        // The save tap alone only opens the confirm dialog; the screen must stay until the dialog
        // is confirmed.
        assertFalse(activity.isFinishing());
        latestDialog().findViewById(com.viterbi.common.R.id.tv_dialog_confirm).performClick();
        assertTrue(activity.isFinishing());
        // This save writes no new file the test checks; it only expects the success toast and the
        // closed screen.
        assertEquals(activity.getString(R.string.vba_toast_warn_success_save), ShadowToast.getTextOfLatestToast());
        screen.destroy();
    }
}
