package com.v0321.edit0321.widget.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import com.lhd.audiowave.AudioWaveView;
import com.v0321.edit0321.widget.TestMedia;
import com.v0321.edit0321.widget.view.wave02.SoundFile;
import com.v0321.edit0321.widget.view.wave02.WaveformView_1;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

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

        TestMedia.touch(bar, MotionEvent.ACTION_DOWN, 50);
        TestMedia.touch(bar, MotionEvent.ACTION_MOVE, 150);
        TestMedia.touch(bar, MotionEvent.ACTION_UP, 150);
        assertEquals(1, touched[0]);
        assertEquals(10f, bar.getSelectedAbsoluteMinValue(), 0.01f);
        assertEquals(20f, bar.getSelectedAbsoluteMaxValue(), 0.01f);

        TestMedia.touch(bar, MotionEvent.ACTION_DOWN, 0);
        TestMedia.touch(bar, MotionEvent.ACTION_UP, 1000);
        assertEquals(30f, bar.getSelectedAbsoluteMinValue(), 0.01f);
        assertEquals(40f, bar.getSelectedAbsoluteMaxValue(), 0.01f);
    }

    @Test
    public void audioWaveViewLoadsAFileAndReportsTheRangeDraggedByTouch() throws Exception {
        File wav = TestMedia.tone(tmp.getRoot(), "tone.wav", 2);
        AudioWaveView view = new AudioWaveView(context);
        view.layout(0, 0, 1000, 100);
        List<String> events = new ArrayList<>();
        view.setAudioListener(new AudioWaveView.IAudioListener() {
            public void onLoadingAudio(int ms, boolean unknown) {
            }

            public void onLoadingAudioComplete() {
                events.add("loaded");
            }

            public void onLoadingAudioError(Exception e) {
                events.add("error");
            }
        });
        view.setInteractedListener(new AudioWaveView.IInteractedListener() {
            public void onTouchDownAudioBar(float v, boolean thumb) {
            }

            public void onClickAudioBar(float v, boolean thumb) {
                events.add("click " + Math.round(v));
            }

            public void onTouchReleaseAudioBar(float v, boolean thumb) {
                events.add("release");
            }

            public void onStartFling() {
            }

            public void onStopFling(boolean byForce) {
            }

            public void onAudioBarScaling() {
            }

            public void onProgressThumbChanging(float v, AudioWaveView.ProgressAdjustMode mode) {
            }

            public void onRangerChanging(float v, float opposite, AudioWaveView.AdjustMode mode) {
                events.add("range " + mode);
            }
        });
        view.setAudioPath(wav.getAbsolutePath());
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("loaded", events.get(0));
        assertEquals(2000f, view.getDuration(), 1f);
        assertEquals(2000f, view.getMaxProgress(), 1f);

        // the end thumb sits at the right edge: drag it to the middle
        TestMedia.touch(view, MotionEvent.ACTION_DOWN, 998);
        TestMedia.touch(view, MotionEvent.ACTION_MOVE, 500);
        TestMedia.touch(view, MotionEvent.ACTION_UP, 500);
        assertEquals(1000f, view.getMaxProgress(), 1f);
        assertEquals(0f, view.getMinProgress(), 0f);
        assertTrue(events.contains("range MAX"));
        assertEquals("release", events.get(events.size() - 1));

        // a tap away from the thumbs is a click at that time
        TestMedia.touch(view, MotionEvent.ACTION_DOWN, 250);
        TestMedia.touch(view, MotionEvent.ACTION_UP, 250);
        assertTrue(events.contains("click 500"));
    }

    @Test
    public void soundFileReadsTheLengthOfAWavForTheWaveformView() throws Exception {
        File wav = TestMedia.tone(tmp.getRoot(), "three.wav", 3);
        WaveformView_1 view = new WaveformView_1(context);
        view.setSoundFile(SoundFile.create(wav.getAbsolutePath(), null));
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
