/*
 * Invoking it passes the captured review's listing id to onCountChanged.
 */
package com.gardarel.listings.preview.details

import com.gardarel.models.Review

internal class ReviewSelectCallback(
    private val onCountChanged: (Int) -> Unit,
    private val review: Review,
) : () -> Unit {
    override operator fun invoke() = onCountChanged(review.listingId)
}
