/*
 * Draws a full-width, clickable header row for a collapsible section, made of the title text and a
 * chevron icon that turns with the section's expanded flag. All state comes from the
 * TabRow.CollapsibleSectionRow passed in. A tap only calls its onClicked callback, so the row
 * changes only when the caller supplies a new item with a different expanded value.
 */
package com.gardarel.rentals.tab

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import app.ui.theme.Typography
import app.compose3.toDp
import modifiers.conditional
import theme.iconTintColor
import theme.titleTextColor

@Composable internal fun CollapsibleSectionRow(
  item: TabRow.CollapsibleSectionRow,
) = Row(
  modifier = Modifier
    .fillMaxWidth()
    .clickable(
      onClick = { item.onClicked() },
    ).conditional(item.expanded) {
      padding(start = 16.dp, top = 16.dp)
    }.conditional(!item.expanded) {
      // A collapsed row adds 20dp of bottom padding, and both states keep the same 16dp start and
      // top insets.
      padding(start = 16.dp, top = 16.dp, bottom = 20.dp)
    },
  verticalAlignment = Alignment.CenterVertically,
) {
  // The chevron points up while the section is expanded.
  val chevronOrientation by animateFloatAsState(
    targetValue = if (item.expanded) 180f else 0f,
  )
  Text(
    text = item.title,
    style = Typography.titleSmall,
    color = MaterialTheme.colors.titleTextColor,
  )
  Icon(
    painter = painterResource(
      id = R.drawable.ic_chevron_down_bold,
    ),
    contentDescription = null,
    modifier = Modifier
      .size(Typography.titleSmall.lineHeight.toDp())
      .rotate(chevronOrientation),
    tint = MaterialTheme.colors.iconTintColor,
  )
}
