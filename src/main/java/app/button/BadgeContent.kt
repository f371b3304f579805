/*
 * Draws the badge a BadgeStyle picks: nothing for None, a filled circle of the given size for
 * DotBadge, and one line of text on a pill-shaped background for TextBadge. Colours and text style
 * default to theme values.
 */
package app.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.badgeBackground
import app.ui.theme.badgeTextStyle
import app.ui.theme.strokeColor

@Composable
fun BadgeContent(
  badgeStyle: BadgeStyle,
  modifier: Modifier = Modifier,
  color: Color = MaterialTheme.colorScheme.badgeBackground,
  size: Dp = 8.dp,
  borderColor: Color = MaterialTheme.colorScheme.strokeColor,
  textStyle: TextStyle = badgeTextStyle,
) {
  when (badgeStyle) {
    is BadgeStyle.None -> {}
    is BadgeStyle.DotBadge -> {
      // Clipping to CircleShape before the background makes the dot round, and size sets its
      // diameter.
      Spacer(
        modifier = modifier
          .size(size)
          .clip(CircleShape)
          .background(color),
      )
    }
    is BadgeStyle.TextBadge -> {
      // A 999.dp corner radius is larger than half the height of any one-line badge, so the ends
      // are fully round; the text sets the badge's size.
      Text(
        modifier = modifier.background(color, shape = RoundedCornerShape(999.dp)),
        text = badgeStyle.text,
        style = textStyle,
        maxLines = 1,
      )
    }
  }
}
