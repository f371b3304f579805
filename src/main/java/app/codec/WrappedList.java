/*
 * List view over the values stored for one key of a ListMultimap, forwarding reads and writes to
 * the delegate list. Each size-changing call moves owner.modCount by the same amount the size
 * changed. When a call takes the list from empty to non-empty, addToMap is called. Sublists record
 * the outermost view as their ancestor.
 */
package app.codec;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class WrappedList extends WrappedCollection implements List {
    public final ListMultimap owner;
    public WrappedList(ListMultimap ListMultimap, Object key, List delegate, WrappedCollection ancestor) {
        super(ListMultimap, key, delegate, ancestor);
        this.owner = ListMultimap;
    }

    @Override
    public final void add(int index, Object element) {
        refreshIfEmpty();
        // Emptiness is sampled before the insert so that, afterwards, it shows whether this call
        // added the first element.
        boolean empty = this.delegate.isEmpty();
        ((List)this.delegate).add(index, element);
        this.owner.modCount++;
        if (empty) {
            // Only the change from empty to one element calls addToMap, so it runs once per
            // empty-to-non-empty transition.
            this.addToMap();
        }
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        // An empty argument returns false at once, before any size read or count change.
        if (elements.isEmpty()) {
            return false;
        } else {
            int oldSize = this.size();
            boolean changed = ((List)this.delegate).addAll(index, elements);
            if (changed) {
                int newSize = this.delegate.size();
                // Counts by the actual size change. For example, 2 elements plus 3 added gives +3.
                this.owner.modCount += newSize - oldSize;
                // addToMap runs only when the list was empty before this call.
                if (oldSize == 0) {
                    this.addToMap();
                    return true;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public final Object get(int index) {
        refreshIfEmpty();
        return ((List)this.delegate).get(index);
    }

    @Override
    public final int indexOf(Object o) {
        refreshIfEmpty();
        return ((List)this.delegate).indexOf(o);
    }

    @Override
    public final int lastIndexOf(Object o) {
        refreshIfEmpty();
        return ((List)this.delegate).lastIndexOf(o);
    }

    @Override
    public final ListIterator listIterator() {
        refreshIfEmpty();
        return new WrappedListIterator(this);
    }

    @Override
    public final ListIterator listIterator(int index) {
        refreshIfEmpty();
        return new WrappedListIterator(this, index);
    }

    @Override
    public final Object remove(int index) {
        refreshIfEmpty();
        Object value = ((List)this.delegate).remove(index);
        // One element is gone, so the count drops by one. removeIfEmpty then runs in case the list
        // just became empty.
        this.owner.modCount--;
        removeIfEmpty();
        return value;
    }

    @Override
    public final Object set(int index, Object element) {
        refreshIfEmpty();
        // set keeps the size the same, so modCount is left unchanged.
        return ((List)this.delegate).set(index, element);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        refreshIfEmpty();
        List subList = ((List)this.delegate).subList(fromIndex, toIndex);
        // A top-level view has no ancestor and passes itself. Sublists pass their stored ancestor,
        // so nested sublists all point to the same outermost view.
        WrappedCollection ancestor = this.ancestor == null ? this : this.ancestor;
        ListMultimap owner = this.owner;
        // Preserves RandomAccess by choosing WrappedRandomAccessList when the delegate sublist
        // implements it.
        return subList instanceof RandomAccess ? new WrappedRandomAccessList(owner, this.key, subList, ancestor) : new WrappedList(owner, this.key, subList, ancestor);
    }
}
