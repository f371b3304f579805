/*
 * Renders three pieces of an inbox management tab. TabItemContent picks between a loading
 * animation, plain item text and annotated conversation text from an item's fields. It can also
 * add a subtitle beside that text. AnimatedInfoCard slides a divided card with two equal content
 * halves in and out from a visibility flag. ActionRow lays out a tappable icon-and-label group and
 * a trailing text button. Each of the two taps forwards to its own callback on the row data. The
 * composables share no state and need no call order; each reads only the data object passed to it.
 */
package com.gardarel.chat.mgmttab

import actionrow.ActionRowData
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.gardarel.appresources.material3.components.AppIcon
import com.gardarel.appresources.material3.components.AppSurface
import com.gardarel.appresources.material3.components.AppTextButton
import com.gardarel.appresources.material3.helpers.HorizontalSpacer
import com.gardarel.appresources.material3.helpers.VerticalSpacer
import com.gardarel.appresources.material3.helpers.spToDp
import tabitem.TabItemData
import theme.TextStyles
import theme.actionLabelColor
import theme.dividerColor
import theme.subtitleTextColor
import uimodel.ContentColors

/**
 * Loading is checked first, so a loading item shows only the animation even if it carries a
 * message. Otherwise a null or blank message (for example "   ") falls to InboxItemText, and any
 * other message goes to AnnotatedConversationText.
 */
@Composable
fun TabItemContent(item: TabItemData) {
    val titleStyle = TextStyles.titleStyle
    val bodyStyle = TextStyles.bodyStyle
    // Height of one line of the title style
    val dividerThickness = spToDp(titleStyle.lineHeight)

    // Every child is pinned to dividerThickness, so the row stays one title line tall whichever
    // branch is taken.
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (item.loading) {
            // weight(1f) lets the main content take whatever width the unweighted subtitle leaves
            // after it is measured.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .height(dividerThickness),
                verticalArrangement = Arrangement.Center,
            ) {
                LoadingLottieAnimation()
            }
        } else if (item.message.isNullOrBlank()) {
            InboxItemText(
                item = item,
                titleStyle = titleStyle,
                bodyStyle = bodyStyle,
                modifier = Modifier
                    .height(dividerThickness)
                    .weight(1f),
            )
        } else {
            AnnotatedConversationText(
                item = item,
                titleStyle = titleStyle,
                bodyStyle = bodyStyle,
                modifier = Modifier
                    .height(dividerThickness)
                    .weight(1f),
            )
        }
        // Only a null subtitle is skipped; an empty string still adds the 8dp start padding.
        item.subtitle?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .height(dividerThickness),
                style = titleStyle,
                color = MaterialTheme.colorScheme.subtitleTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Visibility follows infoCard.visible alone; modifier goes on the animated container, not on the
 * card column.
 */
@Composable
fun AnimatedInfoCard(infoCard: InfoCardData, modifier: Modifier) {
    // The expand and shrink lambdas get the content's full measured height and return it unchanged
    // as the start height for enter and the end height for exit.
    AnimatedVisibility(
        visible = infoCard.visible,
        modifier = modifier,
        enter = expandVertically { it },
        exit = shrinkVertically { it },
    ) {
        // The surface background sits behind the divider, both halves and the bottom spacer as one
        // block.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface, RectangleShape),
        ) {
            HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.dividerColor)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                // Both halves use weight(1f), so they split the width left after 16dp of padding
                // per side and the 16dp gap equally.
                AppSurface(
                    surface = infoCard.startContent,
                    modifier = Modifier.weight(1f),
                    surfaceColors = ContentColors.ContentColorDefaults,
                )
                HorizontalSpacer(16.dp)
                AppSurface(
                    surface = infoCard.endContent,
                    modifier = Modifier.weight(1f),
                    surfaceColors = ContentColors.ContentColorDefaults,
                )
            }
            VerticalSpacer(60.dp, null)
        }
    }
}

/**
 * Two tap targets share the row: the icon-and-label group calls onClick and the trailing button
 * calls onButton.
 */
@Composable
fun ActionRow(actionRow: ActionRowData) {
    // animateContentSize animates the box's size when the content changes, for example a longer
    // label wrapping.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(),
    ) {
        Row(
            modifier = Modifier
                .heightIn(min = 64.dp)
                .padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Clipping before clickable keeps the press ripple inside the 8dp rounded corners.
            Row(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(8.dp))
                    .clickable(onClick = remember(actionRow) { { actionRow.onClick() } })
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppIcon(
                    actionRow.icon,
                    Modifier.size(24.dp),
                )
                HorizontalSpacer(6.dp)
                Text(
                    text = actionRow.label,
                    style = TextStyles.labelStyle,
                    color = MaterialTheme.colorScheme.actionLabelColor,
                )
            }
            // The weighted spacer takes the free width and pushes the text button to the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))
            AppTextButton(
                text = stringResource(R.string.action_buttom),
                onClick = remember(actionRow) { { actionRow.onButton() } },
            )
        }
    }
}
