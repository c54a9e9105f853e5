/*
 * Runs the audio to text screen against a local RemoteServer. recognized starts the server,
 * synthesizes a phrase into a WAV named like a recording, opens the screen on it, and polls until
 * recognized words reach the edit box. One test saves and copies that text, checking the .txt file
 * in the save folder and the clipboard. The other hands the screen a token the server never issued
 * and expects a toast carrying 401, with the box left untouched.
 */
package com.v0321.edit0321.ui.mime.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.EditText;

import com.v0321.edit0321.R;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.TestMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import remote.RemoteServer;

/** Audio to text as the recorder starts it: key, token, 16 kHz PCM, then recognition by the local server. */
@RunWith(RobolectricTestRunner.class)
public class AudioToTextActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Polls up to 1000 times at 20 ms, about 20 s, idling the main looper each round so callbacks
     * posted from background work are delivered; it asserts the condition at the end.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The screen opened on a spoken recording, once the words heard are in the box. */
    private AudioToTextActivity recognized() throws Exception {
        // Started before the screen opens, since recognition begins during setup.
        RemoteServer.start(null);
        // The phrase is spoken with a voice option into a file inside the temporary folder.
        String speech = TestMedia.speech(new File(tmp.getRoot(), "Record-1.wav").getPath(), "en-us+m1", "hello world");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioToTextActivity.class)
                .putExtra("path", speech).putExtra("duration", "00:01");
        AudioToTextActivity activity = Robolectric.buildActivity(AudioToTextActivity.class, intent).setup().get();
        EditText box = activity.findViewById(R.id.et_context);
        waitFor(() -> box.length() > 0);
        return activity;
    }

    @Test
    public void recognizesTheRecordingThenSavesAndCopiesTheText() throws Exception {
        AudioToTextActivity activity = recognized();
        String text = ((EditText) activity.findViewById(R.id.et_context)).getText().toString();
        // Recognition is approximate, so either word suffices, and the failure message shows the
        // text that was heard.
        assertTrue(text, text.contains("hello") || text.contains("world"));

        // Permissions are granted only here, just before the save that writes a file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.tv_save).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // Exactly one .txt file must be in the save folder, holding the box's text verbatim.
        File[] saved = new File(FileUtils.getSavePath(activity)).listFiles((dir, name) -> name.endsWith(".txt"));
        assertEquals(1, saved.length);
        assertEquals(text, Files.readString(saved[0].toPath()));

        activity.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aTokenTheServerNeverIssuedIsRefusedAndTheTextStays() throws Exception {
        AudioToTextActivity activity = recognized();
        EditText box = activity.findViewById(R.id.et_context);
        box.setText("kept");
        activity.getTokenSuccess("not-issued");
        // String.valueOf turns a missing toast into the text null, so the poll goes on instead of
        // throwing.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("401"));
        // A refused token must leave the box's text as it was.
        assertEquals("kept", box.getText().toString());
    }
}
