/*
 * Click callback that forwards to the screen state's firstPayoutInfoClickAction.
 */
package app.earnings2

internal class PayoutInfoAction(private val callbacks: PayoutViewModel.ScreenState) :
    Function0<Unit> {

    override fun invoke(): Unit = callbacks.firstPayoutInfoClickAction()
}
