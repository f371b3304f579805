/*
 * Compares two ListingVariation objects by their ids via BooleanComparisons.compareValues; any
 * non-ListingVariation argument throws ClassCastException at the cast.
 */
package app.listing2;

import com.gardarel.models.ListingVariation;

import java.util.Comparator;

import sorting.BooleanComparisons;

public final class VariationIdSorter<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return BooleanComparisons.compareValues(((ListingVariation) first).getId(), ((ListingVariation) second).getId());
    }
}
