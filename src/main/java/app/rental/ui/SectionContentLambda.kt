/*
 * Composable callable that renders a RatingItem for the HeaderRow section it holds.
 */
package app.rental.ui

import androidx.compose.runtime.Composable

internal class SectionContentLambda(private val section: HeaderRow, private val changed: Int) {
    @Composable
    operator fun invoke() {
        RatingItem(item = section)
    }
}
