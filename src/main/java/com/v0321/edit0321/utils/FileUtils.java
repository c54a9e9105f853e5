package com.v0321.edit0321.utils;

import android.content.Context;

import com.v0321.edit0321.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's folders, under its external files directory (its internal one when there is no external
 * storage), and the file helpers the screens use.
 */
public class FileUtils {

    private static String folder(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        File dir = new File(base, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Where finished works are written (the folder that FileUtil.getBaseFilePath names too); it exists when this returns. */
    public static String getSavePath(Context context) {
        return folder(context, context.getString(R.string.vba_file_name));
    }

    /** Where intermediate files are written; it exists when this returns. */
    public static String getTempFilePath(Context context) {
        return folder(context, "temp");
    }

    public static boolean isPathExist(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    public static void copyFile(String src, String dst) {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void delete(String path) {
        if (path != null) delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }

    public static byte[] readFileByBytes(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) != -1) off += n;
            return data;
        }
    }

    /** Writes content as UTF-8 text to dirPath/fileName, replacing that file. */
    public static void writeTxtToFile(String content, String dirPath, String fileName) {
        new File(dirPath).mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dirPath, fileName))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
