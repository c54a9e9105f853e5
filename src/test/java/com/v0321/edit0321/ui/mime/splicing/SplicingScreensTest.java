package com.v0321.edit0321.ui.mime.splicing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lhd.audiowave.AudioWaveView;
import com.v0321.edit0321.R;
import com.v0321.edit0321.dao.DatabaseManager;
import com.v0321.edit0321.entitys.RecordEntity;
import com.v0321.edit0321.utils.TestMedia;
import com.viterbi.common.entity.AudioEntity;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** The two join screens: a clip comes in with the intent, a second from the picker, then export. */
@RunWith(RobolectricTestRunner.class)
public class SplicingScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the screen on clip a, adds clip b through the picker, and returns the two clip views. */
    private static ViewGroup open(Class<? extends Activity> screen, String a, String b) throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("path", a).putExtra("duration", "00:02");
        Activity activity = Robolectric.buildActivity(screen, start).setup().get();
        ViewGroup list = activity.findViewById(R.id.ll_view);
        list.getChildAt(list.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AudioEntity picked = new AudioEntity();
        picked.setPath(b);
        picked.setDuration("00:03");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("audio", picked));
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            AudioWaveView wave = list.getChildAt(i).findViewById(R.id.audioView);
            waitFor(() -> wave.getDuration() > 0);
        }
        return list;
    }

    /** Saves under the given name and returns the stored row of the function. */
    private static RecordEntity export(Activity activity, String function) throws Exception {
        activity.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("joined");
        dialog.findViewById(R.id.btn_confirm).performClick();
        waitFor(activity::isFinishing);
        List<RecordEntity> rows = DatabaseManager.getInstance(activity).getRecordDao().findByFunction(function);
        assertEquals(1, rows.size());
        DatabaseManager.getInstance(activity).getRecordDao().delete(rows.get(0));
        return rows.get(0);
    }

    @Test
    public void splicingTrimsTheFirstClipFadesTheSecondAndJoinsThem() throws Exception {
        String a = TestMedia.sine(new File(tmp.getRoot(), "a.wav").getPath(), 2);
        String b = TestMedia.sine(new File(tmp.getRoot(), "b.wav").getPath(), 3);
        // the fade reads the clip's length through android.media
        ShadowMediaMetadataRetriever.addMetadata(b, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ViewGroup list = open(SplicingActivity.class, a, b);
        // the first clip's end stepped back by 500 ms, the second faded in over 2 s
        list.getChildAt(0).findViewById(R.id.iv_end_reduce).performClick();
        list.getChildAt(1).findViewById(R.id.iv_fade_in_add).performClick();
        list.getChildAt(1).findViewById(R.id.iv_fade_in_add).performClick();
        RecordEntity row = export((Activity) list.getContext(), "type_splicing");
        assertEquals(4.5, TestMedia.duration(row.getPath()), 0.1);
    }

    @Test
    public void audioSplicingJoinsTheClipsWhole() throws Exception {
        String a = TestMedia.sine(new File(tmp.getRoot(), "a.wav").getPath(), 2);
        String b = TestMedia.sine(new File(tmp.getRoot(), "b.wav").getPath(), 3);
        ViewGroup list = open(AudioSplicingActivity.class, a, b);
        RecordEntity row = export((Activity) list.getContext(), "type_splicing");
        assertEquals(5.0, TestMedia.duration(row.getPath()), 0.1);
    }
}
