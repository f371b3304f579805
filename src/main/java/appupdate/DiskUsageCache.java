/*
 * Holds a Context and offers a recursive helper that totals the byte size of a file or of a whole
 * directory tree.
 */
package appupdate;

import android.content.Context;

import java.io.File;

public final class DiskUsageCache {

    public final Context context;

    public DiskUsageCache(Context context) {
        this.context = context;
    }

    public static long computeDirectorySize(File directory) {
        // Anything that is not a directory counts its length; File.length returns 0 for a path
        // that does not exist.
        if (!directory.isDirectory()) {
            return directory.length();
        }
        long size = 0;
        File[] files = directory.listFiles();
        // listFiles returns null on an I/O error or a denied read, and such a directory then
        // counts as 0 bytes.
        if (files != null) {
            for (File file : files) {
                size += computeDirectorySize(file);
            }
        }
        return size;
    }
}
