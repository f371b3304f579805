/*
 * Narrows a review paired with a nullable user to a non-null pair, returning null when the user is
 * absent, so it fits mapNotNull.
 */
package com.gardarel.listings.preview.details

import com.gardarel.models.Review
import com.gardarel.models.User

/**
 * drops reviews whose reviewer is missing
 */
object ReviewUserPairMapper : (Pair<Review, User?>) -> Pair<Review, User>? {

    override fun invoke(p1: Pair<Review, User?>): Pair<Review, User>? {
        val (review, user) = p1
        return if (user != null) {
            review to user
        } else {
            null
        }
    }
}
