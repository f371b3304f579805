/*
 * Lazy-list item that draws one divider and then five summary cards, in that order.
 */
package app.listing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object RepeatedDividerComposable : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        divider()
        repeat(5) {
            summaryCard()
        }
    }
}
