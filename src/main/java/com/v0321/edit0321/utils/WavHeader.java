package com.v0321.edit0321.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The 44-byte header of a 16-bit PCM WAV file. */
class WavHeader {

    static void write(OutputStream out, int rate, int channels, long dataSize) throws IOException {
        out.write(bytes(rate, channels, dataSize));
    }

    static byte[] bytes(int rate, int channels, long dataSize) {
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt((int) (36 + dataSize)).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(rate).putInt(rate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
        b.put("data".getBytes()).putInt((int) dataSize);
        return b.array();
    }
}
