/*
 * Orders ListingVariation objects by id through BooleanComparisons.compareValues; arguments of any
 * other type fail the cast with ClassCastException.
 */
package app.listing2;

import com.gardarel.models.ListingVariation;

import java.util.Comparator;

import sorting.BooleanComparisons;

public final class VariationIdComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return BooleanComparisons.compareValues(((ListingVariation) first).getId(), ((ListingVariation) second).getId());
    }
}
