/*
 * Pins how VTBStringUtils.getFFmpegCmd fills a format template and turns the result into an
 * argument array.
 */
package com.v0321.edit0321.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FFmpegCmdTest {

    @Test
    public void templateIsFilledAndSplitOnSpacesAndMarker() {
        // The template's spaces and the marker split arguments. VolumeAdjustActivity passes an int for %d; the splice screens join extra inputs with the marker.
        assertArrayEquals(new String[]{"ffmpeg", "-i", "a.wav", "-filter:a", "volume=-5dB", "-f", "wav", "o.wav"},
                VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -filter:a volume=%ddB -f wav %s", "a.wav", -5, "o.wav"));
        // The double space in the template yields no empty argument. The marker in the first value
        // splits it into a.wav, -i and b.wav, so one %s produces two inputs.
        assertArrayEquals(new String[]{"ffmpeg", "-i", "a.wav", "-i", "b.wav", "-y", "o.wav"},
                VTBStringUtils.getFFmpegCmd("ffmpeg  -i %s -y %s", "a.wav-789-456--i-789-456-b.wav", "o.wav"));
        // A space inside a picked path is the path's own, not a separator.
        assertArrayEquals(new String[]{"ffmpeg", "-i", "/x/my song.mp3", "-i", "b c.wav", "/x/my song.flac"},
                VTBStringUtils.getFFmpegCmd("ffmpeg -i %s %s", "/x/my song.mp3-789-456--i-789-456-b c.wav", "/x/my song.flac"));
    }
}
