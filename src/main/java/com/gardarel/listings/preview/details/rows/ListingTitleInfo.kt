/*
 * Draws the title block at the top of a listing's details: a padded column with the title and
 * optional height on one line, then a superhost badge and rating line, then the location line.
 * ListingTitleRow unpacks a ListingDetailItem.TitleRow and passes parts of it to three private
 * composables. onReviewCountClicked goes only to RatingInfo, where it sets the colour of the
 * review count and is run when a tap lands on that annotated span. The preview shows a filled-in
 * sample with no callback, once per theme value from DarkThemePreviewParamProvider.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.gardarel.appresources.AppThemePreviewBox
import com.gardarel.appresources.DarkThemePreviewParamProvider
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.VerticalDivider
import com.gardarel.appresources.Black
import com.gardarel.appresources.Blue60
import com.gardarel.appresources.Gray50
import com.gardarel.appresources.Gray80
import com.gardarel.appresources.NeighborBlue
import com.gardarel.appresources.Yellow20
import com.gardarel.listings.R
import com.gardarel.listings.preview.details.ListingDetailItem

@Composable
internal fun ListingTitleRow(item: ListingDetailItem.TitleRow, onReviewCountClicked: (() -> Unit)?) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The matching 16dp spacer at the end gives the block equal space above and below.
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight lets the title take all width left after the height text, so a long title
            // wraps instead of pushing the height off the line.
            Text(
                modifier = Modifier.weight(1f),
                text = item.title,
                style = NeighborTypography.subhead1,
                color = MaterialTheme.colors.Black,
            )
            // When height is null the title stands alone; otherwise the number is passed as the
            // format argument of R.string.x_ft_tall.
            item.height?.let {
                Text(
                    text = stringResource(id = R.string.x_ft_tall, it),
                    style = NeighborTypography.subhead3,
                    color = MaterialTheme.colors.Black,
                )
            }
        }
        // The Min intrinsic height gives the row a definite height, taken from its children, that
        // the divider is measured against.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (item.isSuperHost) {
                SuperhostInfo()
            }
            // The divider only appears when both neighbours are present, so it never sits at
            // either end of the row.
            if (item.isSuperHost && item.ratingInfo != null) {
                VerticalDivider(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp))
            }
            item.ratingInfo?.let {
                // The review count is styled as a link only when a callback is given.
                RatingInfo(it, onReviewCountClicked)
            }
        }
        LocationInfo(item.location)
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
private fun LocationInfo(location: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_location_pin),
            contentDescription = "",
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colors.Gray50,
        )

        Text(
            text = location,
            color = MaterialTheme.colors.Gray80,
            style = NeighborTypography.body3,
        )
    }
}

@Composable
private fun SuperhostInfo() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_ribboncheck),
            contentDescription = "",
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colors.Blue60,
        )
        Text(
            text = stringResource(id = R.string.superhost),
            color = MaterialTheme.colors.Gray80,
            style = NeighborTypography.body3,
        )
    }
}

@Composable
private fun RatingInfo(info: ListingDetailItem.RatingAverageInfo, onReviewCountClicked: (() -> Unit)?) {
    val textStyle = NeighborTypography.body3.copy(color = MaterialTheme.colors.Gray80)
    // The review count is only drawn in the link colour when tapping it will do something.
    val reviewReviewColor = if (onReviewCountClicked != null) {
        MaterialTheme.colors.NeighborBlue
    } else {
        MaterialTheme.colors.Gray80
    }
    val context = LocalContext.current
    // The text is built as "4.8 (" + the plural review text + ")". For example, avgRating 4.75
    // becomes "4.8" with one decimal, using the default locale's decimal separator.
    val reviewText = buildAnnotatedString {
        withStyle(textStyle.toParagraphStyle()) {
            withStyle(textStyle.toSpanStyle()) {
                append("%.1f".format(info.avgRating))
                append(" (")
                // Only the review-count text carries the "reviews" annotation, so taps on the
                // rating or the parentheses find nothing and are ignored.
                val annotationIndex = pushStringAnnotation(tag = "reviews", annotation = "reviews")
                // The finally block pops the annotation even if building the span throws, which
                // keeps the builder's push and pop calls balanced.
                try {
                    withStyle(NeighborTypography.body3.copy(color = reviewReviewColor).toSpanStyle()) {
                        // totalReviews is given twice: once to choose the plural form and once as
                        // the number filled into it.
                        append(context.resources.getQuantityString(R.plurals.X_reviews, info.totalReviews, info.totalReviews))
                    }
                } finally {
                    pop(annotationIndex)
                }
                append(")")
            }
        }
    }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_star_fill),
            contentDescription = "",
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colors.Yellow20,
        )
        // The lambda is rebuilt whenever the text or the callback changes. Without those keys, a
        // remembered lambda would keep calling an old callback.
        val onClick = remember(reviewText, onReviewCountClicked) {
            { pos: Int ->
                if (reviewText.getStringAnnotations(
                        tag = "reviews",
                        start = pos,
                        end = pos
                    ).firstOrNull() != null
                ) {
                    // With a null callback, a tap on the review count still matches the annotation
                    // but does nothing.
                    onReviewCountClicked?.invoke()
                }
            }
        }
        ClickableText(text = reviewText, onClick = onClick)
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewListingTitleRow(@PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean) {
    AppThemePreviewBox(isDarkTheme) {
        // The sample sets every optional field, so the height, the badge, the divider and the
        // rating all show. The null callback draws the count in gray.
        ListingTitleRow(
            item = ListingDetailItem.TitleRow(
                title = "Unique Space: Loft",
                location = "Ann Arbor, Mi",
                isSuperHost = true,
                ratingInfo = ListingDetailItem.RatingAverageInfo(avgRating = 4.8, totalReviews = 106),
                height = 5,
            ),
            onReviewCountClicked = null,
        )
    }
}
