/*
 * Orders Review objects by updatedAt, passing b's value before a's, so BooleanComparisons' order
 * is inverted; non-Review elements throw ClassCastException.
 */
package app.listingdetail;

import com.gardarel.models.Review;

import java.util.Comparator;

import app.comparisons.BooleanComparisons;

public final class ReviewDateComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return BooleanComparisons.compare(((Review) b).updatedAt, ((Review) a).updatedAt);
    }
}
