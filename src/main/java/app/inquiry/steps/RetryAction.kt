/*
 * Adapts a dialog's retry handler to a no-argument function that calls onRetry on the given
 * dialog.
 */
package app.inquiry.steps

class RetryAction( val owner : ScreenModel.Screen.Dialog) : () -> Unit {
    override fun invoke() {
       owner.onRetry()
    }
}
