/*
 * Supplies one stored composable lambda that stacks two ListingHostInfo rows, 8dp apart, in a
 * column so the host row's variants can be compared. Both items share the image, name, join text,
 * a 2.3 rating from 12 reviews, response text and empty click callbacks. The lambda is built once
 * through composableLambdaInstance and cast to a function of Composer and Int.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gardarel.listings.preview.details.ListingDetailItem

/**
 * Kept as a singleton, so the lambda field is created once and shared by every caller inside the
 * module.
 */
object `ComposableSingletons$LIstingHostInfoKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-985536500, false, @Composable {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The first variant sets every flag true: thumbnail at top, super host, and the
                // contact-host section shown, with the longer review text.
                ListingHostInfo(
                    item = ListingDetailItem.HostInfoRow(
                        imageUrl = "Abc.com",
                        hostName = "Hosted by Sam R",
                        hostedBySince = "Joined Jan 2020",
                        ratingData = ListingDetailItem.RatingAverageInfo(
                            rating = 2.3,
                            reviewsCount = 12
                        ),
                        isThumbnailAtTop = true,
                        isSuperHost = true,
                        hostReview = "A spacious room for string your items. Good for long term and climate controlled",
                        showContactHostSection = true,
                        timeToResponse = "Sam usually responds in 1 hour",
                        onItemSelected = {

                        },
                        onContactHostClick = {

                        }
                    )
                )
                // A fixed 8dp gap keeps the two host rows from touching.
                Spacer(modifier = Modifier.height(8.dp))
                // The second variant sets isThumbnailAtTop, isSuperHost and showContactHostSection
                // to false and uses a shorter review. Every difference between the two rows comes
                // from those fields.
                ListingHostInfo(
                    item = ListingDetailItem.HostInfoRow(
                        imageUrl = "Abc.com",
                        hostName = "Hosted by Sam R",
                        hostedBySince = "Joined Jan 2020",
                        ratingData = ListingDetailItem.RatingAverageInfo(
                            rating = 2.3,
                            reviewsCount = 12
                        ),
                        isThumbnailAtTop = false,
                        isSuperHost = false,
                        hostReview = "A spacious room for string your items",
                        showContactHostSection = false,
                        timeToResponse = "Sam usually responds in 1 hour",
                        onItemSelected = {

                        },
                        onContactHostClick = {

                        }
                    )
                )
            }
        }) as Function2<Composer, Int, Unit>
}
