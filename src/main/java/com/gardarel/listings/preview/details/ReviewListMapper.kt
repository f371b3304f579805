/*
 * Turns reviews into list items by pairing each with its author from the users list, dropping
 * reviews whose author is missing, and keeping at most count of them. Each item gets a callback
 * that reports the review's listing id.
 */
package com.gardarel.listings.preview.details

import android.content.res.Resources
import com.gardarel.models.Review
import com.gardarel.models.User
import app.links.SizeGuide
import app.review.UserPreferences

internal class ReviewListMapper(
    userPreferences: UserPreferences,
    private val resources: Resources,
    private val dataSource: SizeGuide,
) {

    fun buildReviewItems(
        listingId: Int,
        currentUser: User,
        reviews: List<Review>,
        users: List<User>,
        count: Int,
        onCountChanged: (Int) -> Unit
    ): List<ListingDetailItem.ReviewItem> {
        // The sequence is lazy and take comes after the null filter, so count limits matched
        // reviews: reviews by A, an unknown user and B with count 2 yield A and B. Count zero
        // yields an empty list and a negative count makes take throw. The first user with a
        // matching id wins. canSee is true only for reviews from another listing.
        return reviews.asSequence()
            .map { it to users.firstOrNull { user -> user.id == it.userId } }
            .mapNotNull { (review, user) ->
                if (user != null) {
                    review to user
                } else null
            }
            .take(count)
            .map { (review, user) ->
                ListingDetailItem.ReviewItem(
                    userProfileUrl = user.photo?.url,
                    reviewedUserName = user.formatName(true),
                    reviewerName = currentUser.firstName,
                    star = review.star,
                    reviewComment = review.comment,
                    canSee = listingId != review.listingId,
                    callback = ReviewSelectCallback(onCountChanged, review)
                )
            }.toList()
    }
}
