/*
 * Click callback that forwards a retry tap to the state's refreshPayoutClick.
 */
package app.earnings2

internal class RetryAction(private val callbacks: PayoutViewModel.ScreenState) :
    Function0<Unit> {

    override fun invoke(): Unit = callbacks.refreshPayoutClick()
}
