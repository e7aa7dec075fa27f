/*
 * Small file helpers used by the photo upload and picker code.
 */
package com.mm.michat.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.StringUtil;

public class FileUtil {

    /**
     * The file at path, or null when the path is empty or names no file.
     */
    public static File getFileByPath(String path) {
        if (StringUtil.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        // A directory or a missing path also yields null, since isFile is false for both.
        return file.isFile() ? file : null;
    }

    /**
     * Copies in to out, then closes in.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        // Only in is closed, even when a read or write throws; the caller still owns out and must
        // close it.
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
        }
    }
}
