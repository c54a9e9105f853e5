/*
 * Robolectric tests for two waveform-editing widgets: AudioRangeSeekBar, driven by synthetic touch
 * events through TestMedia.touch, and SoundFile feeding WaveformView_1. The seek-bar test lays the
 * view out first, because its pixel-to-value mapping needs a width. It then sets the timeline
 * length and window size before dragging. The sound-file tests write real files into a per-test
 * temporary folder, one a generated tone and one plain text, and check either the duration read
 * back or the rejection.
 */
package com.v0321.edit0321.widget.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import com.v0321.edit0321.utils.TestMedia;
import com.v0321.edit0321.widget.view.wave02.SoundFile;
import com.v0321.edit0321.widget.view.wave02.WaveformView_1;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class WaveViewsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void rangeSeekBarMovesItsWindowByTouchWithinTheTimeline() {
        AudioRangeSeekBar bar = new AudioRangeSeekBar(context);
        bar.layout(0, 0, 400, 40);
        bar.setAbsoluteMaxValue(40);
        bar.setMBetweenAbsoluteValue(10);
        int[] touched = {0};
        bar.setThumbListener(() -> touched[0]++);

        // A 100-pixel drag on a 400-pixel bar spanning 40 units shifts the window by 10, from its
        // starting 0..10 to 10..20.
        TestMedia.touch(bar, MotionEvent.ACTION_DOWN, 50);
        TestMedia.touch(bar, MotionEvent.ACTION_MOVE, 150);
        TestMedia.touch(bar, MotionEvent.ACTION_UP, 150);
        assertEquals(1, touched[0]);
        assertEquals(10f, bar.getSelectedAbsoluteMinValue(), 0.01f);
        assertEquals(20f, bar.getSelectedAbsoluteMaxValue(), 0.01f);

        // Dragging far past the right edge clamps the window so its end stays at the maximum: 40
        // minus the width of 10 gives 30..40.
        TestMedia.touch(bar, MotionEvent.ACTION_DOWN, 0);
        TestMedia.touch(bar, MotionEvent.ACTION_UP, 1000);
        assertEquals(30f, bar.getSelectedAbsoluteMinValue(), 0.01f);
        assertEquals(40f, bar.getSelectedAbsoluteMaxValue(), 0.01f);
    }

    @Test
    public void soundFileReadsTheLengthOfAWavForTheWaveformView() throws Exception {
        File wav = TestMedia.tone(tmp.getRoot(), "three.wav", 3);
        WaveformView_1 view = new WaveformView_1(context);
        view.setSoundFile(SoundFile.create(wav.getAbsolutePath(), null));
        // A three-second tone is expected as 3000 from both getters, so both report milliseconds.
        assertEquals(3000, view.getDuration());
        assertEquals(3000, view.getDurationMillis());
    }

    @Test(expected = SoundFile.UnsupportedFileException.class)
    public void soundFileRefusesAWavThatIsNotRiff() throws Exception {
        File bad = tmp.newFile("bad.wav");
        try (FileOutputStream out = new FileOutputStream(bad)) {
            out.write("not a wave file at all".getBytes());
        }
        SoundFile.create(bad.getAbsolutePath(), null);
    }
}
