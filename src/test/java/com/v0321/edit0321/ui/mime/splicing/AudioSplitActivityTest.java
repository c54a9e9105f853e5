/*
 * Checks that the split screen cuts a 4 s WAV at points added from its seek bar, and records each
 * piece as type_split.
 */
package com.v0321.edit0321.ui.mime.splicing;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.v0321.edit0321.R;
import com.v0321.edit0321.dao.DatabaseManager;
import com.v0321.edit0321.dao.RecordDao;
import com.v0321.edit0321.entitys.RecordEntity;
import com.v0321.edit0321.utils.TestMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioSplitActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void splitsAtTheAddedPointsIntoRecordedPieces() throws Exception {
        File source = TestMedia.tone(tmp.getRoot(), "song.wav", 4);
        Intent intent = new Intent().putExtra("path", source.getAbsolutePath()).putExtra("duration", "00:04");
        AudioSplitActivity activity = Robolectric.buildActivity(AudioSplitActivity.class, intent).setup().get();

        SeekBar bar = activity.findViewById(R.id.seekBar);
        // Points go in as 3000, 1500, 3000 and 0; only 3000 and 1500 are kept.
        for (int at : new int[]{3000, 1500, 3000, 0}) { // a point twice and the start are not added
            bar.setProgress(at);
            activity.findViewById(R.id.tv_add).performClick();
        }
        // Two kept points give three pieces on save.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());
        activity.findViewById(R.id.tv_save).performClick();
        TestMedia.idleUntil(activity::isFinishing);

        RecordDao dao = DatabaseManager.getInstance(activity).getRecordDao();
        List<RecordEntity> pieces = dao.findByFunction("type_split");
        List<Double> lengths = new ArrayList<>();
        // Each row is deleted as its length is read, so no row outlives the test even when a later
        // assertion fails.
        for (RecordEntity piece : pieces) {
            dao.delete(piece); // the database outlives the test
            lengths.add(TestMedia.duration(piece.getPath()));
        }
        Collections.sort(lengths); // 0-1.5 s, 1.5-3 s and 3-4 s, as mp3 frames (0.144 s at 8 kHz) round them
        assertEquals(3, lengths.size());
        // Once sorted, the 1 s tail comes first and the two 1.5 s pieces follow; the 0.2 s
        // tolerance absorbs the frame rounding.
        assertEquals(1.0, lengths.get(0), 0.2);
        assertEquals(1.5, lengths.get(1), 0.2);
        assertEquals(1.5, lengths.get(2), 0.2);
    }
}
