/*
 * Renders the view-all row by handing it to ViewAllButton with a plain Modifier.
 */
package app.rental.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ViewAllRow(row: ReviewPromptsViewModel.ReviewListItem.ViewAllAvailableForPromptItem) {
  ViewAllButton(row = row, modifier = Modifier)
}
