/*
 * Composable that renders the given text by passing it to drawBadge.
 */
package app.cards

import androidx.compose.runtime.Composable

@Composable
fun CardTextComposable(
    text: String
) {
    drawBadge(text = text)
}
