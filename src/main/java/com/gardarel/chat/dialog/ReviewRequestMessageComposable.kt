/*
 * Draws a review request card in the chat with the message text, a row of five stars filled up to
 * the item's current rating, and an optional footnote. Each star tap passes that star's number, 1
 * to 5, to the handler built from the item.
 */
package com.gardarel.chat.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.ui.theme.accent
import app.ui.theme.hintText

/** A review request in the chat: its text, five stars that send the picked rating, and the footnote once reviewed. */
@Composable
fun ReviewRequestMessageComposable(item: ChatListItem.MessageItem.ReviewRequestCardItem) {
    // The handler is built from the item again on each recomposition. The star number it receives
    // is the rating the user picked.
    val onStarClicked = ReviewRequestSelectionLambda(item)
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = item.myMessageContent, style = Typography.bodyLarge)
        // A null currentRating counts as 0, so all stars show hollow. With a rating of 3, stars 1
        // to 3 show filled and stars 4 and 5 show hollow.
        Row {
            (1..5).forEach { star ->
                Text(
                    text = if (star <= (item.currentRating ?: 0)) "★" else "☆",
                    color = AppColorPalette.accent(MaterialTheme.colors),
                    style = Typography.headlineMedium,
                    modifier = Modifier.clickable { onStarClicked(star) }.padding(4.dp)
                )
            }
        }
        // The footnote Text is added only when footNote is non-null.
        item.footNote?.let { Text(text = it, color = AppColorPalette.hintText(MaterialTheme.colors), style = Typography.bodySmall) }
    }
}
