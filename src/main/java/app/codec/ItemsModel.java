/*
 * Abstract set base whose operations reach the backing map through an EntrySetView cast. clear,
 * isEmpty and size go straight to that map. removeAll and retainAll first try the generic routines
 * and fall back to per-element work when those throw UnsupportedOperationException.
 */
package app.codec;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

import collect.SetHelpers;

/**
 * Every concrete subclass must be an EntrySetView, or each cast below throws ClassCastException.
 */
public abstract class ItemsModel extends BaseSet {
    @Override
    public abstract boolean contains(Object obj);

    @Override
    public final void clear() {
        ((EntrySetView) this).map.clear();
    }

    @Override
    public final boolean isEmpty() {
        return ((EntrySetView) this).map.isEmpty();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        // Throws NullPointerException for a null collection before any removal starts.
        collection.getClass();
        try {
            return SetHelpers.removeAll(this, collection);
        } catch (UnsupportedOperationException unused) {
            boolean z = false;
            for (Object element : collection) {
                z |= ((EntrySetView) this).remove(element);
            }
            return z;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        try {
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Presizes the key set for load factor 0.75; for example, 10 elements give ceil(10 /
            // 0.75) = 14. Below 3 the size goes through a check and is grown by one, and at 2^30
            // or more it is capped at Integer.MAX_VALUE.
            int size = collection.size();
            if (size < 3) {
                androidx.lifecycle.h0_2.d(size, "expectedSize");
                size++;
            } else if (size < 1073741824) {
                size = (int) Math.ceil(((double) size) / 0.75d);
            } else {
                size = Integer.MAX_VALUE;
            }
            HashSet hashSet = new HashSet(size);
            for (Object element : collection) {
                if (contains(element) && (element instanceof Map.Entry)) {
                    hashSet.add(((Map.Entry) element).getKey());
                }
            }
            // Retains, on the owner's key view, only the keys of the entries found in the
            // collection.
            return ((BaseSet) ((EntrySetView) this).map.owner.keyView()).retainAll(hashSet);
        }
    }

    @Override
    public final int size() {
        return ((EntrySetView) this).map.size();
    }
}
