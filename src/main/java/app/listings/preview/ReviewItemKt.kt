/*
 * Jetpack Compose pieces for a listing's review section: a section title row and a bordered review
 * card. SingleReviewItem builds the card by placing ReviewerInfo above an indented divider and the
 * review text. The only interaction is in ReviewerInfo, where a tap offset on the optional link
 * line is checked against a string annotation and passed on to item.onOtherSpaceClick.
 */
package app.listings.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.button.AnimatedAvatar
import app.button.RatingStars
import app.compose3.textUnitToDp
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.gardarel.js.R
import com.gardarel.listings.preview.details.ListingDetailItem

@Composable
fun ReviewerInfo(item: ListingDetailItem.ReviewItem) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        AnimatedAvatar(item.avatar, Modifier.size(48.dp))
        // The 48dp avatar plus this 8dp gap is 56dp, matching the 56dp start padding in
        // SingleReviewItem, so the review text lines up under the name.
        Spacer(Modifier.width(8.dp))
        Column {
            Text(item.reviewerName, Modifier.fillMaxWidth(), AppColorPalette.textPrimary(MaterialTheme.colors), style = Typography.titleLarge)
            // When showOtherSpace is false, only the name and stars are shown.
            if (item.showOtherSpace) {
                val linkStyle = Typography.bodyLarge.copy(color = AppColorPalette.linkColor(MaterialTheme.colors))
                val builder = AnnotatedString.Builder()
                // The paragraph and span styles pushed here cover the whole line, so the label and
                // the other_space text share one paragraph.
                builder.pushStyle(linkStyle.toParagraphStyle())
                builder.pushStyle(linkStyle.toSpanStyle())
                builder.append(stringResource(R.string.of_xs, item.spaceLabel))
                builder.append(" ")
                val color = AppColorPalette.textSecondary(MaterialTheme.colors)
                val string = stringResource(R.string.other_space)
                // The "otherSpace" annotation marks the clickable part of the text
                val point2 = builder.pushStringAnnotation("otherSpace", "otherSpace")
                // Each push returns its stack index, and pop(index) removes the stack down to that
                // entry. The nested try/finally closes the inner style and then the annotation
                // before the outer styles are popped.
                try {
                    val styleIndex = builder.pushStyle(Typography.bodyLarge.copy(color = color).toSpanStyle())
                    try {
                        builder.append(string)
                    } finally {
                        builder.pop(styleIndex)
                    }
                } finally {
                    builder.pop(point2)
                }
                // Pops the span style and then the paragraph style from 61-62, in reverse order of
                // pushing.
                builder.pop()
                builder.pop()
                val annotatedString = builder.toAnnotatedString()
                // Keyed on the built string and the item, so the lambda is rebuilt when either one
                // changes.
                val onClick = remember(annotatedString, item) {
                    { offset: Int ->
                        val stringAnnotation = annotatedString.getStringAnnotations("otherSpace", offset, offset).firstOrNull()
                        if (stringAnnotation != null) {
                            item.onOtherSpaceClick()
                        }
                    }
                }
                ClickableText(annotatedString, onClick = onClick)
            }

            // Star size comes from the name style's line height, converted to dp, so the stars
            // match a title line.
            RatingStars(item.rating, starSize = textUnitToDp(Typography.titleLarge.lineHeight), spacing = 0)
        }
    }
}

@Composable
fun SectionTitle(title: String) {
    Row(
        Modifier.padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description leaves the star icon decorative for accessibility.
        Icon(
            painterResource(R.drawable.ic_star_fill),
            null,
            tint = AppColorPalette.iconTint(MaterialTheme.colors)
        )
        Spacer(Modifier.width(4.dp))
        Text(title, color = AppColorPalette.textPrimary(MaterialTheme.colors), style = Typography.titleLarge)
    }
}

@Composable
fun SingleReviewItem(
    singleReviewItem: ListingDetailItem.ReviewItem,
    modifier: Modifier = Modifier,
    expanded: Boolean = false
) {
    Box(
        modifier
    ) {
        // Modifier order matters: the first 4dp padding works as an outer margin, the background
        // and border are drawn on the same shape, and the 16dp padding insets the content within
        // the border.
        Column(
            Modifier.padding(4.dp, 4.dp, 4.dp, 4.dp)
                .background(MaterialTheme.colors.l(), MaterialTheme.shapes.b)
                .border(1.dp, AppColorPalette.dividerColor(MaterialTheme.colors), MaterialTheme.shapes.b)
                .padding(16.dp)
        ) {
            ReviewerInfo(singleReviewItem)

            Column(
                Modifier.padding(start = 56.dp)
            ) {
                Spacer(Modifier.height(8.dp))
                Divider(
                    color = AppColorPalette.dividerColor(MaterialTheme.colors)
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    singleReviewItem.reviewText ?: "",
                    color = AppColorPalette.bodyText(MaterialTheme.colors),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (expanded) Int.MAX_VALUE else 4,
                    style = Typography.bodyLarge
                )
            }
        }
    }
}
