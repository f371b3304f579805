/*
 * Exposes one shared composable lambda, an object whose invoke emits no UI.
 */
package app.compose4

import androidx.compose.runtime.Composable

object ComposableHolder {
    val contentLambda: @Composable () -> Unit = ContentLambda

    object ContentLambda : @Composable () -> Unit {
        @Composable
        override fun invoke() {
        }
    }
}
