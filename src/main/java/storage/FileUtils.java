package storage;

import java.io.File;

/**
 * File helpers for clearing the cache folders.
 */
public final class FileUtils {
    public static final int FLAGS = 0;

    /**
     * Deletes everything inside dir, folders included, and leaves dir itself.
     */
    public static void deleteChildren(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            child.delete();
        }
    }
}
