/*
 * Callable that forwards to the screen state's pull-refresh request callback.
 */
package app.rental.ui

internal class InvokeCallbackAction(private val callbacks: ScreenState) {
    operator fun invoke() {
        callbacks.onPullRefreshRequested.invoke()
    }
}
