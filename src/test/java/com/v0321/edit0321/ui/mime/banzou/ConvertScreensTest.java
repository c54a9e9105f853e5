package com.v0321.edit0321.ui.mime.banzou;

import static org.junit.Assert.assertEquals;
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

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The conversion jobs under ui.mime.banzou: each saves through its export step and opens the result. */
@RunWith(RobolectricTestRunner.class)
public class ConvertScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File source;

    @Before
    public void setUp() throws Exception {
        source = TestMedia.tone(tmp.getRoot(), "song.wav", 4);
        FolderMediaStore.register(tmp.getRoot());
    }

    private <T extends Activity> T open(Class<T> screen, String duration) {
        Intent intent = new Intent().putExtra("path", source.getAbsolutePath()).putExtra("duration", duration);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Dialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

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
        RecordEntity row = dao.findByFunction(function).get(0);
        dao.delete(row);
        return new File(row.getPath());
    }

    static String probe(File media, String entries) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0",
                media.getAbsolutePath()).start();
        return new String(p.getInputStream().readAllBytes()).trim();
    }

    /** Mean volume in dB of a stretch of the file, from ffmpeg's volumedetect. */
    static double meanVolume(File media, double from, double length) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-v", "info", "-ss", "" + from, "-t", "" + length, "-i",
                media.getAbsolutePath(), "-af", "volumedetect", "-f", "null", "-").redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes());
        String tail = log.substring(log.indexOf("mean_volume:") + 12);
        return Double.parseDouble(tail.substring(0, tail.indexOf("dB")).trim());
    }

    @Test
    public void fadeInOutFadesBothEndsAndOpensTheWork() throws Exception {
        FadeInActivity activity = open(FadeInActivity.class, "4000");
        assertEquals("1秒", ((TextView) activity.findViewById(R.id.tv_out)).getText().toString());
        activity.findViewById(R.id.iv_start_add).performClick(); // fade in 2 s, fade out 1 s
        activity.findViewById(R.id.btn_save).performClick();
        export("faded");
        idleUntilFinished(activity);

        File saved = work(activity, "type_fadein");
        assertEquals(new File(FileUtils.getSavePath(activity), "faded.wav"), saved);
        assertEquals(4.0, Double.parseDouble(probe(saved, "format=duration")), 0.05);
        assertTrue(meanVolume(saved, 0, 0.5) < meanVolume(source, 0, 0.5) - 10);
        assertTrue(meanVolume(saved, 3.6, 0.4) < meanVolume(source, 3.6, 0.4) - 6);
        assertEquals(AudioShowActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void formatConversionWritesTheChosenFormatAndOpensItFromTheResultButton() throws Exception {
        TransformationActivity activity = open(TransformationActivity.class, "00:04");
        activity.findViewById(R.id.rb_flac).performClick();
        activity.findViewById(R.id.btn_save).performClick();
        Dialog progress = latestDialog();
        RecordDao dao = DatabaseManager.getInstance(activity).getRecordDao();
        TestMedia.idleUntil(() -> !dao.findByFunction("type_transformation").isEmpty());
        File saved = work(activity, "type_transformation");
        assertEquals("flac,4.000000", probe(saved, "stream=codec_name,duration"));
        progress.findViewById(R.id.tv_result).performClick();
        assertEquals(saved.getAbsolutePath(), shadowOf(activity).getNextStartedActivity().getStringExtra("path"));
    }

    @Test
    public void volumeLowersTheGainByTheChosenDecibels() throws Exception {
        VolumeAdjustActivity activity = open(VolumeAdjustActivity.class, "4000");
        for (int i = 0; i < 6; i++) {
            activity.findViewById(R.id.iv_start_reduce).performClick();
        }
        activity.findViewById(R.id.btn_save).performClick();
        export("quieter");
        idleUntilFinished(activity);

        File saved = work(activity, "type_volume");
        assertEquals(meanVolume(source, 0, 4) - 6, meanVolume(saved, 0, 4), 0.3);
    }

    @Test
    public void speedFromTheSliderShortensTheWork() throws Exception {
        VariableSpeedActivity activity = open(VariableSpeedActivity.class, "4000");
        View speed = activity.findViewById(R.id.seek_speed);
        speed.layout(0, 0, 1000, 100);
        TestMedia.touch(speed, MotionEvent.ACTION_UP, 1000); // 2x
        activity.findViewById(R.id.btn_save).performClick();
        export("faster");
        idleUntilFinished(activity);

        File saved = work(activity, "type_speed");
        assertEquals(new File(FileUtils.getSavePath(activity), "faster.wav"), saved);
        assertEquals(2.0, Double.parseDouble(probe(saved, "format=duration")), 0.1);
    }

    @Test
    public void previewPlaysTheWorkAndHandsItToFormatConversion() throws Exception {
        Intent intent = new Intent().putExtra("path", source.getAbsolutePath()).putExtra("isEdit", true);
        AudioShowActivity activity = Robolectric.buildActivity(AudioShowActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("song.wav", ((TextView) activity.findViewById(R.id.tv_audio)).getText().toString());
        assertEquals("00:00:04", ((TextView) activity.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals(4000, ((SeekBar) activity.findViewById(R.id.seekBar)).getMax()); // set once the player is prepared and playing

        activity.findViewById(R.id.tv_05).performClick();
        Intent conversion = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransformationActivity.class.getName(), conversion.getComponent().getClassName());
        assertEquals("00:04", conversion.getStringExtra("duration"));
    }

    @Test
    public void previewsRingtoneChoiceMakesTheFilesRowTheDefaultRingtone() {
        Intent intent = new Intent().putExtra("path", source.getAbsolutePath()).putExtra("isEdit", true);
        AudioShowActivity activity = Robolectric.buildActivity(AudioShowActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_04).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow types = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ((ViewGroup) types.getContentView().findViewById(R.id.ll_items)).getChildAt(0).performClick();

        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE);
        try (Cursor row = activity.getContentResolver().query(ringtone, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(source.getAbsolutePath(), row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
        }
    }
}
