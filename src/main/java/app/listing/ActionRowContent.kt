/*
 * Composable lambda that draws the details panel for one action row.
 */
package app.listing

import androidx.compose.runtime.Composable

class ActionRowContent(private val row: ScreenState.ActionRow) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        detailsPanel(row)
    }
}
