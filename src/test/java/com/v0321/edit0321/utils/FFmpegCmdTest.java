package com.v0321.edit0321.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;

import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FFmpegCmdTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void templateIsFilledAndSplitOnSpacesAndMarker() {
        // VolumeAdjustActivity passes an int for %d; the splice screens join extra inputs with the marker.
        assertArrayEquals(new String[]{"ffmpeg", "-i", "a.wav", "-filter:", "volume=-5dB", "-f", "wav", "o.wav"},
                VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -filter: volume=%ddB -f wav %s", "a.wav", -5, "o.wav"));
        assertArrayEquals(new String[]{"ffmpeg", "-i", "a.wav", "-i", "b.wav", "-y", "o.wav"},
                VTBStringUtils.getFFmpegCmd("ffmpeg  -i %s -y %s", "a.wav-789-456--i-789-456-b.wav", "o.wav"));
    }

    /** The splice screens' concat command on two inputs joined with the marker, run by ffmpeg. */
    @Test
    public void executeSyncRunsFfmpegAndReportsProgressAndEnd() throws Exception {
        String a = TestMedia.sine(tmp.getRoot() + "/a.wav", 1);
        String b = TestMedia.sine(tmp.getRoot() + "/b.wav", 2);
        String out = tmp.getRoot() + "/out.mp3";
        String[] cmd = VTBStringUtils.getFFmpegCmd(
                "ffmpeg -i %s -filter_complex [0:0][1:0]concat=n=%s:v=0:a=1[out] -map [out] %s",
                a + "-789-456--i-789-456-" + b, "2", out);
        int[] seen = new int[3];
        new FFmpegHandler(null).executeSync(cmd, new OnHandleListener() {
            @Override
            public void onBegin() {
                seen[0]++;
            }

            @Override
            public void onMsg(@NonNull String msg) {
            }

            @Override
            public void onProgress(int progress, int duration) {
                seen[1] = progress;
            }

            @Override
            public void onEnd(int resultCode, @NonNull String resultMsg) {
                seen[2] = resultCode + 1;
            }
        });
        assertEquals(1, seen[0]);
        assertEquals(100, seen[1]);
        assertEquals("exit code 0", 1, seen[2]);
        assertEquals("mp3", TestMedia.stream(out, "codec_name"));
        assertEquals(3.0, TestMedia.duration(out), 0.1);
    }
}
