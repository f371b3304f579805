/*
 * Composable wrapper that renders the given text through drawSizeText.
 */
package app.listing.map

import androidx.compose.runtime.Composable

@Composable
fun textComposable(text: String) {
    drawSizeText(text)
}
