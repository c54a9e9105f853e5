package com.v0321.edit0321.ui.mime.audioList;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;

/**
 * Stand-in for the device's MediaStore (the host's part): lists the audio or video files of one folder,
 * with their lengths read by ffprobe, which it also hands to Robolectric's media shadows.
 */
public class FolderMediaStore extends ContentProvider {
    private final File folder;

    private FolderMediaStore(File folder) {
        this.folder = folder;
    }

    public static void register(File folder) {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new FolderMediaStore(folder));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        boolean video = uri.getPath().contains("/video/");
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.TITLE, MediaStore.Audio.AudioColumns.ARTIST, MediaStore.MediaColumns.DURATION,
                MediaStore.MediaColumns.SIZE});
        File[] files = folder.listFiles();
        Arrays.sort(files);
        for (File file : files) {
            if (file.getName().matches(video ? ".*\\.(mp4|3gp|mkv|webm)" : ".*\\.(mp3|wav|m4a|ogg|aac|flac)")) {
                long ms = duration(file.getPath());
                ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "" + ms);
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo((int) ms, 0));
                cursor.addRow(new Object[]{cursor.getCount() + 1, file.getPath(), file.getName(), null, ms, file.length()});
            }
        }
        return cursor;
    }

    private static long duration(String path) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).start();
            String out = new String(p.getInputStream().readAllBytes()).trim();
            p.waitFor();
            return Math.round(Double.parseDouble(out) * 1000);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
