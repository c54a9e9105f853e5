package com.v0321.edit0321.ui.mime.extract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.v0321.edit0321.R;
import com.v0321.edit0321.dao.DatabaseManager;
import com.v0321.edit0321.dao.RecordDao;
import com.v0321.edit0321.entitys.RecordEntity;
import com.v0321.edit0321.utils.TestMedia;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoToAudioActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aRepickedVideoIsExtractedToMp3AtTheDefaultRateAndShown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String first = TestMedia.video(tmp.getRoot() + "/first.mp4", 1);
        String second = TestMedia.video(tmp.getRoot() + "/second.mp4", 3);
        Intent start = new Intent().putExtra("videoPath", first).putExtra("duration", 1000L).putExtra("isEdit", true);
        VideoToAudioActivity activity = Robolectric.buildActivity(VideoToAudioActivity.class, start).setup().get();

        activity.findViewById(R.id.con_01).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        ArrayList<Photo> picked = new ArrayList<>();
        picked.add(new Photo(second, 3000));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, EasyPhotosActivity.resultIntent(picked));
        assertEquals(second, ((TextView) activity.findViewById(R.id.tv_01)).getText().toString());

        activity.findViewById(R.id.tv_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(com.viterbi.common.R.id.tv_dialog_confirm).performClick();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());

        String out = shadowOf(activity).getNextStartedActivity().getStringExtra("path");
        assertTrue(out.endsWith(".mp3"));
        assertEquals("mp3", TestMedia.stream(out, "codec_name"));
        assertEquals("16000", TestMedia.stream(out, "sample_rate"));
        assertEquals(3.0, TestMedia.duration(out), 0.2);
        RecordDao dao = DatabaseManager.getInstance(activity).getRecordDao();
        RecordEntity work = dao.findByType("type_audio").get(0);
        assertEquals(out, work.getPath());
        dao.delete(work); // the database outlives this test
    }
}
