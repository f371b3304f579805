/*
 * Lazy-list item that draws five summary cards one after another, with no divider before them.
 */
package app.listing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object RepeatedPlaceholderComposable : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        repeat(5) {
            summaryCard()
        }
    }
}
