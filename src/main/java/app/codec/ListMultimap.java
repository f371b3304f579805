/*
 * Multimap that keeps each key's values in a collection inside one backing map. modCount tracks
 * the total number of stored values: put adds one per accepted value, and WrappedList views adjust
 * it by each size change.
 */
package app.codec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public abstract class ListMultimap extends AbstractMultimap implements Serializable {
    public final transient Map map;
    public transient int modCount;
    /**
     * The supplied map must be empty, otherwise IllegalArgumentException is thrown. It is stored
     * as given, not copied, so later outside changes to it show up here.
     */
    public ListMultimap(b0_2 map) {
        if (!map.isEmpty()) {
            throw new IllegalArgumentException();
        } else {
            this.map = map;
        }
    }

    @Override
    public final boolean put(Object key, Long value) {
        Map map = this.map;
        Collection collection;
        if ((Collection) (collection = (Collection)map.get(key)) == null) {
            // First value for a key: a new ArrayList with initial capacity 3 is created, and it is
            // stored in the map only after the add succeeds.
            collection = new ArrayList<>(3);
            if (!collection.add(value)) {
                throw new AssertionError("New Collection violated the Collection spec");
            }

            ++this.modCount;
            map.put(key, collection);
            return true;
        } else if (collection.add(value)) {
            ++this.modCount;
            return true;
        } else {
            return false;
        }
    }
}
