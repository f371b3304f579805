/*
 * Iterates the owner's current collection. Before each hasNext and next it asks the owner to
 * refresh, and it throws ConcurrentModificationException if the owner now holds a different
 * collection from the one captured at construction. Removal goes through the delegate, then lowers
 * the shared multimap counter and lets the owner drop itself if it is now empty.
 */
package app.codec;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class CheckedIterator implements Iterator {
    public final Iterator delegate;
    public final Collection expectedCollection;
    public final AddressQuestionnaireViewModel owner;

    public CheckedIterator(AddressQuestionnaireViewModel addressQuestionnaireViewModel) {
        this.owner = addressQuestionnaireViewModel;
        this.expectedCollection = addressQuestionnaireViewModel.collection;
        Collection collection = this.expectedCollection;
        this.delegate = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }

    public CheckedIterator(AddressQuestionnaireViewModel addressQuestionnaireViewModel, ListIterator listIterator) {
        this.owner = addressQuestionnaireViewModel;
        this.expectedCollection = addressQuestionnaireViewModel.collection;
        this.delegate = listIterator;
    }

    /**
     * The check is by identity. If refresh swapped in another collection object, this iterator
     * counts as stale even when the contents match.
     */
    final void checkForComodification() {
        this.owner.refresh();
        if (this.owner.collection != this.expectedCollection) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        checkForComodification();
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        checkForComodification();
        return this.delegate.next();
    }

    @Override
    public final void remove() {
        this.delegate.remove();
        AddressQuestionnaireViewModel addressQuestionnaireViewModel = this.owner;
        // Counts the one removed element against the shared multimap counter. The delegate's
        // remove runs first, so if it throws, the counter and the owner stay unchanged.
        addressQuestionnaireViewModel.multimap.modCount--;
        this.owner.removeIfEmpty();
    }
}
