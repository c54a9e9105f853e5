/*
 * Records from the microphone into a WAV file on a single shared instance. startRecording writes a
 * placeholder header and starts the AudioRecord and a worker thread. The worker appends PCM until
 * the recording flag drops, and during a pause it reads but discards data. When the loop ends it
 * rewrites the header with the real data length. stopRecording clears the flag, joins the worker,
 * then releases the recorder and reports. Callbacks fire on the caller's thread for start, pause,
 * resume and stop, and on the worker for progress and write errors.
 */
package com.v0321.edit0321.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone as 16-bit PCM into a WAV file at the path given (whatever its extension), with the
 * channel count and sample rate given. The recording thread reports the time recorded and the loudest sample
 * about ten times a second.
 */
public class AudioRecorder {

    private static final AudioRecorder INSTANCE = new AudioRecorder();

    private RecorderContract.RecorderCallback callback;
    private AudioRecord audioRecord;
    private Thread thread;
    private File output;
    /**
     * volatile because callers change these flags while the worker thread reads them in its loop.
     */
    private volatile boolean recording;
    private volatile boolean paused;

    public static AudioRecorder getInstance() {
        return INSTANCE;
    }

    public void setRecorderCallback(RecorderContract.RecorderCallback callback) {
        this.callback = callback;
    }

    public void startRecording(String fullPath, int channelCount, int bitRate, int sampleRate) {
        if (recording) return;
        // Any count other than 2 records mono.
        int channelMask = channelCount == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        // Bytes per frame: two bytes per 16-bit sample for each channel.
        int frame = channelCount * 2;
        // The buffer is the larger of the platform minimum and a tenth of a second, rounded up to
        // whole frames. At 11025 Hz mono that tenth is 2205 bytes, which rounds up to 2206 if it
        // exceeds the minimum.
        int bufferSize = (Math.max(AudioRecord.getMinBufferSize(sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT),
                sampleRate * frame / 10) + frame - 1) / frame * frame; // whole frames only
        output = new File(fullPath);
        RandomAccessFile file;
        try {
            file = new RandomAccessFile(output, "rw");
            // Truncates any earlier file at this path so that no old data sits after the new
            // samples.
            file.setLength(0);
            // Data length 0 is a placeholder; the worker rewrites the header once it knows the
            // byte count.
            file.write(WavHeader.bytes(sampleRate, channelCount, 0));
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelMask,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            audioRecord.startRecording();
        } catch (IOException | RuntimeException e) {
            if (callback != null) callback.onError(new AppException("cannot record to " + fullPath, e));
            return;
        }
        // Set only after the recorder started, so a failure above leaves the instance idle and
        // another start can be tried.
        recording = true;
        paused = false;
        thread = new Thread(() -> record(file, sampleRate, channelCount, bufferSize), "AudioRecorder");
        thread.start();
        if (callback != null) callback.onStartRecord(output);
    }

    private void record(RandomAccessFile file, int sampleRate, int channels, int bufferSize) {
        byte[] buffer = new byte[bufferSize];
        // For example, 44100 Hz stereo gives 176400 bytes per second.
        long bytesPerSecond = (long) sampleRate * channels * 2;
        long start = System.nanoTime();
        long readTotal = 0;
        long kept = 0;
        try {
            while (recording) {
                int n = audioRecord.read(buffer, 0, buffer.length);
                // Empty reads and error codes are skipped without counting or writing anything.
                if (n <= 0) continue;
                readTotal += n;
                // While paused, data is still read and counted in readTotal so that pacing holds,
                // but it is not written, and the reported time freezes.
                if (!paused) {
                    file.write(buffer, 0, n);
                    kept += n;
                    // The time reported is in milliseconds of kept audio: 352800 bytes at 176400
                    // bytes per second gives 2000.
                    if (callback != null) callback.onRecordProgress(kept * 1000 / bytesPerSecond, maxAmplitude(buffer, n));
                }
                // A microphone hands out data as fast as time passes; a source that answers at once is paced.
                long ahead = readTotal * 1000 / bytesPerSecond - (System.nanoTime() - start) / 1000000;
                if (ahead > 0) Thread.sleep(ahead);
            }
            // Runs after stopRecording clears the flag, giving the final header the byte count
            // actually written.
            file.seek(0);
            file.write(WavHeader.bytes(sampleRate, channels, kept));
        } catch (IOException e) {
            if (callback != null) callback.onError(new AppException("recording failed", e));
        } catch (InterruptedException ignored) {
        } finally {
            try {
                file.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static int maxAmplitude(byte[] pcm, int length) {
        int max = 0;
        for (int i = 0; i + 1 < length; i += 2) {
            // Little-endian samples: the low byte is masked, then the high byte is shifted with
            // its sign, and the short cast keeps the result signed. An odd trailing byte is
            // ignored.
            max = Math.max(max, Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8))));
        }
        return max;
    }

    public void pauseRecording() {
        if (!recording || paused) return;
        paused = true;
        if (callback != null) callback.onPauseRecord();
    }

    public void resumeRecording() {
        if (!recording || !paused) return;
        paused = false;
        if (callback != null) callback.onResumeRecord();
    }

    /** Ends the recording and reports the finished file before returning; does nothing when idle. */
    public void stopRecording() {
        if (!recording) return;
        recording = false;
        paused = false;
        try {
            // The join ensures the worker has finished the header and closed the file before the
            // recorder is stopped and onStopRecord reports the file.
            thread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller. The recorder is still stopped and
            // released below.
            Thread.currentThread().interrupt();
        }
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
        if (callback != null) callback.onStopRecord(output);
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isPaused() {
        return paused;
    }
}
