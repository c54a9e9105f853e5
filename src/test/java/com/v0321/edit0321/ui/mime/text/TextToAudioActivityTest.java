/*
 * Drives the text-to-audio screen under Robolectric with the local server started and storage
 * permissions granted. One test types Chinese text and saves it. It then checks that the stored
 * record points at an MP3 whose length matches the same text spoken by espeak-ng. The other test
 * plays text twice and then leaves the screen, checking that each new play and the teardown leave
 * the earlier MediaPlayer released. Both tests first wait for the loading dialog to close, because
 * the screen cannot speak until that loading is done.
 */
package com.v0321.edit0321.ui.mime.text;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.EditText;

import com.v0321.edit0321.R;
import com.v0321.edit0321.dao.DatabaseManager;
import com.v0321.edit0321.entitys.RecordEntity;
import com.v0321.edit0321.ui.mime.audioList.FolderMediaStore;
import com.v0321.edit0321.utils.TestMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import remote.RemoteServer;

/** Text to speech as the screen runs it: key, token, then synthesis by the local server, which speaks with espeak-ng. */
@RunWith(RobolectricTestRunner.class)
public class TextToAudioActivityTest {
    /**
     * A fresh folder for each test, holding the reference speech and, in the second test, the
     * folder given to FolderMediaStore.register; JUnit deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();


    @Test
    public void speaksTheTextAndSavesItAsMp3() throws Exception {
        String text = "你好，欢迎使用";
        // The reference recording lives only in the temporary folder. The saved work's length is
        // compared with it rather than with a fixed number, because the length depends on the
        // voice and the text.
        File spoken = new File(tmp.getRoot(), "spoken.wav");
        TestMedia.speech(spoken.getPath(), "cmn+f2", text); // the voice the server gives the default speaker
        // Started before the screen is built, because building the screen is what shows the
        // loading dialog that the wait below depends on.
        RemoteServer.start(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        TextToAudioActivity activity = Robolectric.buildActivity(TextToAudioActivity.class).setup().get();
        TestMedia.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());   // a user waits until the loading dialog goes: key and token have come
        ((EditText) activity.findViewById(R.id.et_context)).setText(text);
        activity.findViewById(R.id.btn_save).performClick();
        // Runs the click's posted work so the confirm dialog is showing; getLatestDialog then
        // returns that dialog, not the loading one that has already closed.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();

        // Synthesis and saving finish off the main thread, so this polls for up to 10 s until a
        // row with the text-to-audio function exists.
        TestMedia.idleUntil(() -> !DatabaseManager.getInstance(activity).getRecordDao().findByFunction("type_text_to_audio").isEmpty());
        List<RecordEntity> rows = DatabaseManager.getInstance(activity).getRecordDao().findByFunction("type_text_to_audio");
        // The row is deleted before any assertion, so a failing check still leaves no record
        // behind for later tests; the entity in rows keeps its path for the checks below.
        DatabaseManager.getInstance(activity).getRecordDao().delete(rows.get(0));
        assertEquals("mp3", TestMedia.stream(rows.get(0).getPath(), "codec_name"));
        // The lengths must agree within 0.1 s; for example, a 2.3 s reference allows 2.2 to 2.4 s
        // in the MP3.
        assertEquals(TestMedia.duration(spoken.getPath()), TestMedia.duration(rows.get(0).getPath()), 0.1);
    }

    @Test
    public void aSecondPlayAndLeavingReleaseThePlayerBefore() throws Exception {
        RemoteServer.start(null);
        FolderMediaStore.register(tmp.getRoot());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created from here on adds its shadow in creation order, so
        // players.get(0) is the first play and get(1) is the second.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        ActivityController<TextToAudioActivity> screen = Robolectric.buildActivity(TextToAudioActivity.class).setup();
        TextToAudioActivity activity = screen.get();
        TestMedia.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) activity.findViewById(R.id.et_context)).setText("hello");
        activity.findViewById(R.id.tv_play).performClick();
        // The first tap must create exactly one player, and that player must reach STARTED once
        // the speech is ready.
        TestMedia.idleUntil(() -> players.size() == 1 && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        activity.findViewById(R.id.tv_play).performClick(); // plays the same speech again
        shadowOf(Looper.getMainLooper()).idle();
        // Two players, not one: the second tap builds a new player instead of restarting the
        // first, and by then the first must be END, the state of a released MediaPlayer.
        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        screen.destroy(); // the user leaves while it plays
        // Destroying the screen must have released the second player as well.
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
    }
}
