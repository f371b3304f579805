/*
 * Composable wrapper that passes the text and selection state straight to drawSizeRow.
 */
package app.listing.map

import androidx.compose.runtime.Composable

@Composable
fun textStyledComposable(text: String, isSelected: Boolean) {
    drawSizeRow(text, isSelected)
}
