package com.v0321.edit0321.ui.mime.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.v0321.edit0321.R;
import com.v0321.edit0321.dao.DatabaseManager;
import com.v0321.edit0321.dao.RecordDao;
import com.v0321.edit0321.entitys.RecordEntity;
import com.v0321.edit0321.utils.TestMedia;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CoverActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The device's MediaStore holding the one song; it keeps what the screen writes back. */
    static class OneSongStore extends ContentProvider {
        final String path;
        ContentValues updated, insertedArt;

        OneSongStore(String path) {
            this.path = path;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data", "artist", "title", "duration", "_size",
                    "album", "year", "mime_type", "album_id"});
            c.addRow(new Object[]{7, path, "<unknown>", "song", 2000, 1, "old album", null, "audio/x-wav", 3});
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            insertedArt = values;
            return uri;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            updated = values;
            return "7".equals(args[0]) ? 1 : 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @Test
    public void reencodesAtTheGridRateAndWritesTagsAndCoverToTheSongsRow() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String song = TestMedia.sine(tmp.getRoot() + "/song.wav", 2);
        String cover = tmp.getRoot() + "/cover.png";
        new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=c=red:s=32x32", "-frames:v", "1", cover)
                .start().waitFor();
        OneSongStore store = new OneSongStore(song);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(song), MediaFormat.createAudioFormat("audio/raw", 44100, 1), new byte[0]);
        ShadowMediaMetadataRetriever.addMetadata(song, MediaMetadataRetriever.METADATA_KEY_BITRATE, "705600");
        Intent start = new Intent().putExtra("path", song).putExtra("duration", "2000");
        CoverActivity activity = Robolectric.buildActivity(CoverActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View basic = activity.getSupportFragmentManager().getFragments().get(0).requireView();
        ((EditText) basic.findViewById(R.id.tv_title)).setText("new title");
        basic.findViewById(R.id.constraintLayout2).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        ArrayList<Photo> picked = new ArrayList<>();
        picked.add(new Photo(cover, 0));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, EasyPhotosActivity.resultIntent(picked));

        activity.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(com.viterbi.common.R.id.tv_dialog_confirm).performClick();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());

        String out = store.updated.getAsString(MediaStore.Audio.Media.DATA);
        assertTrue(out.endsWith(".wav"));
        assertEquals("8000", TestMedia.stream(out, "sample_rate"));
        assertEquals(2.0, TestMedia.duration(out), 0.1);
        assertEquals("new title", store.updated.getAsString(MediaStore.Audio.AudioColumns.TITLE));
        assertEquals("old album", store.updated.getAsString(MediaStore.Audio.AudioColumns.ALBUM));
        assertEquals(store.updated.getAsLong(MediaStore.Audio.AlbumColumns.ALBUM_ID), store.insertedArt.getAsLong("album_id"));
        assertEquals(cover, store.insertedArt.getAsString(MediaStore.MediaColumns.DATA));
        RecordDao dao = DatabaseManager.getInstance(activity).getRecordDao();
        RecordEntity work = dao.findByFunction("type_cover").get(0);
        assertEquals(out, work.getPath());
        dao.delete(work); // the database outlives this test
    }
}
