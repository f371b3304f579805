/*
 * Wraps a click callback as a composable that draws an icon button whose content is
 * backButtonContent.
 */
package app.help2

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

class ActionButtonComposable(private val onClick: () -> Unit) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        IconButton(onClick = { onClick() }, content = backButtonContent)
    }
}
