/*
 * Robolectric tests of the banzou conversion screens: fade in and out, format conversion, volume,
 * speed and the preview screen. setUp writes a four-second tone and registers the temp folder;
 * open starts a screen with the tone's path and a duration string, whose form differs between
 * screens. Results are checked by running the external ffprobe and ffmpeg programs through probe,
 * meanVolume and frequency, so both must be on the PATH. work reads the job's row, deletes it and
 * returns the file it names. expectFailure checks the opposite case: a toast, no row and no screen
 * opened.
 */
package com.v0321.edit0321.ui.mime.banzou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The conversion jobs under ui.mime.banzou: each saves through its export step and opens the result. */
@RunWith(RobolectricTestRunner.class)
public class ConvertScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Tests that need another input overwrite this before calling open, which reads it at that
     * moment.
     */
    private File source;

    @Before
    public void setUp() throws Exception {
        source = TestMedia.tone(tmp.getRoot(), "song.wav", 4);
        FolderMediaStore.register(tmp.getRoot());
    }

    /**
     * The duration is passed as a string, "4000" in milliseconds for most screens but "00:04" for
     * format conversion.
     */
    private <T extends Activity> T open(Class<T> screen, String duration) {
        Intent intent = new Intent().putExtra("path", source.getAbsolutePath()).putExtra("duration", duration);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Dialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * No format is picked, so the dialog's default applies; the fade and speed tests expect it to
     * write .wav.
     */
    private static void export(String name) {
        Dialog export = latestDialog();
        ((EditText) export.findViewById(R.id.et_content)).setText(name);
        export.findViewById(R.id.btn_confirm).performClick();
    }


    private static void idleUntilFinished(Activity activity) throws InterruptedException {
        TestMedia.idleUntil(activity::isFinishing);
    }

    /** The saved work's row for a job, removed again (the database outlives the test), and its file. */
    private static File work(Activity activity, String function) {
        RecordDao dao = DatabaseManager.getInstance(activity).getRecordDao();
        // The row is deleted at once, but its path is still read from the object already in hand.
        RecordEntity row = dao.findByFunction(function).get(0);
        dao.delete(row);
        return new File(row.getPath());
    }

    static String probe(File media, String entries) throws Exception {
        // csv=p=0 prints bare values separated by commas without section names, for example
        // "flac,4.000000"; trim removes the trailing newline.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0",
                media.getAbsolutePath()).start();
        return new String(p.getInputStream().readAllBytes()).trim();
    }

    /** Mean volume in dB of a stretch of the file, from ffmpeg's volumedetect. */
    static double meanVolume(File media, double from, double length) throws Exception {
        // -ss placed before -i seeks the input, and -t limits how much is measured; volumedetect
        // logs to stderr, which is why the error stream is merged into the stream read below.
        Process p = new ProcessBuilder("ffmpeg", "-v", "info", "-ss", "" + from, "-t", "" + length, "-i",
                media.getAbsolutePath(), "-af", "volumedetect", "-f", "null", "-").redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes());
        // 12 is the length of "mean_volume:"; the number is what follows it, up to "dB".
        String tail = log.substring(log.indexOf("mean_volume:") + 12);
        return Double.parseDouble(tail.substring(0, tail.indexOf("dB")).trim());
    }

    /** The tone's frequency in Hz, from ffmpeg's astats zero-crossing rate. */
    static double frequency(File media) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-v", "info", "-i", media.getAbsolutePath(), "-af", "astats",
                "-f", "null", "-").redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes());
        // astats prints a rate per channel and then an overall one; lastIndexOf takes the overall
        // value, and 20 is the length of "Zero crossings rate:".
        String tail = log.substring(log.lastIndexOf("Zero crossings rate:") + 20).trim();
        // The rate counts crossings per sample, and a sine crosses zero twice per cycle, so the
        // frequency is rate × sample rate / 2; for example 0.02 × 44100 / 2 = 441 Hz.
        return Double.parseDouble(tail.split("\\s")[0]) * Integer.parseInt(probe(media, "stream=sample_rate")) / 2;
    }

    /** Picks the row that shows text in the popup just opened. */
    private static void pick(Activity activity, String text) {
        // Idling lets the popup a click posted be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.viterbi.common.R.id.ll_popup_items);
        // Every row whose text matches is clicked; if none matches, nothing is picked and the
        // later asserts fail.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(text)) {
                rows.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void fadeInOutFadesBothEndsAndOpensTheWork() throws Exception {
        source = TestMedia.tone(tmp.getRoot(), "song.wav", 4.5); // fades end where the clip ends, not at a whole second
        FadeInActivity activity = open(FadeInActivity.class, "4500");
        // The fade out starts at one second, and one tap on iv_start_add raises the fade in.
        assertEquals("1秒", ((TextView) activity.findViewById(R.id.tv_out)).getText().toString());
        activity.findViewById(R.id.iv_start_add).performClick(); // fade in 2 s, fade out 1 s
        activity.findViewById(R.id.btn_save).performClick();
        export("faded");
        idleUntilFinished(activity);

        File saved = work(activity, "type_fadein");
        // With no format chosen the work is written as wav, under the name given in the dialog.
        assertEquals(new File(FileUtils.getSavePath(activity), "faded.wav"), saved);
        assertEquals(4.5, Double.parseDouble(probe(saved, "format=duration")), 0.05);
        // The first half second lies inside the 2 s fade in, so it must be at least 10 dB quieter
        // than the source.
        assertTrue(meanVolume(saved, 0, 0.5) < meanVolume(source, 0, 0.5) - 10);
        // The stretch from 4.1 to 4.4 s lies inside a 1 s fade out ending at 4.5 s, so it must be
        // quieter than the source by more than 6 dB.
        assertTrue(meanVolume(saved, 4.1, 0.3) < meanVolume(source, 4.1, 0.3) - 6);
        // It must also not be nearly silent, which it would be if the fade ended at 4.0 s, before
        // the clip ends.
        assertTrue(meanVolume(saved, 4.1, 0.3) > meanVolume(source, 4.1, 0.3) - 30);
        // A successful save opens the preview screen on the new work.
        assertEquals(AudioShowActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void formatConversionWritesTheChosenFormatAndOpensItFromTheResultButton() throws Exception {
        TransformationActivity activity = open(TransformationActivity.class, "00:04");
        activity.findViewById(R.id.rb_flac).performClick();
        activity.findViewById(R.id.btn_save).performClick();
        // This screen shows a progress dialog and stays open, so the test waits for the row rather
        // than for the screen to finish.
        Dialog progress = latestDialog();
        RecordDao dao = DatabaseManager.getInstance(activity).getRecordDao();
        TestMedia.idleUntil(() -> !dao.findByFunction("type_transformation").isEmpty());
        File saved = work(activity, "type_transformation");
        // A four-second tone converted to flac keeps its length, which ffprobe prints to six
        // decimals.
        assertEquals("flac,4.000000", probe(saved, "stream=codec_name,duration"));
        // The dialog's result button opens the new file, passed as the path extra.
        progress.findViewById(R.id.tv_result).performClick();
        assertEquals(saved.getAbsolutePath(), shadowOf(activity).getNextStartedActivity().getStringExtra("path"));
    }

    @Test
    public void formatConversionShowsTheFormatItUsesAndWritesTheChosenRateAndBitRate() throws Exception {
        TransformationActivity activity = open(TransformationActivity.class, "00:04");
        TextView format = activity.findViewById(R.id.tv_04);
        assertEquals("mp3", format.getText().toString()); // the format the checked radio button uses
        activity.findViewById(R.id.con_04).performClick();
        pick(activity, "flac");
        // Picking from the con_04 popup checks the matching radio button, so the popup and the
        // radio group stay in step.
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_flac)).isChecked());
        activity.findViewById(R.id.rb_mp3).performClick();
        assertEquals("mp3", format.getText().toString());
        activity.findViewById(R.id.con_02).performClick();
        pick(activity, "8000");
        activity.findViewById(R.id.con_03).performClick();
        // ffprobe reports bit_rate in bit/s, so choosing 32 is read back as 32000.
        pick(activity, "32");
        activity.findViewById(R.id.btn_save).performClick();
        RecordDao dao = DatabaseManager.getInstance(activity).getRecordDao();
        TestMedia.idleUntil(() -> !dao.findByFunction("type_transformation").isEmpty());
        assertEquals("mp3,8000,32000", probe(work(activity, "type_transformation"), "stream=codec_name,sample_rate,bit_rate"));
    }

    @Test
    public void aFailedRunShowsTheFailureAndKeepsNoWork() throws Exception {
        source = new File(tmp.getRoot(), "broken.wav");
        // Plain text in a .wav file; every job below must fail to decode it.
        Files.write(source.toPath(), "not a sound".getBytes());
        FadeInActivity fade = open(FadeInActivity.class, "4000");
        fade.findViewById(R.id.btn_save).performClick();
        export("faded");
        // Fade and speed report with save_02, while volume and conversion fill the error_04
        // pattern with their title.
        expectFailure(fade, fade.getString(R.string.vba_toast_warn_error_save_02), "type_fadein");

        VolumeAdjustActivity volume = open(VolumeAdjustActivity.class, "4000");
        volume.findViewById(R.id.iv_start_reduce).performClick();
        volume.findViewById(R.id.btn_save).performClick();
        export("quieter");
        expectFailure(volume, String.format(volume.getString(R.string.vba_toast_warn_error_04),
                volume.getString(R.string.vba_title_14)), "type_volume");

        VariableSpeedActivity speed = open(VariableSpeedActivity.class, "4000");
        speed.findViewById(R.id.rb_05).performClick();
        speed.findViewById(R.id.btn_save).performClick();
        export("faster");
        expectFailure(speed, speed.getString(R.string.vba_toast_warn_error_save_02), "type_speed");

        TransformationActivity conversion = open(TransformationActivity.class, "00:04");
        conversion.findViewById(R.id.btn_save).performClick();
        expectFailure(conversion, String.format(conversion.getString(R.string.vba_toast_warn_error_04),
                conversion.getString(R.string.vba_text_format_conversion)), "type_transformation");
    }

    /**
     * Waits for the toast, then requires that no row was written and no screen was started.
     */
    private static void expectFailure(Activity activity, String toast, String function) throws InterruptedException {
        TestMedia.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(DatabaseManager.getInstance(activity).getRecordDao().findByFunction(function).isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void volumeLowersTheGainByTheChosenDecibels() throws Exception {
        // a song with its album picture, saved as m4a
        source = new File(tmp.getRoot(), "song.mp3");
        // Both inputs are mapped: a four-second 440 Hz sine, and a 32x32 red frame stored as mjpeg
        // and marked as the attached picture.
        TestMedia.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=f=440:d=4", "-f", "lavfi", "-i", "color=c=red:s=32x32:d=0.1",
                "-map", "0", "-map", "1", "-c:v", "mjpeg", "-disposition:v", "attached_pic", source.getPath());
        VolumeAdjustActivity activity = open(VolumeAdjustActivity.class, "4000");
        // Six taps, which the assertion below expects to lower the gain by 6 dB, one decibel per
        // tap.
        for (int i = 0; i < 6; i++) {
            activity.findViewById(R.id.iv_start_reduce).performClick();
        }
        activity.findViewById(R.id.btn_save).performClick();
        latestDialog().findViewById(R.id.tv_m4a).performClick();
        export("quieter");
        idleUntilFinished(activity);

        File saved = work(activity, "type_volume");
        // Measured over the whole four seconds, the work must sit 6 dB below the source within 0.3
        // dB.
        assertEquals(meanVolume(source, 0, 4) - 6, meanVolume(saved, 0, 4), 0.3);
    }

    @Test
    public void speedFromTheSliderShortensTheWork() throws Exception {
        VariableSpeedActivity activity = open(VariableSpeedActivity.class, "4000");
        View speed = activity.findViewById(R.id.seek_speed);
        // Laying the bar out 1000 px wide makes a touch at x = 1000 its far end.
        speed.layout(0, 0, 1000, 100);
        TestMedia.touch(speed, MotionEvent.ACTION_UP, 1000); // 2x
        activity.findViewById(R.id.btn_save).performClick();
        export("faster");
        idleUntilFinished(activity);

        File saved = work(activity, "type_speed");
        assertEquals(new File(FileUtils.getSavePath(activity), "faster.wav"), saved);
        // Four seconds at double speed leave 2 s, within 0.1 s.
        assertEquals(2.0, Double.parseDouble(probe(saved, "format=duration")), 0.1);
    }

    @Test
    public void speedFromTheRadioButtonsShortensTheWorkAtItsPitch() throws Exception {
        VariableSpeedActivity activity = open(VariableSpeedActivity.class, "4000");
        activity.findViewById(R.id.rb_05).performClick(); // 2x, the tone slider left alone
        activity.findViewById(R.id.btn_save).performClick();
        export("faster");
        idleUntilFinished(activity);

        File saved = work(activity, "type_speed");
        assertEquals(2.0, Double.parseDouble(probe(saved, "format=duration")), 0.1);
        // The pitch must stay near the source tone's 440 Hz, within 5 Hz, so the speed-up does not
        // shift it.
        assertEquals(440, frequency(saved), 5);
    }

    @Test
    public void previewPlaysTheWorkAndHandsItToFormatConversion() throws Exception {
        Intent intent = new Intent().putExtra("path", source.getAbsolutePath()).putExtra("isEdit", true);
        AudioShowActivity activity = Robolectric.buildActivity(AudioShowActivity.class, intent).setup().get();
        // Idling lets the player get ready and start, which sets the seek bar's maximum.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("song.wav", ((TextView) activity.findViewById(R.id.tv_audio)).getText().toString());
        assertEquals("00:00:04", ((TextView) activity.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals(4000, ((SeekBar) activity.findViewById(R.id.seekBar)).getMax()); // set once the player is prepared and playing

        activity.findViewById(R.id.tv_05).performClick();
        Intent conversion = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransformationActivity.class.getName(), conversion.getComponent().getClassName());
        // The preview passes its four seconds on in the "00:04" form that format conversion takes.
        assertEquals("00:04", conversion.getStringExtra("duration"));
    }

    @Test
    public void previewsRingtoneChoiceMakesTheFilesRowTheDefaultRingtone() {
        Intent intent = new Intent().putExtra("path", source.getAbsolutePath()).putExtra("isEdit", true);
        AudioShowActivity activity = Robolectric.buildActivity(AudioShowActivity.class, intent).setup().get();
        // tv_04 opens the popup of ringtone types, and its first row is picked.
        activity.findViewById(R.id.tv_04).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow types = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ((ViewGroup) types.getContentView().findViewById(R.id.ll_items)).getChildAt(0).performClick();

        // The default ringtone is read back and its media row queried; that row's DATA column must
        // hold the source file's path.
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE);
        try (Cursor row = activity.getContentResolver().query(ringtone, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(source.getAbsolutePath(), row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
        }
    }
}
