/*
 * Composable callable that renders RequestSentMessage and takes no arguments when invoked.
 */
package app.rental.ui

import androidx.compose.runtime.Composable

internal class ErrorContentLambda(private val changed: Int) {
    @Composable
    operator fun invoke() {
        RequestSentMessage()
    }
}
