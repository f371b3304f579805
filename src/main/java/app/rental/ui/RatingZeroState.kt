/*
 * Renders the empty-list row by handing it to ItemTitle with a plain Modifier.
 */
package app.rental.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun RatingZeroState(row: ReviewPromptsViewModel.ReviewListItem.EmptyItem) {
  ItemTitle(row = row, modifier = Modifier)
}
