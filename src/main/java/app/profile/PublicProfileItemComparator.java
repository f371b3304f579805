/*
 * Orders listing card rows by isReserved using compareValues, so unreserved rows (false) sort
 * before reserved ones; any other row type fails the cast.
 */
package app.profile;

import com.gardarel.profile.publicview.PublicProfileRow;

import java.util.Comparator;

public final class PublicProfileItemComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((PublicProfileRow.ListingCardRow) t).isReserved(), ((PublicProfileRow.ListingCardRow) t2).isReserved());
    }
}
