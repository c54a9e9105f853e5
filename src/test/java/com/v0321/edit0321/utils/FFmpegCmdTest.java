package com.v0321.edit0321.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FFmpegCmdTest {

    @Test
    public void templateIsFilledAndSplitOnSpacesAndMarker() {
        // VolumeAdjustActivity passes an int for %d; the splice screens join extra inputs with the marker.
        assertArrayEquals(new String[]{"ffmpeg", "-i", "a.wav", "-filter:a", "volume=-5dB", "-f", "wav", "o.wav"},
                VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -filter:a volume=%ddB -f wav %s", "a.wav", -5, "o.wav"));
        assertArrayEquals(new String[]{"ffmpeg", "-i", "a.wav", "-i", "b.wav", "-y", "o.wav"},
                VTBStringUtils.getFFmpegCmd("ffmpeg  -i %s -y %s", "a.wav-789-456--i-789-456-b.wav", "o.wav"));
    }
}
