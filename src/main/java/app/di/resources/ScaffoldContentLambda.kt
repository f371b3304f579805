/*
 * Builds the top bar with an empty title and the close button as its navigation icon, which calls
 * the given callback, on the theme background color.
 */
package app.di.resources

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable

class ScaffoldContentLambda(private val onClick: Function0<Unit>) {
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = ComposableSingletons.emptyTitle,
            navigationIcon = { ActionButtonLambda(onClick).invoke() },
            backgroundColor = MaterialTheme.colors.background,
        )
    }
}
