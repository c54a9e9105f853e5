package com.smp.soundtouchandroid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.v0321.edit0321.utils.TestMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundStreamFileWriterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** VariableSpeedActivity's export: twice the tempo, three semitones up, written as aac. */
    @Test
    public void doubleTempoHalvesTheDuration() throws Exception {
        String in = TestMedia.sine(tmp.getRoot() + "/in.wav", 4);
        String out = tmp.getRoot() + "/out.aac";
        SoundStreamFileWriter writer = new SoundStreamFileWriter(1, in, out, 2f, 3f);
        Boolean[] finished = {null};
        writer.setFileWritingListener(new SoundStreamFileWriter.FileWritingListener() {
            @Override
            public void onProgressChanged(int track, double progress, long length) {
            }

            @Override
            public void onTrackEnd(int track) {
            }

            @Override
            public void onExceptionThrown(String msg) {
            }

            @Override
            public void onFinishedWriting(boolean success) {
                finished[0] = success;
            }
        });
        Thread thread = new Thread(writer);
        thread.start();
        writer.start();
        thread.join(60000);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.TRUE, finished[0]);
        assertEquals("aac", TestMedia.stream(out, "codec_name"));
        assertEquals(2.0, TestMedia.duration(out), 0.1);
    }
}
