/*
 * Runs MyMainFragment and VideoTwoListFragment inside a plain AppCompatActivity under Robolectric.
 * Each test taps views by id and checks the shown text, files on disk, the stored switch state,
 * started activities and toasts. host() is the shared setup for the settings-page tests and builds
 * a new activity and fragment on every call, so only state kept in storage, such as the cache
 * directory or the ad switch, carries from one call to the next. After each tap that posts work,
 * the main looper is idled so dialogs and label updates are in place before anything is asserted.
 */
package com.dallario.audioedit.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cjmusiccj.dnjcj.R;
import com.v0321.edit0321.ui.mime.audioList.FolderMediaStore;
import com.v0321.edit0321.utils.TestMedia;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.baseUi.AboutActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings page: cache size and clearing it after confirmation, the personalised-ads switch. */
@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {
    /**
     * A fresh directory per test, removed afterwards; only the extraction test writes its clip
     * here.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * commitNow attaches the fragment synchronously, so its views exist on return; idling then
     * runs whatever the fragment posted while starting, so callers read finished labels and switch
     * states.
     */
    private static AppCompatActivity host() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MyMainFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void clearCacheEmptiesTheCacheOnConfirm() throws Exception {
        // This activity is built but not set up; it only serves to reach the app's cache
        // directory, and the file has to exist before host() so the fragment's size label is not
        // "0KB".
        AppCompatActivity context = Robolectric.buildActivity(AppCompatActivity.class).get();
        File junk = new File(context.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // 64 * 1024 = 65536 bytes, enough for a nonzero size to show.
            out.write(new byte[64 * 1024]);
        }
        AppCompatActivity activity = host();
        TextView size = activity.findViewById(R.id.tv_cache);
        assertNotEquals("0KB", size.getText().toString());

        activity.findViewById(R.id.ll_mine_clear).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Opening the dialog alone must delete nothing; the file goes only after the confirm tap.
        assertTrue(junk.exists());
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        // Idling lets the clearing and the label update run before the file and the text are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(junk.exists());
        assertEquals("0KB", size.getText().toString());
    }

    @Test
    public void adSwitchIsStoredAndShownAgain() {
        AppCompatActivity activity = host();
        CompoundButton adSwitch = activity.findViewById(R.id.st_gxh);
        // The stored value is read rather than assumed, so the test holds whichever way the switch
        // starts.
        boolean before = AdManager.getInstance().isSwitchOn(activity);
        assertEquals(before, adSwitch.isChecked());
        adSwitch.performClick();
        assertEquals(!before, AdManager.getInstance().isSwitchOn(activity));
        // A second host() makes a new fragment, so its checked state can only come from what the
        // click stored.
        assertEquals(!before, ((CompoundButton) host().findViewById(R.id.st_gxh)).isChecked());
    }

    @Test
    public void aboutShowsTheVersion() {
        AppCompatActivity activity = host();
        activity.findViewById(R.id.ll_mine_about_us).performClick();
        // The intent that the about row started is replayed into a real AboutActivity so its
        // version label can be read.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("版本号 1.0", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
    }

    /** The video list's "crop" extracts the sound; if the screen is turned meanwhile, the app says it failed and goes on. */
    @Test
    public void extractionEndingAfterTheScreenTurnedReportsTheFailure() throws Exception {
        // Storage permissions are granted up front so the video list can read the folder without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The clip is written into the temporary folder, which is then registered with
        // FolderMediaStore as the media the list shows.
        TestMedia.video(new File(tmp.getRoot(), "clip.mp4").getPath(), 2);
        FolderMediaStore.register(tmp.getRoot());
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, VideoTwoListFragment.newInstance()).commitNow();
        RecyclerView list = host.get().findViewById(R.id.recycler);
        // The list fills asynchronously; waiting for a first row keeps getChildAt(0) from
        // returning null.
        TestMedia.idleUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.iv_se).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog row starts the extraction, and recreate follows at once so the job is still
        // running when the screen turns.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item_8).performClick();

        // recreate destroys and rebuilds the activity, so host.get() afterwards is the new
        // instance while the job finishes against the old one.
        host.recreate();
        TestMedia.idleUntil(() -> ShadowToast.getLatestToast() != null);
        // ShadowToast keeps the latest toast shown anywhere in the application, so the message is
        // seen even though the screen that started the job is gone.
        assertEquals(host.get().getString(R.string.vba_toast_warn_error_save_03), ShadowToast.getTextOfLatestToast());
    }
}
