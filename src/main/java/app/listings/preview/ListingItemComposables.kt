/*
 * Renders the header card of a listing: a title with optional height text, a row holding the
 * top-host badge and/or rating summary, then a location line. ListingItemCard reads the item and
 * hands pieces to TopHostBadge, RatingRow and LocationRow, which each take colours from the
 * current LocalColors. RatingRow builds one annotated string in which only the tagged review-count
 * span reacts to taps. Null or blank fields simply drop their elements instead of leaving gaps.
 */
package app.listings.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose3.HostBadge
import app.ui.theme.AppColorPalette
import app.ui.theme.Divider
import app.ui.theme.LocalColors
import app.ui.theme.Typography
import com.gardarel.js.R
import com.gardarel.listings.preview.details.ListingDetailItem

@Composable
fun ListingItemCard(
    item: ListingDetailItem.ListingItem,
    onReviewListSelected: (() -> Unit)?,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the title all width the count text does not need, so the count is
            // pushed to the row's end.
            Text(
                modifier = Modifier
                    .weight(1f),
                text = item.title,
                style = Typography.headlineMedium,
                color = AppColorPalette.primaryTextColor(LocalColors.current),
            )
            // The count is passed as the format argument of x_ft_tall; with a null tallCount
            // nothing is drawn here.
            item.tallCount?.let { count ->
                Text(
                    text = stringResource(R.string.x_ft_tall, count),
                    style = Typography.titleSmall,
                    color = AppColorPalette.primaryTextColor(LocalColors.current),
                )
            }
        }
        val isTopHost = item.isTopHost
        val reviews = item.reviews
        // Min intrinsic height keeps the row as tall as its tallest child, so a child sized to
        // fill the height cannot stretch it.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (isTopHost) {
                TopHostBadge()
            }
            // The divider only separates two visible items; a top host with null reviews shows the
            // badge alone.
            if (isTopHost && reviews != null) {
                Divider(
                    modifier = Modifier.padding(vertical = 4.dp, horizontal = 8.dp),
                )
            }
            reviews?.let {
                RatingRow(reviews = it, onReviewListSelected = onReviewListSelected)
            }
        }
        LocationRow(location = item.locationName, detail = item.locationDetail)
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun LocationRow(location: String, detail: String?) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A blank location such as "  " is skipped like an empty one.
        if (!location.isBlank()) {
            Text(
                text = location,
                style = Typography.bodyLarge,
                color = AppColorPalette.secondaryTextColor(LocalColors.current),
            )
        }
        if (detail != null) {
            // The dot separator appears only when both parts are shown, so a detail without a
            // location starts directly with the pin icon.
            if (!location.isBlank()) {
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 6.dp)
                        .size(6.dp)
                        .clip(CircleShape)
                        .background(color = AppColorPalette.separatorColor(LocalColors.current)),
                )
            }
            Icon(
                painter = painterResource(R.drawable.ic_location_pin),
                contentDescription = "",
                modifier = Modifier.size(size = 18.dp),
                tint = AppColorPalette.iconTintColor(LocalColors.current),
            )
            Text(
                text = detail,
                style = Typography.bodyLarge,
                color = AppColorPalette.secondaryTextColor(LocalColors.current),
            )
        }
    }
}

@OptIn(ExperimentalTextApi::class)
@Composable
fun RatingRow(reviews: ListingDetailItem.ReviewSummary, onReviewListSelected: (() -> Unit)?) {
    // Produces a line like "4.7 (12 reviews)", where only the part inside the parentheses carries
    // the click annotation.
    val text = buildAnnotatedString {
        // Base style for the whole line, popped after the closing parenthesis.
        val baseStyle = Typography.bodyLarge.copy(color = AppColorPalette.secondaryTextColor(LocalColors.current))
        // The paragraph and span styles pushed here are closed in reverse order by the two pops
        // after ")", so each push needs its matching pop.
        pushStyle(baseStyle.toParagraphStyle())
        pushStyle(baseStyle.toSpanStyle())
        // Formatting uses the default locale and one decimal, e.g. 4.67 becomes "4.7", and some
        // locales print "4,7".
        append("%.1f".format(reviews.rating))
        append(" (")
        // Without a callback the count keeps the normal text colour, so it does not look like a
        // link.
        val reviewsColor = if (onReviewListSelected != null) {
            AppColorPalette.linkColor(LocalColors.current)
        } else {
            AppColorPalette.secondaryTextColor(LocalColors.current)
        }
        // reviewCount both picks the plural form and fills the number, e.g. 1 selects the singular
        // text and 12 the plural.
        val reviewsText = LocalContext.current.resources.getQuantityString(
            R.plurals.X_reviews,
            reviews.reviewCount,
            reviews.reviewCount,
        )
        // Tag and range let the click handler find this span by character offset.
        withAnnotation(tag = "reviews", annotation = "reviews") {
            withStyle(style = Typography.bodyLarge.copy(color = reviewsColor).toSpanStyle()) {
                append(reviewsText)
            }
        }
        append(")")
        pop()
        pop()
    }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_star_fill),
            contentDescription = "",
            modifier = Modifier.size(18.dp),
            tint = AppColorPalette.ratingStarColor(LocalColors.current),
        )
        // onClick gets the tapped character offset; a zero-width query returns annotations
        // covering it, so taps on the rating or parentheses find none, and a null callback makes
        // taps on the count do nothing.
        ClickableText(
            text = text,
            onClick = { offset ->
                text.getStringAnnotations(tag = "reviews", start = offset, end = offset).firstOrNull()?.let {
                    onReviewListSelected?.invoke()
                }
            },
        )
    }
}

@Composable
fun TopHostBadge() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HostBadge(
            modifier = Modifier.size(18.dp),
            color = AppColorPalette.secondaryTextColor(LocalColors.current),
        )
        // Small fixed gap between badge icon and label.
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = stringResource(R.string.top_host),
            color = AppColorPalette.secondaryTextColor(LocalColors.current),
            style = Typography.bodyLarge,
        )
    }
}
