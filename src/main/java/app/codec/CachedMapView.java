/*
 * Map base that builds its entry-set and values views on the first request and returns that same
 * cached view on later calls.
 */
package app.codec;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

public abstract class CachedMapView extends AbstractMap {

    /**
     * Transient, so after deserialization both caches start null and are rebuilt on the next
     * access.
     */
    public transient EntrySetView entrySetCache;
    public transient ValuesView valuesCache;
    @Override
    public final Set entrySet() {
        EntrySetView set = this.entrySetCache;
        if (set != null) {
            return set;
        } else {
            // The cast requires every concrete subclass to also be a g_2, otherwise the first
            // entrySet call throws ClassCastException.
            return this.entrySetCache = new EntrySetView((g_2) this);
        }
    }
    @Override
    public final Collection values() {
        ValuesView values = this.valuesCache;
        if (values != null) {
            return values;
        } else {
            values = new ValuesView(this);
            this.valuesCache = values;
            return values;
        }
    }
}
