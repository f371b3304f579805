/*
 * Sorts reviews by star value in descending order, because the second argument is compared first;
 * for example, a 5-star review comes before a 3-star one.
 */
package app.profile;

import com.gardarel.models.Review;

import java.util.Comparator;

public final class ReviewDateComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Review) t2).getStar(), ((Review) t).getStar());
    }
}
