/*
 * Renders a horizontally swiping strip of review cards and holds a fixed list of sample reviews.
 * ReviewList measures the available width, derives pager padding from the 272dp card width, and
 * hands each page to ReviewCard. ReviewCard lays out an avatar beside the reviewer's name, a
 * StarRating row and the comment. The 272dp figure appears in both ReviewList and ReviewCard, so
 * changing one without the other changes the page layout.
 */
package app.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import app.compose3.HorizontalSpacer
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.ui.theme.avatarBackground
import app.ui.theme.commentColor
import app.ui.theme.nameColor
import app.ui.theme.starColor
import coil.compose.AsyncImage
import com.gardarel.js.R
import com.gardarel.search.tab.HomepageReview
import com.gardarel.search.tab.HomepageReviewList

/**
 * Entries are built positionally, so argument order must follow the HomepageReview constructor;
 * ReviewCard reads only reviewerName, reviewerImgUrl and comment.
 */
val homepageReviews: List<HomepageReview> = listOf(
    HomepageReview(
        "Jordan",
        "https://images.example/reviewers/80x80/reviewer-a.jpeg",
        "This storage option has been perfect for us. Convenient location off I-15, safe place to...",
        "Utah"
    ),
    HomepageReview(
        "Avery",
        "https://images.example/reviewers/80x80/reviewer-b.jpeg",
        "...[V]ery spacious and always kept cleaned and trimmed. Dana is attentive and flexible. It...",
        "Florida"
    ),
    HomepageReview(
        "Quinn",
        "https://images.example/reviewers/80x80/reviewer-a.jpeg",
        "Sam... is accommodating, communicative, considerate & professional.",
        "California"
    ),
    HomepageReview(
        "Harper",
        "https://photos.example/reviewer-c/photo.jpg",
        "...Automatic payments are easy and customer service in the company is personal and friendly.",
        "Utah"
    )
)

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ReviewList(reviews: HomepageReviewList) {
    BoxWithConstraints {
        val pagerState = rememberPagerState()
        // One page per review; an empty homepage list gives a pager with zero pages.
        val pageCount = reviews.homepage.size
        // Holds 16 as a plain Float in dp units, turned back into Dp with .dp for the padding.
        val adjustedMaxWidth = 16.dp.value
        // End padding leaves each page one card wide, but never less than the start padding.
        val horizontalPadding = maxWidth.value -
                ((adjustedMaxWidth) * 2 + 272.dp.value)

        // With a maxWidth of 360dp, the raw end padding is 360 - (32 + 272) = 56dp, so each page
        // is 360 - 16 - 56 = 288dp: the 272dp card plus 16dp of gap. Below 304dp the raw value
        // drops under 16, so it is clamped to 16 and pages shrink to maxWidth - 32dp.
        val finalPadding = if (horizontalPadding < adjustedMaxWidth) adjustedMaxWidth else horizontalPadding

        // Pages index straight into reviews.homepage, so count must equal that list's size to keep
        // the index in range.
        HorizontalPager(
            count = pageCount,
            state = pagerState,
            contentPadding = PaddingValues(
                start = adjustedMaxWidth.dp,
                end = finalPadding.dp
            ),
            verticalAlignment = Alignment.Top
        ) { page ->
            ReviewCard(reviews.homepage[page])
        }
    }
}

@Composable
fun ReviewCard(review: HomepageReview) {
    // Fixed at 272 by 200dp, the same width ReviewList uses to size its pages.
    Row(
        modifier = Modifier
            .size(
                width = 272.dp,
                height = 200.dp
            )
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            // A 34dp surface-colored circle carrying the shadow, smaller than the avatar drawn
            // over it.
            Box(
                modifier = Modifier
                    .shadow(
                        elevation = 8.dp,
                        shape = CircleShape,
                        spotColor = Color.Black.copy(alpha = 0.7f)
                    )
                    .clip(CircleShape)
                    .background(MaterialTheme.colors.surface)
                    .size(34.dp)
            )

            // Size is set before clip and background, so the background fills the clipped circle
            // wherever the image does not cover it, such as before loading finishes.
            AsyncImage(
                model = review.reviewerImgUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(AppColorPalette.avatarBackground(MaterialTheme.colors))
            )
        }

        HorizontalSpacer(8.dp)

        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = review.reviewerName,
                    color = AppColorPalette.nameColor(MaterialTheme.colors),
                    style = Typography.titleLarge
                )
                // Always five filled stars; no rating value from the review is read.
                StarRating()
            }
            Text(
                text = review.comment,
                color = AppColorPalette.commentColor(MaterialTheme.colors),
                style = Typography.titleMedium
            )
        }
    }
}

@Composable
fun StarRating() {
    // Emits the Images straight into the caller's layout without a wrapping Row, so they line up
    // beside the name only because StarRating is called inside a Row.
    repeat(5) {
        Image(
            painter = painterResource(R.drawable.ic_star_fill),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppColorPalette.starColor(MaterialTheme.colors))
        )
    }
}
