/*
 * Builds the Compose UI for a listing's review section: a header row with a star and a title, and
 * a bordered review card. The card shows the renter's avatar and name, an optional tappable "other
 * space" line, a divider and the review text. RenterReview draws the card and hands the
 * avatar-and-name block to ProfilePhotoAndNameRow. The review item supplies every string, the
 * avatar URL and the click callback. The tappable line works by tagging part of an annotated
 * string, then looking up that tag at the character offset the user tapped.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.gardarel.appresources.AppThemePreviewBox
import com.gardarel.appresources.DarkThemePreviewParamProvider
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.ProfileAvatar
import com.gardarel.appresources.Black
import com.gardarel.appresources.Blue60
import com.gardarel.appresources.Gray10
import com.gardarel.appresources.Gray70
import com.gardarel.appresources.Gray80
import com.gardarel.appresources.Yellow20
import com.gardarel.listings.R
import com.gardarel.listings.preview.details.ListingDetailItem

@Composable
fun RatingTitleRow(title: String) {
    Row(
        modifier = Modifier
            .padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The star is decorative, so its contentDescription is null and accessibility services
        // skip it; the title Text carries the meaning.
        Icon(
            painter = painterResource(id = R.drawable.ic_star_fill),
            contentDescription = null,
            tint = MaterialTheme.colors.Yellow20
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = title,
            color = MaterialTheme.colors.Black,
            style = NeighborTypography.subhead2
        )
    }
}

@Composable
fun RenterReview(
    singleReviewItem: ListingDetailItem.SingleReviewItem,
    modifier: Modifier = Modifier,
    showFullReviewText: Boolean = false
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter,
    ) {
        // Modifier order matters here. The first 4dp padding comes before background and border,
        // so it leaves a margin outside the card. The final 16dp padding is inside the border.
        // Moving the paddings would shift where the border is drawn.
        Column(
            modifier = Modifier
                .padding(
                    start = 4.dp,
                    top = 4.dp,
                    end = 4.dp,
                    bottom = 4.dp
                )
                .background(
                    color = MaterialTheme.colors.surface,
                    shape = MaterialTheme.shapes.medium
                )
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colors.Gray10,
                    shape = MaterialTheme.shapes.medium
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProfilePhotoAndNameRow(singleReviewItem)
            // The 56dp start padding equals the 48dp avatar plus the 8dp spacer, so the divider
            // and the review text line up under the renter's name.
            Column(
                modifier = Modifier.padding(start = 56.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                Divider(
                    color = MaterialTheme.colors.Gray10,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // When collapsed, the review shows at most 4 lines and ends in an ellipsis.
                // Passing showFullReviewText = true raises the cap to Int.MAX_VALUE, which in
                // practice means no limit.
                Text(
                    text = singleReviewItem.reviewMsg,
                    color = MaterialTheme.colors.Gray80,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (showFullReviewText) Int.MAX_VALUE else 4,
                    style = NeighborTypography.body3
                )
            }
        }
    }
}

@Composable
private fun ProfilePhotoAndNameRow(singleReviewItem: ListingDetailItem.SingleReviewItem) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        ProfileAvatar(
            photoUrl = singleReviewItem.renterAvatar,
            modifier = Modifier.size(48.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = singleReviewItem.renterName,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.Black,
                style = NeighborTypography.subhead2
            )

            // This line is drawn only for reviews from another listing; otherwise the block shows
            // just the name.
            if (singleReviewItem.isForOtherListing) {
                val baseStyle = NeighborTypography.body3.copy(color = MaterialTheme.colors.Gray70)
                val highlightStyle = NeighborTypography.body3.copy(color = MaterialTheme.colors.Blue60)

                val otherListingRowString = buildAnnotatedString {
                    // Each push needs a matching pop, done in reverse order. The four pops below
                    // close these two styles plus the annotation and the highlight.
                    pushStyle(baseStyle.toParagraphStyle())
                    pushStyle(baseStyle.toSpanStyle())

                    append(stringResource(R.string.of_xs, singleReviewItem.hostName))

                    // The space is added before the annotation is pushed, so only the "other
                    // space" text is tagged. For example, if the prefix and space fill offsets 0-6
                    // and the highlighted text fills 7-17, a tap at offset 5 finds no annotation
                    // and a tap at offset 10 finds one.
                    append(" ")
                    pushStringAnnotation(OTHER_SPACE_ANNOTATED_TAG, OTHER_SPACE_ANNOTATED_TAG)

                    // blue span annotated string section
                    pushStyle(highlightStyle.toSpanStyle())
                    append(stringResource(R.string.other_space))
                    pop() // blue highlight style
                    pop() // pushStringAnnotation
                    pop() // baseStyle span
                    pop() // baseStyle paragraph
                }

                val annotatedString = otherListingRowString

                // The handler is keyed on both the string and the item. It is rebuilt when either
                // changes, so it never calls a callback from an outdated item.
                val onClick = remember(annotatedString, singleReviewItem) {
                    return@remember { offset: Int ->
                        // We check if there is an *OTHER_SPACE* annotation
                        // where the user clicked, and if so, the "Other Space"
                        // string was clicked.
                        val span = annotatedString
                            .getStringAnnotations(
                                tag = OTHER_SPACE_ANNOTATED_TAG,
                                start = offset,
                                end = offset
                            )
                            .firstOrNull()
                            // Taps outside the tagged range are ignored.
                            if (span != null) {
                                singleReviewItem.onOtherSpaceClicked()
                            }
                    }
                }

                // ClickableText passes the character offset under the tap to onClick, and that
                // offset drives the annotation lookup above.
                ClickableText(
                    text = otherListingRowString,
                    onClick = onClick,
                )
            }
        }
    }
}

/**
 * The same value is used as both the tag and the annotation's content; the lookup only filters by
 * tag.
 */
private const val OTHER_SPACE_ANNOTATED_TAG = "otherSpace"

@Preview
@Composable
fun PreviewRenterReview(
    @PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
) {
    // DarkThemePreviewParamProvider supplies the isDarkTheme values, so the preview shows the
    // title row once for each value it provides.
    AppThemePreviewBox(
        isDarkTheme,
    ) {
        RatingTitleRow(
            title = "Reviews",
        )
    }
}
