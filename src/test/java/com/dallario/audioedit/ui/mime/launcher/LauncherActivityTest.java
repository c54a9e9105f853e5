/*
 * Robolectric tests of the start flow. consent() builds LauncherActivity, presses a button on its
 * newest dialog and returns the activity that was started, and the agree and disagree tests check
 * that start and the stored consent. The home-screen tests tap a tile, and follow a file picked in
 * AudioListActivity back to a recreated MainActivity.
 */
package com.dallario.audioedit.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.cjmusiccj.dnjcj.R;
import com.dallario.audioedit.ui.mime.main.MainActivity;
import com.v0321.edit0321.ui.mime.audioList.AudioListActivity;
import com.v0321.edit0321.ui.mime.audioList.FolderMediaStore;
import com.v0321.edit0321.ui.mime.banzou.BlankActivity;
import com.v0321.edit0321.ui.mime.cropping.CroppingActivity;
import com.v0321.edit0321.utils.TestMedia;
import com.viterbi.common.util.PrivacyUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The start: consent dialog, then the home screen whose tiles open the function screens. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static Intent consent(int button) {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Takes the newest dialog, which is taken to be the consent dialog the launcher shows
        // during setup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        // Idling runs work posted after the click, so an activity started from a post is recorded
        // before it is read; null means nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void agreeStoresConsentAndOpensHome() {
        Intent main = consent(R.id.tv_permissions_agree);
        assertTrue(PrivacyUtils.isAgreed(RuntimeEnvironment.getApplication()));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void disagreeStoresNothingAndStaysOut() {
        // Robolectric resets the application between tests, so agreement stored by the other test
        // doesn't carry over here.
        assertNull(consent(R.id.tv_permissions_disagree));
        assertFalse(PrivacyUtils.isAgreed(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void blankAudioTileOpensItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tiles = home.findViewById(R.id.rv_two);
        // A measure and a layout make the RecyclerView bind its visible holders; without them,
        // findViewHolderForAdapterPosition finds none. Position 2 is the third tile.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1000, 1000);
        tiles.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(BlankActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A pick that comes back after the home screen was recreated (turned) still opens its function's screen. */
    @Test
    public void pickReturnedToARecreatedHomeOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted so the picker can list the registered folder.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File song = TestMedia.tone(tmp.getRoot(), "song.wav", 3);
        FolderMediaStore.register(tmp.getRoot());
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The tile starts the picker for a result; pick keeps the request code so the result can
        // be delivered later.
        home.get().findViewById(R.id.con_02).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home.get()).getNextStartedActivityForResult();

        // The picker is built from the captured intent, as the system would start it; its rows
        // load asynchronously, hence the wait.
        AudioListActivity picker = Robolectric.buildActivity(AudioListActivity.class, pick.intent).setup().get();
        RecyclerView rows = picker.findViewById(R.id.view_pager).findViewById(R.id.recycler);
        TestMedia.idleUntil(() -> rows.getChildCount() > 0);
        // Recreating before the pick means the result reaches a new MainActivity instance, not the
        // one that made the request.
        home.recreate();
        rows.getChildAt(0).performClick();
        // The result goes to the recreated instance with the original request code, as Android
        // delivers it after a configuration change.
        shadowOf(home.get()).callOnActivityResult(pick.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CroppingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(song.getPath(), opened.getStringExtra("path"));
    }
}
