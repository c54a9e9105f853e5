/*
 * Serves MediaStore queries from the files of one folder, and gives Robolectric's player,
 * MediaMetadataRetriever, MediaExtractor and AudioRecord the lengths and sound of real files by
 * running ffprobe and ffmpeg. register installs one instance as the MediaStore provider along with
 * a length hook for the player. Each query first scans the folder so that new files get rows, and
 * query, insert, update and delete all work on the same row list under the instance lock. probe
 * and pcm are the shared calls to the external tools, returning null or an empty array when a tool
 * fails.
 */
package com.v0321.edit0321.ui.mime.audioList;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioRecord;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the device's MediaStore and media lengths (the host's part, shared by the start runner and the
 * tests). The provider lists the audio, video and image files of one folder as rows with the columns the app
 * reads, their lengths read by ffprobe; a row keeps the updates made to it, an insert adds a row (a ringtone, an
 * album cover) and returns its uri, and getType answers with a row's MIME type. {@link #register} also gives
 * Robolectric's player the length of any file it opens; {@link Retriever}, registered in robolectric.properties,
 * does the same for MediaMetadataRetriever, and {@link Extractor} gives MediaExtractor a file's tracks, its audio as
 * PCM decoded by ffmpeg. {@link #microphone} makes AudioRecord hear a file's sound.
 */
public class FolderMediaStore extends ContentProvider {
    /**
     * Extra key that each row carries to name its table, such as audio/media, which rows() matches
     * against the uri; it is not in COLUMNS, so a query without a projection never shows it.
     */
    private static final String TABLE = "table";
    /**
     * Projection used when a query passes none; a row that lacks one of these columns yields null
     * for it.
     */
    private static final String[] COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.TITLE, MediaStore.Audio.AudioColumns.ARTIST, MediaStore.Audio.AudioColumns.ALBUM,
            MediaStore.Audio.AudioColumns.ALBUM_ID, MediaStore.Audio.AudioColumns.YEAR, MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE};
    /** What each AudioRecord made while a microphone file is given hears. */
    private static final Map<AudioRecord, Sound> HEARD = new ConcurrentHashMap<>();
    private final File folder;
    /**
     * Rows of every table in insertion order; scanned and inserted rows share the lastId counter,
     * so ids never repeat within one store.
     */
    private final List<ContentValues> rows = new ArrayList<>();
    /**
     * Last id handed out; it starts at 0, so the first row gets 1.
     */
    private long lastId;

    private FolderMediaStore(File folder) {
        this.folder = folder;
    }

    /** Makes the folder the device's media: MediaStore lists it, and the player reads any file's length. */
    public static FolderMediaStore register(File folder) {
        FolderMediaStore store = new FolderMediaStore(folder);
        // Replaces any provider registered for the MediaStore authority, so the latest register
        // call wins.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // The player's source is read from its private field; a content uri is mapped back to
            // its row's file path, and an unknown uri is probed as it stands.
            String path = ReflectionHelpers.getField(source, "dataSource");
            if (path.startsWith("content:")) {
                ContentValues row = store.row(Uri.parse(path));
                path = row == null ? path : row.getAsString(MediaStore.MediaColumns.DATA);
            }
            String seconds = probe(path.replaceFirst("^file://", ""), "duration");
            return seconds == null ? null : new ShadowMediaPlayer.MediaInfo((int) Math.round(Double.parseDouble(seconds) * 1000), 0);
        });
        return store;
    }

    /** A file's format entry ("duration" in seconds, "bit_rate"), as ffprobe reads it; null when it can't. */
    static String probe(String path, String entry) {
        try {
            // csv=p=0 prints only the entry's value; a non-zero exit, or output that is not just
            // digits and dots such as N/A, gives null, so callers can parse the result directly.
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=" + entry, "-of", "csv=p=0", path).start();
            String out = new String(p.getInputStream().readAllBytes()).trim();
            return p.waitFor() == 0 && out.matches("[0-9.]+") ? out : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The file's sound as 16-bit little-endian PCM decoded by ffmpeg, with the options given before the output. */
    static byte[] pcm(String path, String... options) {
        // Options go between the input and the raw s16le output on stdout, for example -ar 16000
        // -ac 1 to resample; stderr is discarded so it can't fill up and stall the process while
        // stdout is read.
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-v", "error", "-i", path));
        command.addAll(Arrays.asList(options));
        command.addAll(Arrays.asList("-f", "s16le", "-"));
        try {
            Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            byte[] out = p.getInputStream().readAllBytes();
            // A failed decode gives an empty array, which Sound then plays as silence.
            return p.waitFor() == 0 ? out : new byte[0];
        } catch (Exception e) {
            return new byte[0];
        }
    }

    /**
     * The microphone hears the file's sound (silence after its end) at the rate and channel count each AudioRecord
     * asks for, as 16-bit PCM; with no file it is silent.
     */
    public static void microphone(File sound) {
        // Forgets earlier recorders, so sounding() only sees those made for this file.
        HEARD.clear();
        if (sound == null) {
            ShadowAudioRecord.clearSource();
            return;
        }
        // Each AudioRecord decodes the file once at its own rate and channel count and keeps its
        // own position, so two recorders each hear the file from the start.
        ShadowAudioRecord.setSourceProvider(record -> HEARD.computeIfAbsent(record, r -> new Sound(
                pcm(sound.getPath(), "-ar", "" + r.getSampleRate(), "-ac", "" + r.getChannelCount()))));
    }

    /** Whether a recording AudioRecord still hears the file's sound, as a user still speaks. */
    public static boolean sounding() {
        // True while any recorder is recording and still has unread PCM; once all the sound is
        // read it is false even though the recorder still runs.
        return HEARD.entrySet().stream().anyMatch(e -> e.getKey().getRecordingState() == AudioRecord.RECORDSTATE_RECORDING
                && e.getValue().position < e.getValue().pcm.length);
    }

    /** The sound one AudioRecord hears: the file's PCM from where it got to, then silence. */
    private static class Sound implements ShadowAudioRecord.AudioRecordSource {
        private final byte[] pcm;
        /**
         * Byte offset into pcm; it is volatile so a read on another thread sees the latest value.
         */
        private volatile int position;

        Sound(byte[] pcm) {
            this.pcm = pcm;
        }

        @Override
        public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
            // Copies what is left, up to size, then zero-fills the rest: with 1000 bytes, position
            // 900 and size 256, 100 bytes are copied and 156 zeros follow, and later reads are all
            // zeros.
            int n = Math.max(0, Math.min(size, pcm.length - position));
            System.arraycopy(pcm, position, buffer, offset, n);
            Arrays.fill(buffer, offset + n, offset + size, (byte) 0);
            position += n;
            // Always reports the full size, so the recorder never sees a short read.
            return size;
        }
    }

    /** Adds a row for each media file of the folder that has none yet, as the device's scanner does. */
    private synchronized void scan() {
        File[] files = folder.listFiles();
        // Sorting by path gives ids in file-name order, so the first file gets the lowest id.
        Arrays.sort(files);
        for (File file : files) {
            String mime = URLConnection.guessContentTypeFromName(file.getName());
            // Skips files whose names give no audio, video or image type, and files already
            // listed, so updates made to a row survive later scans.
            if (mime == null || !mime.matches("(audio|video|image)/.*") || rows.stream().anyMatch(r -> file.getPath().equals(r.getAsString(MediaStore.MediaColumns.DATA)))) {
                continue;
            }
            ContentValues row = new ContentValues();
            // The table comes from the MIME type: audio/x-wav gives audio/media, video/mp4 gives
            // video/media, and any image gives images/media.
            row.put(TABLE, (mime.startsWith("image") ? "images" : mime.substring(0, 5)) + "/media");
            row.put(MediaStore.MediaColumns._ID, ++lastId);
            row.put(MediaStore.MediaColumns.DATA, file.getPath());
            // The title is the name without its last extension, so short.wav becomes short.
            row.put(MediaStore.MediaColumns.TITLE, file.getName().replaceFirst("\\.[^.]*$", ""));
            row.put(MediaStore.MediaColumns.SIZE, file.length());
            row.put(MediaStore.MediaColumns.MIME_TYPE, mime);
            String seconds = mime.startsWith("image") ? null : probe(file.getPath(), "duration");
            // Seconds become rounded milliseconds, so 2.0 gives 2000; images, and files ffprobe
            // can't read, get 0.
            row.put(MediaStore.MediaColumns.DURATION, seconds == null ? 0 : Math.round(Double.parseDouble(seconds) * 1000));
            rows.add(row);
        }
    }

    /** The rows of the uri's table (audio/media, video/media, images/media, audio/albumart), by its id or the selection "column = ?". */
    private synchronized List<ContentValues> rows(Uri uri, String selection, String[] args) {
        List<String> segments = uri.getPathSegments();
        String table = segments.get(1) + "/" + segments.get(2);
        // Album-art rows are matched by album id, the value that insert appends to their uri.
        String key = table.endsWith("albumart") ? MediaStore.Audio.AudioColumns.ALBUM_ID : MediaStore.MediaColumns._ID;
        String value = segments.size() > 3 ? segments.get(3) : null;
        // A selection replaces the uri's id: the column is the text before '=', as in _data = ?,
        // matched against the first argument only.
        if (selection != null && args != null && args.length > 0) {
            key = selection.split("=")[0].trim();
            value = args[0];
        }
        List<ContentValues> found = new ArrayList<>();
        for (ContentValues row : rows) {
            if (table.equals(row.getAsString(TABLE)) && (value == null || value.equals(row.getAsString(key)))) {
                found.add(row);
            }
        }
        return found;
    }

    private ContentValues row(Uri uri) {
        List<ContentValues> found = rows(uri, null, null);
        // Only a uri that names one item gives a row; a table uri gives null even when rows exist.
        return uri.getPathSegments().size() > 3 && !found.isEmpty() ? found.get(0) : null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Scanning on every query lists files added to the folder after register.
        scan();
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : rows(uri, selection, args)) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // Values are taken by column name, so a requested column the row lacks comes back
                // null.
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        // The stored row holds the given values plus the table key and a new id.
        ContentValues row = new ContentValues(values);
        List<String> segments = uri.getPathSegments();
        row.put(TABLE, segments.get(1) + "/" + segments.get(2));
        row.put(MediaStore.MediaColumns._ID, ++lastId);
        rows.add(row);
        boolean art = segments.get(2).equals("albumart");
        // An album-art insert answers with the album id from the values, so a later lookup by that
        // uri finds the row; other tables get the new id.
        return ContentUris.withAppendedId(uri, art ? row.getAsLong(MediaStore.Audio.AudioColumns.ALBUM_ID) : lastId);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] args) {
        List<ContentValues> found = rows(uri, selection, args);
        // Values are merged into each matching row, keeping the fields they don't name, and the
        // count of matched rows is returned.
        found.forEach(row -> row.putAll(values));
        return found.size();
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] args) {
        List<ContentValues> found = rows(uri, selection, args);
        // Removes every match; the ids of removed rows are not reused, since lastId only grows.
        rows.removeAll(found);
        return found.size();
    }

    @Override
    public String getType(Uri uri) {
        ContentValues row = row(uri);
        // Null for a table uri or an unknown id.
        return row == null ? null : row.getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentValues row = row(uri);
        if (row == null) {
            // An unknown uri is reported as a missing file.
            throw new FileNotFoundException(uri.toString());
        }
        // The file is opened read-only whatever mode is asked for.
        return ParcelFileDescriptor.open(new File(row.getAsString(MediaStore.MediaColumns.DATA)), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The retriever's length and bit rate of a file, read by ffprobe where no metadata was added for it. */
    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        private String path;

        @Override
        @Implementation
        protected void setDataSource(String path) {
            // The path is kept so that extractMetadata can fall back to ffprobe.
            this.path = path;
            super.setDataSource(path);
        }

        @Override
        @Implementation
        protected String extractMetadata(int key) {
            // Metadata added through the shadow takes precedence; the fallback runs only when none
            // was added and a path was set.
            String value = super.extractMetadata(key);
            if (value != null || path == null) {
                return value;
            }
            if (key == MediaMetadataRetriever.METADATA_KEY_DURATION) {
                String seconds = probe(path, "duration");
                // Duration comes back as whole milliseconds in text, so 2.5 s gives 2500; bit rate
                // comes back as ffprobe prints it, and other keys stay null.
                return seconds == null ? null : "" + Math.round(Double.parseDouble(seconds) * 1000);
            }
            return key == MediaMetadataRetriever.METADATA_KEY_BITRATE ? probe(path, "bit_rate") : null;
        }
    }

    /**
     * MediaExtractor's tracks of a file that no track was added for, as ffprobe lists its audio and video streams:
     * audio as "audio/raw" with the stream's rate and channels, the file's length and the PCM ffmpeg decodes, which
     * Robolectric's default MediaCodec passes through; video with its codec's MIME type and no data.
     */
    @Implements(MediaExtractor.class)
    public static class Extractor extends ShadowMediaExtractor {
        /**
         * ffprobe codec names mapped to the MIME types that MediaFormat uses; any other codec
         * becomes video/ plus its name.
         */
        private static final Map<String, String> VIDEO_MIMES = Map.of("h264", "video/avc", "hevc", "video/hevc",
                "mpeg4", "video/mp4v-es", "h263", "video/3gpp", "vp8", "video/x-vnd.on2.vp8", "vp9", "video/x-vnd.on2.vp9", "av1", "video/av01");

        @Override
        @Implementation
        protected void setDataSource(String path) {
            super.setDataSource(path);
            // Probes only when the file has no tracks yet; tracks a test added, or a file ffprobe
            // can't read, are left as they are.
            String seconds = getTrackCount() > 0 ? null : probe(path, "duration");
            if (seconds == null) {
                return;   // tracks added by a test, or not a media file: none
            }
            try {
                // Prints one line per stream in key=value fields split by '|', for example
                // index=0|codec_name=aac|codec_type=audio|sample_rate=44100|channels=2|disposition:attached_pic=0.
                Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                        "stream=index,codec_type,codec_name,sample_rate,channels:stream_disposition=attached_pic", "-of", "compact=p=0", path).start();
                for (String line : new String(p.getInputStream().readAllBytes()).trim().split("\n")) {
                    Map<String, String> stream = new HashMap<>();
                    for (String field : line.split("\\|")) {
                        // Splits at the first '=', so a value that contains '=' stays whole.
                        stream.put(field.substring(0, field.indexOf('=')), field.substring(field.indexOf('=') + 1));
                    }
                    if ("audio".equals(stream.get("codec_type"))) {
                        // Audio tracks are raw PCM at the stream's rate and channels; the length
                        // is in microseconds, so 2.0 s gives 2000000, and the data is that stream
                        // alone, decoded by ffmpeg.
                        MediaFormat format = MediaFormat.createAudioFormat("audio/raw", Integer.parseInt(stream.get("sample_rate")), Integer.parseInt(stream.get("channels")));
                        format.setLong(MediaFormat.KEY_DURATION, Math.round(Double.parseDouble(seconds) * 1000000));
                        addTrack(DataSource.toDataSource(path), format, pcm(path, "-map", "0:" + stream.get("index")));
                    } else if ("video".equals(stream.get("codec_type")) && "0".equals(stream.get("disposition:attached_pic"))) {
                        MediaFormat format = new MediaFormat();
                        format.setString(MediaFormat.KEY_MIME, VIDEO_MIMES.getOrDefault(stream.get("codec_name"), "video/" + stream.get("codec_name")));
                        addTrack(DataSource.toDataSource(path), format, new byte[0]);
                    }
                }
                p.waitFor();
            } catch (Exception e) {
                // Any failure to run ffprobe or parse its output is raised from setDataSource.
                throw new IllegalStateException("ffprobe " + path, e);
            }
            // Setting the source again lets this extractor take up the tracks just added for the
            // path.
            super.setDataSource(path);
        }
    }
}
