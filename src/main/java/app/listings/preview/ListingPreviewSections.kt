/*
 * Builds the body of a listing preview in Compose. ListingPreviewContent stacks a divider, the
 * host row, the review row, the description and the verification section inside 24dp horizontal
 * padding, with fixed spacers between them. Every section reads the same ListingPreviewItem. Taps
 * go back to the item's callbacks, onHostClick and onContactHost. The description's expand and
 * overflow flags are the only local state. IconLabel and TopHostBadge are the shared pieces that
 * make up the review row.
 */
package app.listings.preview

import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.button.Button
import app.compose3.HostBadge
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.google.accompanist.flowlayout.FlowRow
import com.gardarel.listings.preview.details.ListingDetailItem
import com.gardarel.js.R
import icons.TopHostIcon
import strings.StringUtils

@Composable
fun ContactHostButton(item: ListingDetailItem.ListingPreviewItem) {
    // The click lambda is remembered with item as its key, so the same lambda is reused across
    // recompositions and is rebuilt only when a different item arrives.
    Button(
        text = stringResource(R.string.contact_host),
        icon = painterResource(R.drawable.ic_messages_hollow),
        modifier = Modifier.fillMaxWidth(),
        textStyle = Typography.bodyLarge,
        onClick = remember(item) { { item.onContactHost() } }
    )
    Spacer(modifier = Modifier.height(4.dp))
    Text(
        text = item.contactNote,
        style = Typography.bodyLarge,
        color = AppColorPalette.textSecondary(MaterialTheme.colors)
    )
    Spacer(modifier = Modifier.height(12.dp))
}

@Composable
fun ReviewRow(item: ListingDetailItem.ListingPreviewItem) {
    // A null reviewSummary counts as zero reviews, so the review label is left out rather than
    // reading "0 reviews".
    val reviewCount = item.reviewSummary?.reviewCount ?: 0
    // When none of the three conditions hold, nothing is emitted, not even the trailing 2dp
    // spacer, so the layout closes up with no gap.
    if (reviewCount > 0 || item.isTopHost || item.isIdentityVerified) {
        // FlowRow wraps badges onto a new line when the width runs out, with 8dp between items on
        // the same line.
        FlowRow(
            mainAxisSpacing = 8.dp,
            content = {
                if (reviewCount > 0) {
                    IconLabel(
                        icon = R.drawable.ic_star_fill,
                        color = AppColorPalette.rating(MaterialTheme.colors),
                        text = stringResource(R.string.x_reviews, reviewCount)
                    )
                }
                if (item.isTopHost) {
                    TopHostBadge()
                }
                if (item.isIdentityVerified) {
                    Row(
                        content = {
                            IconLabel(
                                icon = R.drawable.ic_shield_lock_fill,
                                color = AppColorPalette.accent(MaterialTheme.colors),
                                text = stringResource(R.string.identity_verified)
                            )
                        }
                    )
                }
            }
        )
        Spacer(modifier = Modifier.height(2.dp))
    }
}

@Composable
fun DescriptionSection(item: ListingDetailItem.ListingPreviewItem) {
    // A null or empty description renders nothing, including the 12dp spacer below it.
    if (!StringUtils.isNullOrEmpty(item.description)) {
        // Whether the collapsed description is cut off, so the "see more" link is shown.
        var hasOverflow by remember { mutableStateOf(false) }
        // Neither remember call has a key, so both flags carry over if a different item is shown
        // in the same place. isExpanded is only ever set to true here.
        var isExpanded by remember { mutableStateOf(false) }
        // Collapsed text is capped at 3 lines with an ellipsis. Int.MAX_VALUE removes the cap once
        // the text is expanded.
        val maxLines = if (isExpanded) Int.MAX_VALUE else 3
        val textStyle = Typography.bodyLarge
        val textColor = AppColorPalette.textBody(MaterialTheme.colors)
        Text(
            text = item.description,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = textStyle,
            onTextLayout = { textLayoutResult: TextLayoutResult ->
                hasOverflow = textLayoutResult.hasVisualOverflow
            }
        )
        // This flag is set from each layout pass. For example, a 5-line description collapsed to 3
        // lines overflows, so the link appears. After a tap, maxLines becomes unlimited, the new
        // layout no longer overflows, and the link disappears.
        if (hasOverflow) {
            val linkStyle = textStyle.copy(color = AppColorPalette.accent(MaterialTheme.colors))
            // The link reuses the body text style, recoloured to the accent colour, both as a
            // paragraph style and as a span style.
            val seeMore = buildAnnotatedString {
                withStyle(linkStyle.toParagraphStyle()) {
                    withStyle(linkStyle.toSpanStyle()) {
                        append(stringResource(R.string.see_more))
                    }
                }
            }
            // ClickableText passes the tapped character offset to onClick. Here the offset is
            // ignored, so a tap anywhere on the link expands the text.
            ClickableText(
                text = seeMore,
                onClick = { isExpanded = true }
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
fun ListingPreviewContent(item: ListingDetailItem.ListingPreviewItem) {
    // The order of the children sets the on-screen order. The spacers are fixed, apart from the
    // ones each section adds or leaves out itself.
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        content = {
            Divider()
            Spacer(modifier = Modifier.height(28.dp))
            HostRow(item = item)
            ReviewRow(item = item)
            Spacer(modifier = Modifier.height(12.dp))
            DescriptionSection(item = item)
            VerificationSection(item)
            Spacer(modifier = Modifier.height(20.dp))
        }
    )
}

@Composable
fun VerificationSection(item: ListingDetailItem.ListingPreviewItem) {
    // Only Section.Hidden shows the contact button and note. Every other section value emits
    // nothing.
    return when (item.section) {
        ListingDetailItem.ListingPreviewItem.Section.Hidden ->
            ContactHostButton(item)
        else ->
            Unit
    }
}

@Composable
fun HostRow(item: ListingDetailItem.ListingPreviewItem) {
    // clickable comes before padding, so the 4dp vertical padding falls inside the tappable area.
    Row(
        modifier = Modifier
            .clickable(onClick = remember(item) { { item.onHostClick() } })
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            HostBadge(hostImageUrl = item.hostImage, modifier = Modifier.size(44.dp))
            Spacer(modifier = Modifier.width(8.dp))
            Column(
                modifier = Modifier.weight(1f),
                content = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        content = {
                            Text(
                                text = item.hostName,
                                color = AppColorPalette.textPrimary(MaterialTheme.colors),
                                style = Typography.titleLarge
                            )
                            Icon(
                                painterResource(R.drawable.ic_chevron_right_bold),
                                contentDescription = null,
                                tint = AppColorPalette.accent(MaterialTheme.colors),
                                modifier = Modifier.size(24.dp)
                            )
                        }
                    )
                }
            )
        }
    )
}

@Composable
fun TopHostBadge() {
    // Uses the same layout as IconLabel (an 18dp icon, a 2dp gap and secondary-colour text), but
    // draws TopHostIcon instead of a drawable resource.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        content = {
            TopHostIcon(Modifier.size(18.dp), AppColorPalette.textSecondary(MaterialTheme.colors))
            Spacer(modifier = Modifier.width(2.dp))
            Text(
                text = stringResource(R.string.top_host),
                style = Typography.bodyLarge,
                color = AppColorPalette.textSecondary(MaterialTheme.colors)
            )
        }
    )
}

@Composable
fun IconLabel(icon: Int, color: Color, text: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Icon(painterResource(icon), contentDescription = null, tint = color, modifier = Modifier.size(18.dp))
            Spacer(modifier = Modifier.width(2.dp))
            Text(text = text, style = Typography.bodyLarge, color = AppColorPalette.textSecondary(MaterialTheme.colors))
        }
    )
}
