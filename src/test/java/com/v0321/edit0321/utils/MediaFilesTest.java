/*
 * Covers three helpers the media screens rely on. SilenceAudioUtils writes silent audio of a given
 * length. VTBStringUtils.insert stores a finished work in the record table, where both the type
 * query and the function query find it. CacheUtils reports and clears the size of the internal and
 * external cache folders. The record test removes its row at the end, because the database is
 * shared across tests.
 */
package com.v0321.edit0321.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.v0321.edit0321.dao.DatabaseManager;
import com.v0321.edit0321.dao.RecordDao;
import com.v0321.edit0321.entitys.RecordEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaFilesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Robolectric's application, shared by the file helpers and the database.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** BlankActivity names the file with any extension; the content is a WAV of the length asked. */
    @Test
    public void makeSilenceWavWritesSilenceOfTheLengthAsked() throws Exception {
        String path = tmp.getRoot() + "/blank.mp3";
        // The length is given in milliseconds: 2500 becomes 2.5 s, checked within 0.01 s.
        SilenceAudioUtils.makeSilenceWav(path, 2500);
        assertEquals(2.5, TestMedia.duration(path), 0.01);
        assertEquals("pcm_s16le", TestMedia.stream(path, "codec_name"));
    }

    /** A saved work is stored as type_audio with its function, so both works tabs find it. */
    @Test
    public void insertedWorkIsFoundByTypeAndFunction() throws Exception {
        // A 2 s tone written inside the app's save path, where saved works are kept.
        String path = TestMedia.sine(FileUtils.getSavePath(context) + "/work.wav", 2);
        VTBStringUtils.insert(context, path, "type_volume");

        RecordDao dao = DatabaseManager.getInstance(context).getRecordDao();
        List<RecordEntity> works = dao.findByType("type_audio");
        assertEquals(1, works.size());
        RecordEntity work = works.get(0);
        assertEquals(path, work.getPath());
        assertEquals("work.wav", work.getName());
        // The duration is stored as mm:ss text, so the 2 s tone becomes "00:02".
        assertEquals("00:02", work.getDuration());
        assertEquals("type_volume", work.getFunction());
        assertEquals(1, dao.findByFunction("type_volume").size());
        assertTrue(dao.findByFunction("type_establish").isEmpty());

        // Renaming saves the same row again.
        work.setName("renamed.wav");
        // Inserting the entity that came back from the query replaces its row rather than adding
        // one; the empty result after the single delete below confirms only one row existed.
        dao.insert(work);
        assertEquals("renamed.wav", dao.findByType("type_audio").get(0).getName());
        dao.delete(work);
        assertTrue(dao.findByType("type_audio").isEmpty());
    }

    @Test
    public void cacheSizeIsMeasuredAndCleared() throws Exception {
        File nested = new File(context.getCacheDir(), "img/a.bin");
        nested.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(nested)) {
            // 3 MB in a subfolder of the internal cache, so the reported size must include
            // subfolders.
            out.write(new byte[3 * 1024 * 1024]);
        }
        try (FileOutputStream out = new FileOutputStream(new File(context.getExternalCacheDir(), "b.bin"))) {
            out.write(new byte[512 * 1024]);
        }
        // 3 MB plus 0.5 MB from the external cache gives "3.50MB", so both folders are summed and
        // shown with two decimals.
        assertEquals("3.50MB", CacheUtils.getTotalCacheSize(context));
        CacheUtils.clearAllCache(context);
        // After clearing, the size reads "0KB" and the nested file is gone, while the cache folder
        // itself remains.
        assertEquals("0KB", CacheUtils.getTotalCacheSize(context));
        assertFalse(nested.exists());
        assertTrue(context.getCacheDir().exists());
    }
}
