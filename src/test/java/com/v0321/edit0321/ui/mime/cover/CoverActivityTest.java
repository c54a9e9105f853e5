/*
 * Drives the cover screen under Robolectric with real media made in a temporary folder and
 * registered with the media store through FolderMediaStore.register before the screen opens. Each
 * test opens the screen with open, edits fields on the first fragment's view, then calls save,
 * which clicks save and confirms the dialog. Success shows as the activity finishing and a
 * type_cover row in the record database. Failure shows as a toast, with the screen left open and
 * the song's media store row unchanged. Passing tests delete their record because the database is
 * shared by every test in the same JVM.
 */
package com.v0321.edit0321.ui.mime.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.v0321.edit0321.R;
import com.v0321.edit0321.dao.DatabaseManager;
import com.v0321.edit0321.dao.RecordDao;
import com.v0321.edit0321.entitys.RecordEntity;
import com.v0321.edit0321.ui.mime.audioList.FolderMediaStore;
import com.v0321.edit0321.utils.TestMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CoverActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void reencodesAtTheGridRateAndWritesTagsAndCoverToTheSongsRow() throws Exception {
        // Storage permissions are granted before open, so the screen has them from its first
        // frame; the other two tests here grant none.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A two-second sine WAV, matching the 2000 ms duration extra that open passes.
        String song = TestMedia.sine(tmp.getRoot() + "/song.wav", 2);
        String cover = tmp.getRoot() + "/cover.png";
        // ffmpeg writes one 32x32 red frame as the cover image; waitFor blocks until the process
        // ends, so the picker result names a file that already exists.
        new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=c=red:s=32x32", "-frames:v", "1", cover)
                .start().waitFor();
        // Registered after both files are written so the media store has rows for them; the final
        // cursor queries read those rows.
        FolderMediaStore.register(tmp.getRoot());
        CoverActivity activity = open(song);

        // The first fragment holds the fields this test and the others use: title, cover picker,
        // rate and format.
        View basic = activity.getSupportFragmentManager().getFragments().get(0).requireView();
        ((EditText) basic.findViewById(R.id.tv_title)).setText("new title");
        // Clicking the cover area starts the image picker; its intent is then answered with a
        // one-photo result built the way the picker builds it.
        basic.findViewById(R.id.constraintLayout2).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        ArrayList<Photo> picked = new ArrayList<>();
        picked.add(new Photo(cover, 0));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, EasyPhotosActivity.resultIntent(picked));

        save(activity);
        // Finishing is the sign of a finished save; the failure test shows the screen stays open
        // when conversion does not succeed.
        TestMedia.idleUntil(activity::isFinishing);

        RecordDao dao = DatabaseManager.getInstance(activity).getRecordDao();
        RecordEntity work = dao.findByFunction("type_cover").get(0);
        String out = work.getPath();
        assertTrue(out.endsWith(".wav"));
        // The written file is probed directly: it comes out at 8000 Hz and keeps the source's 2 s
        // length within 0.1 s.
        assertEquals("8000", TestMedia.stream(out, "sample_rate"));
        assertEquals(2.0, TestMedia.duration(out), 0.1);
        // the song's row now points at the new file, with the tags and the cover's album
        ContentResolver resolver = activity.getContentResolver();
        // Both cursors close through try-with-resources; the song row is found by its _data path,
        // which must now equal the output file, and the first album art row is taken as the
        // cover's entry.
        try (Cursor row = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "_data = ?", new String[]{out}, null);
             Cursor art = resolver.query(Uri.parse("content://media/external/audio/albumart"), null, null, null, null)) {
            assertTrue(row.moveToFirst() && art.moveToFirst());
            assertEquals("new title", row.getString(row.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE)));
            // The row's ALBUM_ID must equal the album art row's album_id, which ties the retitled
            // track to the picked cover file.
            assertEquals(art.getLong(art.getColumnIndexOrThrow("album_id")), row.getLong(row.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM_ID)));
            assertEquals(cover, art.getString(art.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
        }
        dao.delete(work); // the database outlives this test
    }

    @Test
    public void aVideoPickedForItsSoundIsReadFromItsAudioTrackAndSavesAsWav() throws Exception {
        // A two-second video whose sound track the screen reads.
        String clip = TestMedia.video(tmp.getRoot() + "/clip.mp4", 2);
        FolderMediaStore.register(tmp.getRoot());
        CoverActivity activity = open(clip);
        View basic = activity.getSupportFragmentManager().getFragments().get(0).requireView();
        // Before any change the rate field shows the source's 44100, so the 8000 checked after
        // saving comes from the re-encode, not the input.
        assertEquals("44100", ((TextView) basic.findViewById(R.id.tv_rate)).getText().toString());

        // pickFormat depends on the order of items in the format popup.
        pickFormat(activity, basic, 0); // WAV
        save(activity);
        TestMedia.idleUntil(activity::isFinishing);

        RecordDao dao = DatabaseManager.getInstance(activity).getRecordDao();
        RecordEntity work = dao.findByFunction("type_cover").get(0);
        assertTrue(work.getPath().endsWith(".wav"));
        assertEquals("8000", TestMedia.stream(work.getPath(), "sample_rate"));
        dao.delete(work); // the database outlives this test
    }

    @Test
    public void aFailedConversionShowsTheErrorAndLeavesTheSongsRow() throws Exception {
        // a song that ffmpeg cannot read
        File broken = new File(tmp.getRoot(), "broken.mp3");
        // Written before register so the media store has a row for it, which the last assertion
        // finds by path.
        Files.write(broken.toPath(), "not a sound".getBytes());
        String song = broken.getAbsolutePath();
        FolderMediaStore.register(tmp.getRoot());
        CoverActivity activity = open(song);
        View basic = activity.getSupportFragmentManager().getFragments().get(0).requireView();

        pickFormat(activity, basic, 4); // M4A
        save(activity);
        // Waits for any toast rather than for finishing, since a failed save leaves the screen
        // open.
        TestMedia.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        // The expected text fills the error template with the cover screen's title string, so the
        // check follows the app's resources rather than fixed wording.
        assertEquals(String.format(activity.getString(R.string.vba_toast_warn_error_05), activity.getString(R.string.vba_title_16)),
                ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The row keyed by the original path still exists: a failed save does not repoint it to an
        // output file.
        try (Cursor row = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "_data = ?", new String[]{song}, null)) {
            assertTrue(row.moveToFirst());
        }
    }

    /**
     * Starts the screen with the path and a duration extra given as a string of milliseconds.
     * Idling the main looper after setup lets posted work such as fragment creation run before
     * tests read views.
     */
    private static CoverActivity open(String path) {
        Intent start = new Intent().putExtra("path", path).putExtra("duration", "2000");
        CoverActivity activity = Robolectric.buildActivity(CoverActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Opens the format popup, then clicks the child at position in the popup's item list; the
     * latest popup window is the one the click just showed.
     */
    private static void pickFormat(CoverActivity activity, View basic, int position) {
        basic.findViewById(R.id.con_format).performClick();
        ViewGroup formats = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.viterbi.common.R.id.ll_popup_items);
        formats.getChildAt(position).performClick();
    }

    /**
     * Clicks save, idles so the confirm dialog gets shown, then confirms in the latest dialog. The
     * conversion runs after this returns, so callers must wait for its outcome.
     */
    private static void save(CoverActivity activity) {
        activity.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(com.viterbi.common.R.id.tv_dialog_confirm).performClick();
    }
}
