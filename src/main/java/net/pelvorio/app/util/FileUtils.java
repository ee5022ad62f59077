/*
 * Deletes files or whole directory trees, and reads a complete file into Base64 text.
 */
package net.pelvorio.app.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Deletes the file, or with recursive the directory and everything in it. False if
     * something was not deleted.
     */
    public static boolean deleteFile(String path, boolean recursive) {
        File file = new File(path);
        // listFiles is null for a plain file or an unreadable directory, so the loop runs only for
        // readable directories.
        File[] children = file.listFiles();
        if (recursive && children != null) {
            for (File child : children) {
                // Children are deleted depth first because File.delete removes a directory only
                // when it is empty. A child that fails leaves the directory non-empty, so the
                // final delete then returns false.
                deleteFile(child.getPath(), true);
            }
        }
        return file.delete();
    }

    /**
     * The file's bytes as Base64 without line breaks; null if it cannot be read.
     */
    public static String encodeFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 8 KB chunks until read returns -1 at the end of the file; the whole file is
            // held in memory before encoding.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
