/*
 * Plays short sine WAV files through AudioPlayerController bound to the real player layout. The
 * tests check the seek bar, the labels and the playing state as the play button is tapped. Each
 * test writes its files into a temporary folder, registers it with FolderMediaStore, loads one
 * file with its display duration and plays for a span with playFor. Progress moves with both the
 * shadow clock and a timer that ticks in real time, so progress checks accept a 500 ms window
 * above the expected position. Every test ends with release so playback stops before the next
 * test.
 */
package com.v0321.edit0321.audio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaLayoutAudioPlayerBinding;
import com.v0321.edit0321.databinding.VbaLayoutAudioPlayerBindingImpl;
import com.v0321.edit0321.media.audio.player.presenter.PlayerPresenter;
import com.v0321.edit0321.ui.mime.audioList.FolderMediaStore;
import com.v0321.edit0321.utils.TestMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerControllerTest {

    /**
     * A fresh folder per test holds the generated WAV files and is removed afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The format screen's player: play from the button, the bar and time follow, the button pauses. */
    @Test
    public void playButtonPlaysThroughSoundTouchPlayerAndBarFollows() throws Exception {
        // The 4 passed to TestMedia.sine is the length in seconds, matching the "00:04" label
        // handed to loadAudio.
        String path = TestMedia.sine(tmp.getRoot() + "/song.wav", 4);
        FolderMediaStore.register(tmp.getRoot());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VbaLayoutAudioPlayerBinding binding = player(activity);
        // A one-element array lets the lambda count calls while the local stays effectively final.
        int[] played = {0};
        // AudioExtract2Activity hands a PlayerPresenter.PlayListener to the controller.
        AudioPlayerController controller = new AudioPlayerController(activity, binding,
                (PlayerPresenter.PlayListener) () -> played[0]++);
        controller.loadAudio(path, "00:04");
        // Flushes pending data binding so the name and bar maximum set by loadAudio are visible
        // before they are read.
        binding.executePendingBindings();
        // The bar counts milliseconds: 4 s × 1000 = 4000.
        assertEquals(4000, binding.seekBar.getMax());
        assertEquals("song.wav", binding.tvAudioName.getText().toString());

        binding.ivPlay.performClick();
        // The listener fires exactly once for the single play tap.
        assertEquals(1, played[0]);
        assertTrue(controller.isPlaying());
        playFor(2);
        int progress = binding.seekBar.getProgress(); // the shadow clock, give or take the timer's tick
        // After 2 s of shadow time the bar reads 2000 ms plus at most the part of a tick that has
        // passed, hence from 2000 up to but not including 2500.
        assertTrue("progress " + progress, progress >= 2000 && progress < 2500);
        assertEquals("00:02", binding.tvCurrentTotal.getText().toString());

        binding.ivPlay.performClick();
        assertFalse(controller.isPlaying());
        controller.release();
    }

    /** The player layout's binding, as the app's binding mapper builds it. */
    private static VbaLayoutAudioPlayerBinding player(Activity activity) {
        // The layout is inflated without a parent and attached by setContentView, so its views
        // live inside the activity's window.
        VbaLayoutAudioPlayerBinding binding = new VbaLayoutAudioPlayerBindingImpl(null,
                activity.getLayoutInflater().inflate(R.layout.vba_layout_audio_player, null));
        activity.setContentView(binding.getRoot());
        return binding;
    }

    /** Plays for that long on the shadow clock, then lets the controller's one-second timer tick. */
    private static void playFor(int seconds) throws InterruptedException {
        // idleFor moves the shadow clock forward by the span. The real 1200 ms sleep, longer than
        // one second, lets a timer running outside the shadow clock tick at least once. The final
        // idle runs what that tick posted to the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A second file loaded after the first has played is the one that plays next. */
    @Test
    public void aNewlyLoadedFilePlaysInsteadOfTheOldOne() throws Exception {
        String first = TestMedia.sine(tmp.getRoot() + "/first.wav", 3);
        String second = TestMedia.sine(tmp.getRoot() + "/second.wav", 8);
        FolderMediaStore.register(tmp.getRoot());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VbaLayoutAudioPlayerBinding binding = player(activity);
        // Built without a listener, through the two-argument constructor.
        AudioPlayerController controller = new AudioPlayerController(activity, binding);
        controller.loadAudio(first, "00:03");
        binding.executePendingBindings();
        binding.ivPlay.performClick();
        playFor(1);
        // The first file is paused after 1 s, before the second is loaded.
        binding.ivPlay.performClick();

        controller.loadAudio(second, "00:08");
        binding.ivPlay.performClick();
        // Five seconds on the second file: the 3 s first file would have ended by now, while the 8
        // s second one is still going.
        playFor(5);
        // the 3 s file would have ended by now
        assertTrue(controller.isPlaying());
        int progress = binding.seekBar.getProgress();
        // A position from 5000 to 5500 ms shows the count restarted with the second file, rather
        // than going on from the first file's 1 s.
        assertTrue("progress " + progress, progress >= 5000 && progress < 5500);
        controller.release();
    }

    /** A released controller given its audio again plays it from the button, and the bar follows again. */
    @Test
    public void playsAgainAfterReleaseAndLoad() throws Exception {
        String path = TestMedia.sine(tmp.getRoot() + "/song.wav", 4);
        FolderMediaStore.register(tmp.getRoot());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VbaLayoutAudioPlayerBinding binding = player(activity);
        AudioPlayerController controller = new AudioPlayerController(activity, binding);
        controller.loadAudio(path, "00:04");
        binding.executePendingBindings();
        binding.ivPlay.performClick();
        assertTrue(controller.isPlaying());
        // The same controller is reused after release, so the next loadAudio and tap have to work
        // on a released controller.
        controller.release();

        controller.loadAudio(path, "00:04");
        binding.ivPlay.performClick();
        assertTrue(controller.isPlaying());
        playFor(2);
        int progress = binding.seekBar.getProgress();
        assertTrue("progress " + progress, progress >= 2000 && progress < 2500);
        assertEquals("00:02", binding.tvCurrentTotal.getText().toString());
        controller.release();
    }
}
