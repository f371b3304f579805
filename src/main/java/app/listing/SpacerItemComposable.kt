/*
 * Lazy-list item that draws nothing and only takes up 92dp of height at its place in the list.
 */
package app.listing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerItemComposable : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Spacer(Modifier.height(92.dp))
    }
}
