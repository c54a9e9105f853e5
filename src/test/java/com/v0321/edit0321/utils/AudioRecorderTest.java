/*
 * Records from a simulated microphone fed with a generated square wave, and checks AudioRecorder
 * through the same call order RecorderActivity uses. The recorder is a shared instance.
 * startRecording begins writing to the path, and the callback receives progress amplitudes and the
 * stop notification. Pause and resume must leave the paused span out of the file. After stop,
 * ffprobe checks the file's codec, sample rate and length, and a second stop on the idle recorder
 * must not call the callback again.
 */
package com.v0321.edit0321.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.v0321.edit0321.ui.mime.audioList.FolderMediaStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** RecorderActivity's order: start, attach the callback, pause and resume, stop; the pause is left out. */
    @Test
    public void recordsTheMicrophoneUntilStoppedAndReportsTheFileBeforeStopReturns() throws Exception {
        // The microphone hears a loud square wave.
        File square = new File(tmp.getRoot(), "square.wav");
        // A square wave at half of full scale lasting 3 s, longer than the roughly 2 s of wall
        // time spent recording, so the input never runs out.
        TestMedia.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "aevalsrc=0.5*sgn(sin(2*PI*441*t)):s=44100:d=3", square.getPath());
        FolderMediaStore.microphone(square);
        // The .m4a name does not decide the format: the file is checked below to hold 16-bit PCM.
        String path = tmp.getRoot() + "/Record-1.m4a";
        AudioRecorder recorder = AudioRecorder.getInstance();
        // The recorded file is checked below for a 44100 sample rate, matching the last argument
        // here.
        recorder.startRecording(path, 1, 256000, 44100);
        // Atomics make values set inside the callback visible to the test thread, whichever thread
        // the recorder calls it on.
        AtomicReference<File> stopped = new AtomicReference<>();
        AtomicInteger loudest = new AtomicInteger();
        // The callback is attached after recording has started, as in RecorderActivity, so it must
        // still receive the later progress and the stop.
        recorder.setRecorderCallback(new CallbackAdapter() {
            @Override
            public void onStopRecord(File output) {
                stopped.set(output);
            }

            @Override
            public void onRecordProgress(long mills, int amplitude) {
                loudest.set(Math.max(loudest.get(), amplitude));
            }
        });
        assertTrue(recorder.isRecording());
        // Timeline: 1000 ms recorded, 500 ms paused, then 500 ms recorded, so a file that drops
        // the pause lasts about 1.5 s, asserted within 0.25 s.
        Thread.sleep(1000);
        recorder.pauseRecording();
        assertTrue(recorder.isPaused());
        Thread.sleep(500);
        recorder.resumeRecording();
        Thread.sleep(500);
        recorder.stopRecording();

        assertFalse(recorder.isRecording());
        // Checked right after stopRecording with no wait, so onStopRecord must have run before
        // stop returned.
        assertEquals(path, stopped.get().getPath());
        // A sgn wave scaled by 0.5 peaks at half of 16-bit full scale, 0.5 × 32768 = 16384, so the
        // loudest reported amplitude must equal that exactly.
        assertEquals(16384, loudest.get());
        assertEquals("pcm_s16le", TestMedia.stream(path, "codec_name"));
        assertEquals("44100", TestMedia.stream(path, "sample_rate"));
        assertEquals(1.5, TestMedia.duration(path), 0.25);

        stopped.set(null);
        recorder.stopRecording(); // idle: nothing happens, as onDestroy relies on
        assertNull(stopped.get());
    }

    /**
     * Empty implementations of every callback, so the test overrides only stop and progress.
     */
    private static class CallbackAdapter implements RecorderContract.RecorderCallback {
        @Override
        public void onStartRecord(File output) {
        }

        @Override
        public void onPauseRecord() {
        }

        @Override
        public void onResumeRecord() {
        }

        @Override
        public void onStopRecord(File output) {
        }

        @Override
        public void onError(AppException e) {
        }

        @Override
        public void onRecordProgress(long mills, int amplitude) {
        }
    }
}
