/*
 * Turns AllReviewData into LazyList content with one item per review, so an empty list gives no
 * items. The key is null, ListItemGetLambda supplies content types and ReviewsComposeLambda draws
 * each row.
 */
package com.gardarel.listings.preview.details

import androidx.compose.foundation.lazy.LazyListScope
import app.listingdetail.ListItemGetLambda
import app.listingdetail.ReviewsComposeLambda

fun ReviewsListContent(data: AllReviewData): (LazyListScope) -> Unit {
    return { item ->
        item.items(
            data.reviews.size,
            null,
            ListItemGetLambda(data.reviews),
            ReviewsComposeLambda(data.reviews, data)
        )
    }
}
