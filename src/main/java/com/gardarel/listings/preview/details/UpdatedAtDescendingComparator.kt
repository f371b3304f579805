/*
 * Orders reviews by updatedAt, newest first, by passing the arguments to compareValues in reverse
 * order.
 */
package com.gardarel.listings.preview.details

import com.gardarel.models.Review

class UpdatedAtDescendingComparator : Comparator<Review> {

    override fun compare(p0: Review, p1: Review): Int {
        return compareValues(p1.updatedAt, p0.updatedAt)
    }
}
