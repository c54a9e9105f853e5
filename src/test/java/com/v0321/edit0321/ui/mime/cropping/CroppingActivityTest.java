/*
 * Checks the cropping screen end to end. The screen opens on a 4 s mp3 with the path and a display
 * duration, the way the works list starts it. The range is set by dragging the start marker and
 * stepping the end back. Saving writes a cropped file recorded as type_cropping. The start and end
 * text views show milliseconds, and that is how the test reads the range.
 */
package com.v0321.edit0321.ui.mime.cropping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.v0321.edit0321.R;
import com.v0321.edit0321.dao.DatabaseManager;
import com.v0321.edit0321.entitys.RecordEntity;
import com.v0321.edit0321.utils.TestMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CroppingActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void keepsTheRangeSetByMarkerAndStepsAndStoresTheWork() throws Exception {
        // A 4 s tone, so the end of the range starts at 4000 ms.
        File mp3 = TestMedia.tone(tmp.getRoot(), "four.mp3", 4);
        // as the works list starts it: the path and a display duration
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CroppingActivity.class)
                .putExtra("path", mp3.getAbsolutePath()).putExtra("duration", "00:04");
        CroppingActivity activity = Robolectric.buildActivity(CroppingActivity.class, intent).setup().get();
        TextView startText = activity.findViewById(R.id.starttext);
        TextView endText = activity.findViewById(R.id.endtext);
        // The end text reads 4000 once the file has been read, so the test waits for that before
        // touching the markers.
        TestMedia.idleUntil(() -> endText.getText().toString().equals("4000"));
        assertEquals("4000", endText.getText().toString());

        // the start marker dragged a quarter of the way along the waveform: 1 s
        activity.findViewById(R.id.waveform).layout(0, 0, 1000, 120);
        View startMarker = activity.findViewById(R.id.startmarker);
        // The marker gets the full down, move, up sequence at x positions 0, 250, 250, as a real
        // drag would deliver it.
        TestMedia.touch(startMarker, MotionEvent.ACTION_DOWN, 0);
        TestMedia.touch(startMarker, MotionEvent.ACTION_MOVE, 250);
        TestMedia.touch(startMarker, MotionEvent.ACTION_UP, 250);
        assertEquals("1000", startText.getText().toString());
        // the end stepped back twice by 500 ms: 3 s
        activity.findViewById(R.id.iv_end_reduce).performClick();
        activity.findViewById(R.id.iv_end_reduce).performClick();
        assertEquals("3000", endText.getText().toString());

        // Saving trims from 1000 ms to 3000 ms and finishes the screen once the work is stored.
        activity.findViewById(R.id.tv_save).performClick();
        TestMedia.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        List<RecordEntity> rows = DatabaseManager.getInstance(activity).getRecordDao().findByFunction("type_cropping");
        assertEquals(1, rows.size());
        // the database outlives the test in this JVM: leave no row for the other tests
        DatabaseManager.getInstance(activity).getRecordDao().delete(rows.get(0));
        // The row is deleted before the duration check, so a failing assertion still leaves the
        // database clean; 3000 − 1000 ms gives 2 s, within 0.05 s.
        assertEquals(2.0, TestMedia.duration(rows.get(0).getPath()), 0.05);
    }
}
