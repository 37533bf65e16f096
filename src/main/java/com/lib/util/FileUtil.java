/*
 * Helpers for files: a recursive delete of a folder and a check for web addresses.
 */
package com.lib.util;

import java.io.File;

public class FileUtil {

    /**
     * Deletes everything in the folder, and the folder itself when deleteSelf is set.
     *
     * @return true when all of it is gone; false when dir is not a folder
     */
    public static boolean deleteDirectory(String dir, boolean deleteSelf) {
        File folder = new File(dir);
        File[] files = folder.listFiles();
        // listFiles gives null when the path is not a folder or cannot be listed.
        if (files == null) {
            return false;
        }
        boolean success = true;
        for (File file : files) {
            // Because &= is used, deletion continues after a failure, and the result only records
            // that a failure happened.
            success &= file.isDirectory() ? deleteDirectory(file.getPath(), true) : file.delete();
        }
        // The short circuit means the folder itself is only deleted when everything inside it is
        // gone.
        return deleteSelf ? success && folder.delete() : success;
    }

    /**
     * True for an http or https address.
     */
    public static boolean isUrl(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }
}
