/*
 * A zero-argument callback that calls onCancel on the captured PassportNfcScreen.
 */
package app.inquiry.generic

class OnCancelLambda(val screen: PassportNfcScreen) : () -> Unit {
    override fun invoke() {
        screen.onCancel()
    }
}
