package com.gardarel.listings.preview.details

import androidx.compose.runtime.Composable

/* sample content for previewing the reviews list */
internal val lambda1: @Composable () -> Unit = {
    AllReviewsList(
        AllReviewData(
            "4.7 avg (12 ratings)",
            listOf(
                ListingDetailItem.SingleReviewItem(
                    null,
                    "Alex P.",
                    "Jordan",
                    "This was a nice and clean space.",
                    true
                ) {},
                ListingDetailItem.SingleReviewItem(
                    null,
                    "Alex P.",
                    "Jordan",
                    "This was a nice and clean space. I stored there for 5 months and had to access" +
                            " 6 times a month. Jordan was friendly and was quick to respond. This should not overflow and" +
                            " should be fully readable.",
                    true
                ) {}
            )
        )
    )
}
