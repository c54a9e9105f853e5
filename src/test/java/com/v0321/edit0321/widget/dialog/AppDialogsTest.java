/*
 * Exercises the app's dialogs on a bare AppCompatActivity, driving each one with clicks and
 * touches. The main looper is idled after every step so that posted work has run before the
 * checks. Real files come from TestMedia, so dialogs that cut, render or rename audio run ffmpeg
 * on the host and are waited on with idleUntil. Each test asserts what the listener receives,
 * whether the dialog closes, and which toast appears on refused input.
 */
package com.v0321.edit0321.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.v0321.edit0321.R;
import com.v0321.edit0321.ui.mime.audioList.FolderMediaStore;
import com.v0321.edit0321.ui.mime.splicing.SplicingActivity;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.TestMedia;
import com.v0321.edit0321.widget.dialog.effect.AudioEffectDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDialogsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * A fresh host activity for each test, built in setUp.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Showing and clicking both idle the looper afterwards, so views set up in posted code exist
     * before the test reads them.
     */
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
        // The confirm action deletes the file, so the file's existence shows whether the action
        // ran.
        ConfirmDeleteDialog dialog = new ConfirmDeleteDialog(activity, () -> file.delete());
        show(dialog);
        click(dialog, R.id.tv_cancel);
        assertTrue(file.exists());
        assertFalse(dialog.isShowing());

        // The same dialog is shown again after cancel dismissed it.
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
        // The result control stays hidden while the work is in progress.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_result).getVisibility());

        // At 40% with result 2, a tap on the result control calls nothing.
        dialog.setResult(2);
        click(dialog, R.id.tv_result);
        assertTrue(which.isEmpty());

        show(dialog);
        dialog.setProgress(100);
        // At 100% with result 1, the tap hands 1 to the listener and closes the dialog.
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

    @Test
    public void exportDialogHandsBackTheTypedNameAndChosenFormat() {
        List<String> exported = new ArrayList<>();
        // The listener gets the name and the format separately; the test joins them as name.format
        // so one comparison checks both.
        AudioExportDialog dialog = new AudioExportDialog(activity, "default", (name, format) -> exported.add(name + "." + format));
        show(dialog);
        // WAV is the preselected format.
        assertTrue(dialog.findViewById(R.id.tv_wav).isSelected());

        ((EditText) dialog.findViewById(R.id.et_content)).setText("  ");
        // A blank name is refused with a toast, and the dialog stays open.
        click(dialog, R.id.btn_confirm);
        assertTrue(exported.isEmpty());
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.vba_toast_08), ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.et_content)).setText(" song ");
        click(dialog, R.id.tv_flac);
        assertTrue(dialog.findViewById(R.id.tv_flac).isSelected());
        assertFalse(dialog.findViewById(R.id.tv_wav).isSelected());
        // " song " with FLAC chosen comes back as "song.flac": the name is trimmed and the format
        // follows the last selection.
        click(dialog, R.id.btn_confirm);
        assertEquals(List.of("song.flac"), exported);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void effectDialogRendersTheChosenEffectIntoANewFile() throws Exception {
        File wav = TestMedia.tone(tmp.getRoot(), "voice.wav", 1);
        List<Object> results = new ArrayList<>();
        // The builder is configured after create(), so a listener and a path set afterwards must
        // still reach the dialog.
        AudioEffectDialog.Builder builder = new AudioEffectDialog.Builder(activity);
        AudioEffectDialog dialog = builder.create();
        // Only results coming from the ok view keep their data; anything else is recorded as a
        // marker string that fails the checks below.
        builder.setListener((view, position, data) -> results.add(view.getId() == R.id.ok ? data : "other view"));
        builder.setAudioPath(wav.getAbsolutePath());
        show(dialog);
        RecyclerView effects = dialog.findViewById(R.id.recycler);
        // Picks the second effect in the list.
        effects.getChildAt(1).performClick();
        click(dialog, R.id.ok);
        // Rendering runs off the main thread, so the test waits for the result.
        TestMedia.idleUntil(() -> !results.isEmpty());
        String out = (String) results.get(0);
        // The result must be a new file of real content, over 1000 bytes, and not the input path.
        assertTrue(out, !out.equals(wav.getAbsolutePath()) && new File(out).length() > 1000);
        assertFalse(dialog.isShowing());
    }


    @Test
    public void cropDialogDeletesTheRangeSetByTouchAndPlayhead() throws Exception {
        // A 4 s tone; the seek bar counts milliseconds, so loading is done when its max is 4000.
        File wav = TestMedia.tone(tmp.getRoot(), "four.wav", 4);
        List<Object> results = new ArrayList<>();
        AudioCropDialog.Builder builder = new AudioCropDialog.Builder(activity);
        AudioCropDialog dialog = builder.create();
        builder.setAudioPath(wav.getAbsolutePath());
        builder.setListener((view, position, data) -> results.add(data));
        show(dialog);
        SeekBar seekBar = dialog.findViewById(R.id.seekBar);
        TestMedia.idleUntil(() -> seekBar.getMax() == 4000);
        // a tap on the wave a quarter in moves the playhead and the seek bar there
        View wave = dialog.findViewById(R.id.audioView);
        // A 1000 px wide wave makes x = 250 a quarter of the track: 0.25 × 4000 = 1000 ms.
        wave.layout(0, 0, 1000, 100);
        TestMedia.touch(wave, MotionEvent.ACTION_DOWN, 250);
        TestMedia.touch(wave, MotionEvent.ACTION_UP, 250);
        assertEquals(1000, seekBar.getProgress());
        click(dialog, R.id.tv_set_start);
        seekBar.setProgress(2000);
        // The range is now from 1000 ms to 2000 ms.
        click(dialog, R.id.tv_set_end);
        ((RadioButton) dialog.findViewById(R.id.rb_02)).setChecked(true);
        // With the second option checked, saving removes the 1000–2000 ms range and leaves 4 − 1 =
        // 3 s.
        click(dialog, R.id.tv_save);
        TestMedia.idleUntil(() -> !results.isEmpty());
        assertEquals(3.0, TestMedia.duration((String) results.get(0)), 0.05);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cropDialogPlaysTheTrackAgainAfterItEnds() throws Exception {
        File wav = TestMedia.tone(tmp.getRoot(), "one.wav", 1);
        FolderMediaStore.register(tmp.getRoot());
        AudioCropDialog.Builder builder = new AudioCropDialog.Builder(activity);
        AudioCropDialog dialog = builder.create();
        builder.setAudioPath(wav.getAbsolutePath());
        show(dialog);
        ImageView play = dialog.findViewById(R.id.iv_play);
        click(dialog, R.id.iv_play);
        // 1500 ms of looper time outlasts the 1 s tone, so playback has ended and the icon is back
        // to play.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(R.mipmap.vba_ic_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        // one tap after the end plays it again
        click(dialog, R.id.iv_play);
        // A tap after the end shows the stop icon, meaning playback started again.
        assertEquals(R.mipmap.vba_ic_stop, shadowOf(play.getDrawable()).getCreatedFromResId());
        dialog.dismiss();
    }

    @Test
    public void cropDialogShowsTheFailureWhenTheCutFails() throws Exception {
        File wav = TestMedia.tone(tmp.getRoot(), "song.wav", 2);
        List<Object> results = new ArrayList<>();
        AudioCropDialog.Builder builder = new AudioCropDialog.Builder(activity);
        AudioCropDialog dialog = builder.create();
        builder.setAudioPath(wav.getAbsolutePath());
        builder.setListener((view, position, data) -> results.add(data));
        show(dialog);
        SeekBar seekBar = dialog.findViewById(R.id.seekBar);
        TestMedia.idleUntil(() -> seekBar.getMax() == 2000);
        // the song is loaded; ffmpeg cannot read what the file now holds, so the cut fails
        Files.write(wav.toPath(), "not a sound".getBytes());
        // The expected toast is the vba_toast_warn_error_05 template filled with vba_title_18.
        String failed = String.format(activity.getString(R.string.vba_toast_warn_error_05), activity.getString(R.string.vba_title_18));
        click(dialog, R.id.tv_save);
        // Waits for either outcome, so a cut that wrongly succeeds fails quickly on the checks
        // below instead of timing out.
        TestMedia.idleUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()) || !results.isEmpty());
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertTrue(results.isEmpty());
        // On failure, the dialog stays open and the listener gets nothing.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void editSheetHandsItsToolsTheFormattedLength() throws Exception {
        File wav = TestMedia.tone(tmp.getRoot(), "two.wav", 2);
        FolderMediaStore.register(tmp.getRoot());
        Intent started = null;
        // Each entry gets its own dialog, since a tap may close it. ll_1 runs last, so started
        // ends up holding the splicing screen's intent.
        for (int id : new int[]{R.id.ll_2, R.id.ll_3, R.id.ll_1}) {
            AudioEditDialog dialog = new AudioEditDialog(activity, wav.getAbsolutePath());
            show(dialog);
            click(dialog, id);
            started = shadowOf(activity).getNextStartedActivity();
            // The 2 s tone is passed on as "00:02" under "duration".
            assertEquals("00:02", started.getStringExtra("duration"));
        }
        // the last, the splicing screen, shows the clip's length as given
        SplicingActivity splicing = Robolectric.buildActivity(SplicingActivity.class, started).setup().get();
        assertEquals("00:02", ((TextView) splicing.findViewById(R.id.tv_duration)).getText().toString());
    }

    @Test
    public void fileNameDialogRefusesDotsAndTakenNamesAndHandsBackTheName() throws Exception {
        // An existing taken.mp3 in the save folder makes "taken" a clash, because the dialog was
        // given mp3 as its extension.
        new File(FileUtils.getSavePath(activity), "taken.mp3").createNewFile();
        List<Object> names = new ArrayList<>();
        FileNameInputDialog.Builder builder = new FileNameInputDialog.Builder(activity);
        FileNameInputDialog dialog = builder.create();
        builder.setFileName("old", "mp3").setItemClickListener((v, position, data) -> names.add(data));
        show(dialog);
        EditText name = dialog.findViewById(R.id.et_filename);
        name.setText("a.b");
        // A dot in the name is refused with toast 41.
        click(dialog, R.id.tv_yes);
        assertEquals(activity.getString(R.string.vba_toast_41), ShadowToast.getTextOfLatestToast());
        name.setText("taken");
        click(dialog, R.id.tv_yes);
        // A name whose file already exists is refused with toast 43, and nothing is handed back.
        assertEquals(activity.getString(R.string.vba_toast_43), ShadowToast.getTextOfLatestToast());
        assertTrue(names.isEmpty());
        name.setText("fresh");
        click(dialog, R.id.tv_yes);
        // The accepted name comes back without the extension, and the dialog closes.
        assertEquals(List.of("fresh"), names);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void moreMenuRenamesTheWorkThroughTheRenameDialogAndTellsTheListener() throws Exception {
        File wav = TestMedia.tone(tmp.getRoot(), "old.wav", 1);
        List<String> renamed = new ArrayList<>();
        AudioMoreDialog more = new AudioMoreDialog(activity, wav.getAbsolutePath(), new AudioMoreDialog.AudioActionListener() {
            public void onVideoClick(View view, String title, String url) {
            }

            public void onDelete(String path) {
            }

            public void onRename(String oldPath, String newPath) {
                renamed.add(oldPath + ">" + newPath);
            }
        });
        show(more);
        // The first menu item closes the menu and opens AudioRenameDialog, prefilled with the
        // current file name.
        click(more, R.id.tv_item_1);
        assertFalse(more.isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AudioRenameDialog);
        assertEquals("old.wav", ((EditText) dialog.findViewById(R.id.et_name)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_name)).setText("new.wav");
        click(dialog, R.id.tv_save);
        File renamedFile = new File(tmp.getRoot(), "new.wav");
        // The renamed file in the same folder still probes as 1 s, so the content moved with the
        // name.
        assertEquals("1.000000", probe(renamedFile));
        assertFalse(wav.exists());
        // The listener receives the old and new absolute paths.
        assertEquals(List.of(wav.getAbsolutePath() + ">" + renamedFile.getAbsolutePath()), renamed);
        assertFalse(dialog.isShowing());
    }

    /**
     * Reads only ffprobe's stdout, where csv=p=0 prints the bare duration, for example "1.000000".
     */
    private static String probe(File media) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
                media.getAbsolutePath()).start();
        return new String(p.getInputStream().readAllBytes()).trim();
    }
}
