/*
 * Renders the host section of a listing detail screen from one HostInfoRow item: a divider, a
 * tappable host title row, optional badges, a collapsible description and an optional contact
 * button. ListingHostInfo stacks these private row composables in a fixed order inside one column.
 * Each row reads only the item, and clicks are passed on to the item's callbacks,
 * onViewHostProfileClicked and onMessageHostClicked. The badge, description and message rows each
 * emit nothing, trailing spacer included, when their condition fails, so the spacing collapses
 * with them. The preview sets up only the themed box, with an empty body.
 */
package com.gardarel.listings.preview.details.rows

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
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.gardarel.appresources.AppThemePreviewBox
import com.gardarel.appresources.DarkThemePreviewParamProvider
import com.gardarel.appresources.NeighborSecondaryButton
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.ProfileAvatar
import com.gardarel.appresources.Black
import com.gardarel.appresources.Blue60
import com.gardarel.appresources.Gray70
import com.gardarel.appresources.Gray80
import com.gardarel.appresources.Yellow20
import com.gardarel.listings.R
import com.gardarel.listings.preview.details.ListingDetailItem

@Composable
fun ListingHostInfo(item: ListingDetailItem.HostInfoRow) {
    // The padding is applied once to the whole column, so the divider and every row share the same
    // 24dp inset.
    val horizontalPadding = 24.dp

    Column(
        Modifier
            .padding(horizontal = horizontalPadding)
    ) {
        Divider()

        Spacer(modifier = Modifier.height(28.dp))

        TitleRow(item)

        HostBadges(item)

        Spacer(modifier = Modifier.height(12.dp))

        ListingDescRow(item)

        MessageButtonRow(item)

        Spacer(modifier = Modifier.height(20.dp))
    }
}

@Composable
private fun MessageButtonRow(item: ListingDetailItem.HostInfoRow) {
    // The button, the response-time text below it and both spacers appear only when
    // showMessageButton is true.
    if (item.showMessageButton) {
        NeighborSecondaryButton(
            onClick = { item.onMessageHostClicked() },
            text = stringResource(id = R.string.contact_host),
            modifier = Modifier
                .fillMaxWidth(),
            textStyle = NeighborTypography.body3,
            iconPainter = painterResource(R.drawable.ic_messages_hollow)
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = item.hostResponseTimeText,
            color = MaterialTheme.colors.Gray70,
            style = NeighborTypography.body3
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
private fun ListingDescRow(item: ListingDetailItem.HostInfoRow) {
    // A description that is empty or only whitespace skips the text, the see-more link and the
    // 12dp spacer.
    if (item.listingDesc.isNotBlank()) {
        // isTextOverflow is set only from layout results, so it is false on the first composition.
        // The link shows only after the text has been laid out once and found to exceed five
        // lines. remember has no keys, so both flags persist while this composable stays composed,
        // even if listingDesc changes.
        var isTextOverflow by remember { mutableStateOf(false) }
        var isTextExpanded by remember { mutableStateOf(false) }

        // collapsed to five lines; a "see more" link expands it when the text overflows
        Text(
            maxLines = if (isTextExpanded) Int.MAX_VALUE else 5,
            text = item.listingDesc,
            color = MaterialTheme.colors.Gray80,
            style = NeighborTypography.body3,
            onTextLayout = { textLayoutResult -> isTextOverflow = textLayoutResult.didOverflowHeight },
            overflow = TextOverflow.Ellipsis
        )
        // After expansion, maxLines becomes Int.MAX_VALUE, so didOverflowHeight turns false on the
        // next layout and the link disappears. Nothing sets isTextExpanded back to false, so the
        // text stays expanded.
        if (isTextOverflow) {
            val seeMoreStyle = NeighborTypography.body3.copy(color = MaterialTheme.colors.Blue60)
            val seeMoreText = stringResource(R.string.see_more)
            val seeMore = buildAnnotatedString {
                // The paragraph style wraps the span style, so the link gets both paragraph-level
                // and character-level attributes of body3 tinted Blue60.
                withStyle(seeMoreStyle.toParagraphStyle()) {
                    withStyle(seeMoreStyle.toSpanStyle()) {
                        append(seeMoreText)
                    }
                }
            }
            ClickableText(text = seeMore, onClick = { isTextExpanded = true })
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
private fun HostBadges(item: ListingDetailItem.HostInfoRow) {
    // A null ratingInfo counts as zero reviews. For example, ratingInfo null, not a superhost and
    // ID verified shows only the identity badge. If all three conditions fail, the FlowRow and its
    // 2dp spacer are skipped entirely.
    val numReviews = item.ratingInfo?.totalReviews ?: 0
    val hasValues = numReviews > 0 || item.isSuperHost || item.isIdVerified
    if (hasValues) {
        // FlowRow wraps badges onto a new line when they don't fit the width, with 8dp between
        // items on a line.
        FlowRow(mainAxisSpacing = 8.dp) {
            if (numReviews > 0) {
                IconWithText(
                    iconResId = R.drawable.ic_star_fill,
                    iconColor = MaterialTheme.colors.Yellow20,
                    text = stringResource(id = R.string.x_reviews, numReviews)
                )
            }
            if (item.isSuperHost) {
                IconWithText(
                    iconResId = R.drawable.ic_ribboncheck,
                    iconColor = MaterialTheme.colors.Blue60,
                    text = stringResource(id = R.string.superhost)
                )
            }
            if (item.isIdVerified) {
                Row {
                    IconWithText(
                        iconResId = R.drawable.ic_shield_lock_fill,
                        iconColor = MaterialTheme.colors.Blue60,
                        text = stringResource(id = R.string.identity_verified)
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(2.dp))
    }
}

@Composable
private fun TitleRow(item: ListingDetailItem.HostInfoRow) {
    // The whole row, avatar included, forwards taps to onViewHostProfileClicked. The padding comes
    // after clickable, so the 4dp vertical padding lies inside the touch area.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clickable { item.onViewHostProfileClicked() }
            .padding(vertical = 4.dp)
    ) {
        ProfileAvatar(item.photoUrl, Modifier.size(44.dp))
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the text column the width left after the 44dp avatar and the 8dp
        // spacer.
        Column(modifier = Modifier.weight(1f)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(text = item.title, color = MaterialTheme.colors.Black, style = NeighborTypography.subhead2)
                // The chevron has a null content description. The row's click and the title text
                // carry its meaning.
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(id = R.drawable.ic_chevron_right_bold),
                    contentDescription = null,
                    tint = MaterialTheme.colors.Blue60
                )
            }
            Text(
                text = item.joinedDateText,
                color = MaterialTheme.colors.Gray70,
                style = NeighborTypography.body3
            )
        }
    }
}

@Composable
private fun IconWithText(iconResId: Int, iconColor: Color, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            modifier = Modifier.size(18.dp),
            painter = painterResource(iconResId),
            contentDescription = null,
            tint = iconColor
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(text = text, color = MaterialTheme.colors.Gray70, style = NeighborTypography.body3)
    }
}

@Preview
@Composable
fun PreviewHostInfo(@PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean) {
    AppThemePreviewBox(isDarkTheme) {
    }
}
