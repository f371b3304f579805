/*
 * Compose UI pieces for the inbox management tab, each drawn from state objects passed in and
 * holding no state of its own apart from animation. ScreenTopBar builds a top app bar whose action
 * row is filled by SectionHeader from the screen's section. Click handling is forwarded to
 * callbacks carried in that state. FilterCountBadge shows a text label inside a badge that
 * animates its size, visibility and value. FilterMenuItem draws a selectable menu row that expands
 * in only while selected.
 */
package com.gardarel.chat.mgmttab

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.appresources.material3.components.Headline
import com.gardarel.appresources.material3.helpers.VerticalSpacer
import com.gardarel.appresources.material3.helpers.thenIf
import com.gardarel.appresources.material3.helpers.toDp
import com.gardarel.chat.R
import shapes.CircleShape
import shapes.roundedBadgeShape
import theme.NeighborsTypography
import theme.accent
import theme.divider
import theme.iconPrimary
import theme.onSurfaceVariantSoft

// Badge with the active filter count; the count animates in and out as it changes.
@Composable
public fun FilterCountBadge(label: String?, modifier: Modifier) {
    // True for null, empty and one-character labels: null gives length 0, so "7" gives true and
    // "12" gives false; this picks a circle over a rounded badge shape.
    val isSingleCharacterLabel = (label?.length ?: 0) <= 1

    // The outer box draws a surface-colored ring 2dp wide around the accent badge, and
    // animateContentSize lets it grow or shrink smoothly when the label's width changes.
    Box(
        modifier = modifier
            .clip(if (isSingleCharacterLabel) CircleShape else roundedBadgeShape())
            .background(color = MaterialTheme.colorScheme.surface)
            .padding(2.dp)
            .animateContentSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Hides the badge for null or empty labels with a fade, while the outer box keeps its 2dp
        // padding.
        androidx.compose.animation.AnimatedVisibility(visible = !label.isNullOrEmpty(),
            modifier = Modifier.align(Alignment.Center),
            enter = androidx.compose.animation.fadeIn(),
            exit = androidx.compose.animation.fadeOut()) {
            val badgeBorderRadius = if (isSingleCharacterLabel) CircleShape else roundedBadgeShape()
            val countStyle = NeighborsTypography.labelSmallEmphasized

            // Exactly one of the two thenIf paddings applies, since their conditions are
            // opposites. The minimum width and height both equal the count style's line height, so
            // a one-character label yields at least a square, which the circle clip then rounds.
            Box(
                modifier = Modifier
                    .clip(badgeBorderRadius)
                    .background(color = MaterialTheme.colorScheme.accent)
                    .thenIf(isSingleCharacterLabel) { padding(horizontal = 3.dp, vertical = 2.dp) }
                    .thenIf(!isSingleCharacterLabel) { padding(horizontal = 5.dp, vertical = 2.dp) }
                    .widthIn(min = countStyle.lineHeight.toDp())
                    .heightIn(min = countStyle.lineHeight.toDp())
            ) {
                // The new label slides up from below (offset +height) while the old one slides out
                // upward (offset -height). When the label becomes null, this content switches to
                // empty text while the surrounding AnimatedVisibility fades out.
                AnimatedContent(targetState = label,
                    modifier = Modifier.align(Alignment.Center),
                    label = "filterCount",
                    transitionSpec = {
                        (slideInVertically { it } + fadeIn()) togetherWith
                            (slideOutVertically { -it } + fadeOut())
                    }) { count ->
                    Text(
                        text = count.orEmpty(),
                        style = NeighborsTypography.labelSmallEmphasized,
                        color = MaterialTheme.colorScheme.onSecondary,
                        modifier = Modifier.animateEnterExit()
                    )
                }
            }
        }
    }
}

/**
 * Shows the messages title centered in the soft variant color with 16dp padding on every side.
 */
@Composable
private fun InboxCaption(styles: InboxPageState.ChatThreadCaptionStyles?, modifier: Modifier) {
    Box(modifier = modifier) {
        Text(
            text = stringResource(R.string.messages),
            style = NeighborsTypography.titleSmaller,
            color = MaterialTheme.colorScheme.onSurfaceVariantSoft,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(16.dp)
        )
    }
}

/**
 * Fills a row with an optional icon button and then an optional headline, each followed by a 16dp
 * spacer. The row scope is passed in so the spacer calls can run inside it.
 */
@Composable
private fun SectionHeader(
    row: RowScope,
    section: InboxMgmtTabScreenState.InboxSection,
) {
    val headerIconResource = section.headerIconResource
    // The button appears only when the section has a header icon resource. If that resource has no
    // iconRes, the 24dp button still shows and stays clickable, but draws nothing.
    if (headerIconResource != null) {
        IconButton(
            onClick = headerIconResource.onClick,
            modifier = Modifier.size(24.dp),
        ) {
            headerIconResource.iconRes?.let { iconRes ->
                Icon(
                    painter = painterResource(
                        id = iconRes
                    ),
                    contentDescription = stringResource(id = R.string.needs_attention),
                    tint = MaterialTheme.colorScheme.iconPrimary,
                )
            }
        }

        // with(row) gives the spacer call the RowScope receiver of the caller's row, which this
        // plain composable does not have on its own.
        with(row) {
            VerticalSpacer(size = 16.dp)
        }
    }

    // An empty headline skips both the headline and its trailing spacer, so no stray gap is left.
    if (section.sectionHeadline.isNotEmpty()) {
        Headline(
            section.sectionHeadline,
            onClick = section.onHeadlineClick,
        )

        with(row) {
            VerticalSpacer(size = 16.dp)
        }
    }
}

/**
 * Passes the actions lambda's own RowScope (this) to SectionHeader, so its items are laid out in
 * the bar's action row.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ScreenTopBar(
    screen: InboxMgmtTabScreenState,
    scrollBehavior: TopAppBarScrollBehavior?,
) {
    val section = screen.section
    // The custom insets keep 12dp on the left and zero on the other sides, replacing the default
    // window insets. The scroll behavior may be null, and it is handed through unchanged.
    TopAppBar(
        title = {
            Text(
                text = stringResource(id = R.string.messages),
                color = MaterialTheme.colorScheme.onSurface,
            )
        },
        actions = {
            SectionHeader(this, section)
        },
        windowInsets = WindowInsets(left = 12.dp, top = 0.dp, right = 0.dp),
        colors = TopAppBarDefaults.topAppBarColors()
            .copy(containerColor = MaterialTheme.colorScheme.surface),
        scrollBehavior = scrollBehavior
    )
}

@Composable
private fun FilterMenuItem(item: FilterMenuItemState) {
    // The whole row, divider included, exists only while the item is selected, and it expands and
    // shrinks vertically on entry and exit.
    AnimatedVisibility(
        visible = item.isSelected,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        Column {
            // clickable comes before padding, so the 16dp padding is part of the touch area.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clickable {
                        item.onClick()
                    }
                    .padding(horizontal = 16.dp, vertical = 16.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.pdn_done),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.accent,
                    modifier = Modifier.size(24.dp),
                )
                // weight(1f) lets the label take the free width, which pushes the check-circle
                // icon to the row's end.
                Text(
                    text = stringResource(id = R.string.material_menu_item_all),
                    color = MaterialTheme.colorScheme.accent,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .weight(1f),

                    style = NeighborsTypography.labelLargeEmphasized,
                )
                Icon(
                    painter = painterResource(id = R.drawable.pdn_check_circle),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.accent,
                    modifier = Modifier.size(24.dp),
                )
            }

            // A 1dp divider under the row separates it from the content below.
            HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.divider)
        }
    }
}
