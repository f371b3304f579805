/*
 * Walks a HashStorage by position, yielding keyAt for each index from 0 while the index stays
 * below the map's size, which is read again on every hasNext call.
 */
package collections;

import kotlin.collections.IntIterator;

public final class EntryIndexIterator extends IntIterator
{
    public int index;
    public final HashStorage<Object> map;
    
    public EntryIndexIterator(final HashStorage<Object> map) {
        this.map = map;
    }
    
    @Override
    public final int nextInt() {
        // Post-increment reads the current index before advancing, so the first call returns
        // keyAt(0).
        return this.map.keyAt(this.index++);
    }
    
    @Override
    public final boolean hasNext() {
        return this.index < this.map.size();
    }
}
