/*
 * Turns a File into a cache key string from its path, optionally suffixed with the last-modified
 * time.
 */
package app.cachekey;

import java.io.File;

import request.KeyContext;

/**
 * Raw implementation, so create accepts any Object and a non-File argument fails at the cast with
 * ClassCastException.
 */
public final class FileKeyFactory implements CacheKeyFactory {
    public final boolean addLastModified;

    public FileKeyFactory(boolean z) {
        this.addLastModified = z;
    }

    @Override
    public final String create(Object obj, KeyContext keyContext) {
        File file2 = (File) obj;
        // Example: path /a/b.png with lastModified 12345 gives "/a/b.png:12345"; a missing file
        // reports 0.
        if (this.addLastModified) {
            return file2.getPath() + ':' + file2.lastModified();
        }
        return file2.getPath();
    }
}
