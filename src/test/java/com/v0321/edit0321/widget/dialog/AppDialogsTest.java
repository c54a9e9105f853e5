package com.v0321.edit0321.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.v0321.edit0321.R;
import com.v0321.edit0321.widget.TestMedia;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDialogsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        TestMedia.registerBindings();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void show(Dialog dialog) {
        dialog.show();
        ShadowLooper.idleMainLooper();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void confirmDeleteDeletesOnlyOnConfirm() throws Exception {
        File file = tmp.newFile("song.wav");
        ConfirmDeleteDialog dialog = new ConfirmDeleteDialog(activity, () -> file.delete());
        show(dialog);
        click(dialog, R.id.tv_cancel);
        assertTrue(file.exists());
        assertFalse(dialog.isShowing());

        show(dialog);
        click(dialog, R.id.tv_confirm);
        assertFalse(file.exists());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void waveLoadingDialogOffersTheResultOnlyAfterSuccess() {
        List<Integer> which = new ArrayList<>();
        WaveLoadingDialog dialog = new WaveLoadingDialog(activity, (d, w) -> which.add(w));
        show(dialog);
        dialog.setTips("tips");
        dialog.setProgress(40);
        assertEquals("40%", ((TextView) dialog.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_result).getVisibility());

        dialog.setResult(2);
        click(dialog, R.id.tv_result);
        assertTrue(which.isEmpty());

        show(dialog);
        dialog.setProgress(100);
        dialog.setResult(1);
        click(dialog, R.id.tv_result);
        assertEquals(List.of(1), which);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pathDialogShowsThePath() {
        AudioPathDialog dialog = new AudioPathDialog(activity, "/sdcard/a.mp3");
        show(dialog);
        String text = ((TextView) dialog.findViewById(R.id.tv_path)).getText().toString();
        assertTrue(text, text.endsWith("/sdcard/a.mp3"));
        click(dialog, R.id.tv_ok);
        assertFalse(dialog.isShowing());
    }
}
