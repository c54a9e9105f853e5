/*
 * create chooses a reader by file extension: readWav walks the RIFF chunks of a 16-bit PCM WAV,
 * and decode runs any other format through MediaExtractor and MediaCodec. Both reduce each sample
 * time to its loudest channel and pass that value to addSample. addSample gathers frames of
 * SAMPLES_PER_FRAME and stores one 0..255 gain per frame. initGains must size the array before the
 * first sample, and endGains must run after the last one so a trailing partial frame is kept.
 */
package com.v0321.edit0321.widget.view.wave02;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The loudness of an audio file, one gain per frame of {@link #SAMPLES_PER_FRAME} samples, for the
 * waveform views. 16-bit PCM WAV is read directly; other formats are decoded with MediaCodec.
 */
public class SoundFile {
    public static final int SAMPLES_PER_FRAME = 1024;

    /**
     * Called with the fraction read so far; returning false ends reading early, and the gains
     * gathered up to then are kept.
     */
    public interface ProgressListener {
        /** Returns false to stop reading. */
        boolean reportProgress(double fractionComplete);
    }

    public static class UnsupportedFileException extends Exception {
        public UnsupportedFileException(String message) {
            super(message);
        }
    }

    private int sampleRate;
    private int channels;
    /**
     * Counts sample times, one per addSample call with all channels merged, so getDurationMillis
     * needs no channel count.
     */
    private long numSamples;
    private int[] frameGains = new int[0];
    private int numFrames;
    /**
     * The frame in progress. frameSum stays within int, because 1024 values of at most 32768 total
     * 33554432.
     */
    private int frameSum, frameCount, frameMax;

    public static SoundFile create(String path, ProgressListener listener)
            throws IOException, UnsupportedFileException {
        File f = new File(path);
        if (!f.exists()) throw new FileNotFoundException(path);
        SoundFile soundFile = new SoundFile();
        // The extension check ignores case, so .WAV also takes the direct path; every other name
        // goes through MediaCodec.
        if (path.toLowerCase().endsWith(".wav")) {
            soundFile.readWav(f, listener);
        } else {
            soundFile.decode(path, listener);
        }
        return soundFile;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getNumFrames() {
        return numFrames;
    }

    /**
     * Returns the internal array, which can be longer than getNumFrames; entries past numFrames
     * stay 0.
     */
    public int[] getFrameGains() {
        return frameGains;
    }

    /** Length in milliseconds. */
    public int getDurationMillis() {
        // Example: 441000 sample times at 44100 Hz give 10000 ms. The long product avoids int
        // overflow.
        return sampleRate == 0 ? 0 : (int) (numSamples * 1000 / sampleRate);
    }

    private void readWav(File f, ProgressListener listener) throws IOException, UnsupportedFileException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(f)))) {
            byte[] head = new byte[12];
            in.readFully(head);
            if (!"RIFF".equals(new String(head, 0, 4)) || !"WAVE".equals(new String(head, 8, 4))) {
                throw new UnsupportedFileException("not a RIFF/WAVE file: " + f);
            }
            int bits = 16;
            byte[] id = new byte[4];
            while (true) {
                in.readFully(id);
                // DataInputStream reads big-endian, so reverseBytes flips the little-endian size,
                // and the mask keeps it unsigned.
                long size = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                String chunk = new String(id);
                if ("fmt ".equals(chunk)) {
                    int format = Short.reverseBytes(in.readShort());
                    channels = Short.reverseBytes(in.readShort());
                    sampleRate = Integer.reverseBytes(in.readInt());
                    // Skips the 4-byte byte rate and the 2-byte block align to reach bits per
                    // sample. The remaining size − 16 bytes are skipped after it.
                    in.skipBytes(6);
                    bits = Short.reverseBytes(in.readShort());
                    in.skipBytes((int) size - 16);
                    if (format != 1 || bits != 16) throw new UnsupportedFileException("only 16-bit PCM wav");
                } else if ("data".equals(chunk)) {
                    if (channels == 0) throw new UnsupportedFileException("no fmt chunk");
                    // Each sample time holds 2 bytes per channel, so a 176400-byte data chunk in
                    // stereo is 44100 sample times.
                    long frames = size / (2L * channels);
                    initGains(frames);
                    byte[] buf = new byte[2 * channels * 4096];
                    long done = 0;
                    while (done < frames) {
                        int n = (int) Math.min(4096, frames - done);
                        in.readFully(buf, 0, n * 2 * channels);
                        ByteBuffer bb = ByteBuffer.wrap(buf, 0, n * 2 * channels).order(ByteOrder.LITTLE_ENDIAN);
                        for (int i = 0; i < n; i++) {
                            int value = 0;
                            for (int c = 0; c < channels; c++) value = Math.max(value, Math.abs(bb.getShort()));
                            addSample(value);
                        }
                        done += n;
                        if (listener != null && !listener.reportProgress((double) done / frames)) break;
                    }
                    endGains();
                    return;
                } else {
                    // RIFF chunks are padded to an even length, so an odd size skips one extra
                    // byte. A file with no data chunk ends with readFully throwing at end of file.
                    in.skipBytes((int) (size + (size & 1)));
                }
            }
        }
    }

    private void decode(String path, ProgressListener listener) throws IOException, UnsupportedFileException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(path);
        MediaFormat format = null;
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat f = extractor.getTrackFormat(i);
            if (f.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                extractor.selectTrack(i);
                format = f;
                break;
            }
        }
        if (format == null) throw new UnsupportedFileException("no audio track in " + path);
        channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        long durationUs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
        // Expected sample count from the container duration. Without a duration this is 0, so
        // initGains uses its minimum and the array grows later as needed.
        initGains(durationUs * sampleRate / 1000000);
        MediaCodec codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        codec.configure(format, null, null, 0);
        codec.start();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        while (true) {
            if (!inputDone) {
                // Waits up to 10 ms for an input buffer; if none is free, the loop goes on to
                // drain output.
                int in = codec.dequeueInputBuffer(10000);
                if (in >= 0) {
                    int size = extractor.readSampleData(codec.getInputBuffer(in), 0);
                    if (size < 0) {
                        // An empty buffer flagged as end of stream tells the codec no more input
                        // follows. Output keeps flowing until that flag comes back.
                        codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                }
            }
            int out = codec.dequeueOutputBuffer(info, 10000);
            // Negative results, such as no buffer ready or a format change, are skipped and the
            // loop tries again.
            if (out >= 0) {
                ByteBuffer pcm = codec.getOutputBuffer(out).order(ByteOrder.LITTLE_ENDIAN);
                pcm.position(info.offset);
                // Reads the output as interleaved 16-bit little-endian samples from info.offset,
                // giving info.size / (2 × channels) sample times per buffer.
                for (int i = 0; i < info.size / (2 * channels); i++) {
                    int value = 0;
                    for (int c = 0; c < channels; c++) value = Math.max(value, Math.abs(pcm.getShort()));
                    addSample(value);
                }
                codec.releaseOutputBuffer(out, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) break;
                if (listener != null && durationUs > 0
                        && !listener.reportProgress((double) info.presentationTimeUs / durationUs)) break;
            }
        }
        codec.stop();
        codec.release();
        extractor.release();
        endGains();
    }

    private void initGains(long expectedSamples) {
        // One slot per expected frame plus one, with at least 16 slots: 441000 samples give 431.
        frameGains = new int[(int) Math.max(16, expectedSamples / SAMPLES_PER_FRAME + 1)];
    }

    private void addSample(int value) {
        numSamples++;
        frameSum += value;
        frameMax = Math.max(frameMax, value);
        if (++frameCount == SAMPLES_PER_FRAME) flushFrame();
    }

    /**
     * Example: a frame with mean 1000 and peak 9000 stores (1000 + 9000) / 2 / 128 = 39. A
     * full-scale frame reaches 256 and is capped at 255.
     */
    private void flushFrame() {
        if (numFrames == frameGains.length) {
            // A full array doubles in size, so an underestimate from initGains only costs a copy.
            int[] grown = new int[frameGains.length * 2];
            System.arraycopy(frameGains, 0, grown, 0, numFrames);
            frameGains = grown;
        }
        // between the mean and the peak of the frame, scaled to 0..255
        frameGains[numFrames++] = Math.min(255, ((frameSum / frameCount) + frameMax) / 2 / 128);
        frameSum = frameCount = frameMax = 0;
    }

    private void endGains() {
        // A trailing partial frame is averaged over its own frameCount, so a short last frame is
        // not diluted.
        if (frameCount > 0) flushFrame();
    }
}
