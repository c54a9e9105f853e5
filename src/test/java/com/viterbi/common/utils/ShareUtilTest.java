/*
 * Shares a saved text file and checks the intent that leaves the app: a chooser wrapping a send
 * intent. The send intent's stream is a content URI from the app's file provider, its type comes
 * from the file's extension, and it carries a read grant. The file is written first under
 * FileUtils.getSavePath so there is real content to share.
 */
package com.viterbi.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.v0321.edit0321.utils.FileUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareUtilTest {
    @Test
    public void aSavedWorkIsSharedThroughTheAppsFileProvider() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File work = new File(FileUtils.getSavePath(context), "识别结果.txt");
        Files.write(work.toPath(), "你好".getBytes("UTF-8"));

        // the device's type table
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        ShareUtil.shareFile(context, context.getPackageName() + ".fileProvider", work.getPath());

        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.cjmusiccj.dnjcj.fileProvider", uri.getAuthority());
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
