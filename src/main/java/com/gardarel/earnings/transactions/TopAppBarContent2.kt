/*
 * Draws the top app bar's trailing actions inside a row: a 28 dp search icon button, whose click
 * goes to a SearchIconClickHandler built from the current state, followed by spacer(16).
 */
package com.gardarel.earnings.transactions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import earningstransactions.TransactionsScreenLambdas
import ui.spacer

/** Actions of the transactions top app bar: the search button followed by a spacer. */
class TopAppBarContent2(private val uiState: TransactionsViewModel.TopAppBarState) :
    @Composable
    (RowScope.() -> Unit) {
  @Composable
  override operator fun RowScope.invoke() {

    IconButton(
        onClick = SearchIconClickHandler(uiState),
        modifier = Modifier.size(28.dp),
        content = TransactionsScreenLambdas.searchIconLambda,
    )

    // The spacer comes after the button, so the gap sits between the icon and the bar's trailing
    // edge.
    spacer(16)
  }
}
