/*
 * Compacts a HashStorage in place by sliding each entry whose key is not deletedSentinel toward
 * the front, moving the hash together with its key.
 */
package collections;

public final class MapCompactor
{
    public static final Object deletedSentinel = new Object();
    
    // Moves live entries to the front, dropping slots marked with the sentinel.
    public static final void compact(final HashStorage storage) {
        final int used = storage.used;
        final int[] hashes = storage.hashes;
        final Object[] keys = storage.keys;
        int kept = 0;
        for (int i = 0; i < used; ++i) {
            final Object key = keys[i];
            if (key != MapCompactor.deletedSentinel) {
                if (i != kept) {
                    hashes[kept] = hashes[i];
                    keys[kept] = key;
                    // Only the vacated key slot is cleared; its old hash is left in place beyond
                    // the new end.
                    keys[i] = null;
                }
                ++kept;
            }
        }
        // used becomes the kept count: keys A, sentinel, B with used 3 end as A, B with used 2.
        storage.hasDeletions = false;
        storage.used = kept;
    }
}
