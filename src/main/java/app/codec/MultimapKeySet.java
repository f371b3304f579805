/*
 * Key-set view over a multimap's map from keys to value collections. Queries and equality delegate
 * to the map's key set, and iteration wraps the map's entry iterator in an InquiryState. Removing
 * a key clears its collection and lowers the multimap's shared modCount by that collection's size.
 */
package app.codec;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MultimapKeySet extends AbstractMultimap {
    public final ListMultimap multimap;

    public MultimapKeySet(ListMultimap listMultimap, Map map) {
        super(map);
        this.multimap = listMultimap;
    }

    @Override
    public final void clear() {
        // Removes entries one by one through the iterator, so each removal runs its remove logic
        // rather than a bare map clear.
        Iterator it = iterator();
        while (true) {
            InquiryState inquiryState = (InquiryState) it;
            if (inquiryState.hasNext()) {
                inquiryState.next();
                inquiryState.remove();
            } else {
                return;
            }
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || this.map.keySet().equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new InquiryState(this, this.map.entrySet().iterator());
    }

    @Override
    public final boolean remove(Object obj) {
        Collection collection = (Collection) this.map.remove(obj);
        if (collection == null) {
            return false;
        }
        // The size is read before clear. For example, a key holding 3 values lowers modCount by 3
        // and returns true, while an empty collection returns false.
        int size = collection.size();
        collection.clear();
        this.multimap.modCount -= size;
        return size > 0;
    }
}
