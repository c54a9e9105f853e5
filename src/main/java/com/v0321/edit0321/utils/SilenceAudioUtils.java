package com.v0321.edit0321.utils;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SilenceAudioUtils {

    private static final int RATE = 44100;
    private static final int CHANNELS = 2;

    /** Writes a silent 16-bit stereo 44.1 kHz WAV of the given length, whatever the path's extension. */
    public static void makeSilenceWav(String path, long durationMs) throws IOException {
        long frames = durationMs * RATE / 1000;
        long dataSize = frames * CHANNELS * 2;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(path))) {
            WavHeader.write(out, RATE, CHANNELS, dataSize);
            byte[] zeros = new byte[8192];
            for (long left = dataSize; left > 0; left -= zeros.length) {
                out.write(zeros, 0, (int) Math.min(zeros.length, left));
            }
        }
    }
}
