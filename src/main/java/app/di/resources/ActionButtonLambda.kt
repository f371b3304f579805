/*
 * Renders a clickable icon button showing the shared close icon, and runs the stored callback on
 * each tap.
 */
package app.di.resources

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

class ActionButtonLambda(private val onClick: Function0<Unit>) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = onClick,
            content = ComposableSingletons.closeIcon,
        )
    }
}
