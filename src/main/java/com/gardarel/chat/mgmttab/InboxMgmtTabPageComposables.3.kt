/*
 * Compose UI for inbox tab items: a shimmering loading skeleton, a one-line message preview bubble
 * and the full item card that uses it. The card places a start indicator, an animated indicator
 * and a subtitle in a row beside a column of title, content and preview. Click and long-click
 * handlers are remembered per item, so each recomposition reuses the same lambdas while the item
 * is unchanged. The card's corner radius follows an expansion progress value.
 */
package com.gardarel.chat.mgmttab

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.fade
import com.google.accompanist.placeholder.placeholder
import com.gardarel.appresources.material3.helpers.HorizontalSpacer
import com.gardarel.appresources.material3.helpers.VerticalSpacer
import com.gardarel.appresources.material3.helpers.spToDp
import com.gardarel.utils.ui.appendClickableSpan
import inboxmodel.TabItemData
import theme.TextStyles
import theme.bubbleBackground
import theme.dividerColor
import theme.gray1
import theme.gray2
import theme.gray4

// Loading skeleton shown in place of an inbox item.
@Composable
fun InboxPlaceholder(modifier: Modifier) {
  Column(modifier = modifier) {
    // The value from spToDp is capped at 21.dp by coerceAtMost, so a large font scale cannot push
    // the vertical padding past 21dp.
    Column(
      modifier =
        Modifier.padding(
          horizontal = 16.dp,
          vertical = spToDp(21.sp).coerceAtMost(21.dp),
        )
    ) {
      Row(
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Box(
          modifier =
            Modifier.size(40.dp)
              .clip(CircleShape)
              .placeholder(
                visible = true,
                color = MaterialTheme.colorScheme.gray1,
                shape = CircleShape,
                highlight = PlaceholderHighlight.fade(MaterialTheme.colorScheme.gray2),
              )
        )
        HorizontalSpacer(12.dp)
        Column {
          Row {
            // The title bar takes 30% of the row through weight .3f, and the empty spacer after it
            // takes the remaining 70%. Its height follows the inbox title line height, so the
            // skeleton roughly matches real text.
            Spacer(
              Modifier.height(spToDp(TextStyles.inboxTitle.lineHeight))
                .weight(.3f)
                .placeholder(
                  visible = true,
                  color = MaterialTheme.colorScheme.gray1,
                  shape = MaterialTheme.shapes.small,
                  highlight = PlaceholderHighlight.fade(MaterialTheme.colorScheme.gray2),
                )
            )
            Spacer(Modifier.weight(.7f))
          }
          VerticalSpacer(spToDp(4.sp), null)
          Row {
            // The second bar has weight 1f, so it spans the full width left beside the avatar. It
            // also uses the title line height.
            Spacer(
              Modifier.height(spToDp(TextStyles.inboxTitle.lineHeight))
                .weight(1f)
                .placeholder(
                  visible = true,
                  color = MaterialTheme.colorScheme.gray1,
                  shape = MaterialTheme.shapes.small,
                  highlight = PlaceholderHighlight.fade(MaterialTheme.colorScheme.gray2),
                )
            )
          }
        }
      }
    }
    // The divider lies outside the padded column, so it spans the full skeleton width.
    HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.gray1)
  }
}

/**
 * Draws nothing when messageText is null. Otherwise it adds a 12dp gap and then one ellipsized
 * line on a rounded bubble. It needs ColumnScope, so it is called from inside a Column.
 */
@Composable
fun ColumnScope.InboxMessageText(item: TabItemData) {
  if (item.messageText != null) {
    VerticalSpacer(12.dp, null)
    val text =
      buildAnnotatedString {
          val style = TextStyles.inboxDescription.copy(
                  color = MaterialTheme.colorScheme.gray4
              )
          // Pushing both the paragraph and span parts of the gray4 description style makes the
          // optional link and the message text share it. The two pops below close them in reverse
          // order.
          pushStyle(style.paragraphStyle)
          pushStyle(style.spanStyle)
          if(item.messageTime != null) {
            // The lambda is remembered per item, so the span's click handler keeps the same
            // identity across recompositions. It invokes the nullable messageTime only when that
            // value is present.
            val onLinkClick = remember(item) { { it -> item.messageTime?.invoke(it) } }
            // The clickable span goes before the message text, styled with inboxLink.
            appendClickableSpan(TextStyles.inboxLink, onClick = onLinkClick)
          }
          append(item.messageText)
          pop()
          pop()
        }
    // The modifier order is clip, then background, then padding. This makes the bubble fill
    // rounded corners, with the 8dp and 4dp padding inside the coloured area.
    Text(
        text =
            text,
        style = TextStyles.inboxDescription,
        color = MaterialTheme.colorScheme.gray4,
        modifier =
        Modifier.clip(RoundedCornerShape(8.dp))
            .background(color = MaterialTheme.colorScheme.bubbleBackground, shape = RectangleShape)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
  }
}

/**
 * The corner radius is 12dp times expansionProgress. For example, 0 gives square corners, 0.5
 * gives 6dp and 1 gives 12dp.
 */
@Composable
fun InboxItemCard(expansionProgress: Float, item: TabItemData) {
  Column(
    modifier = Modifier.clip(RoundedCornerShape(12.dp * expansionProgress)).background(MaterialTheme.colorScheme.surface, RectangleShape),
  ) {
    val flashState = LocalHapticFeedback.current
    // Long press gives haptic feedback before running the item's action.
    val onAction =
      if (item.onAction == null) null
      else remember(flashState, item) {
        {
          flashState.performHapticFeedback(HapticFeedbackType.LongPress)
          item.onAction?.invoke(0)
        }
      }
    val onClick = remember(item) { { item.onClick() } }
    // Vertical padding is capped at 16dp, and the start inset (8dp) is narrower than the end inset
    // (16dp).
    Column(
      Modifier.combinedClickable(onLongClick = onAction, onClick = onClick)
        .padding(vertical = spToDp(16.sp).coerceAtMost(16.dp))
        .padding(
          start = 8.dp,
          end = 16.dp,
        )
    ) {
      Row(verticalAlignment = Alignment.CenterVertically) {
        StartIndicator(startIndicatorState = item.startIndicatorState)
        // The indicators centre vertically when there is no message preview. With a preview, they
        // align to the top next to the title.
        Row(
          modifier =
            Modifier.align(if(item.messageText == null) Alignment.CenterVertically else Alignment.Top),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          AnimatedIndicator(item)
          InboxItemSubtitle(item)
        }
        HorizontalSpacer(12.dp)
        Column {
          ConversationTitle(item)
          VerticalSpacer(4.dp, null)
          TabItemContent(item)
          InboxMessageText(item)
        }
      }
    }
    // This divider sits outside the clickable column, so its full width is not part of the touch
    // area.
    HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.dividerColor)
  }
}
