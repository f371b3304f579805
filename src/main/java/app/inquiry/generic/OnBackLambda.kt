/*
 * A zero-argument callback that calls onBack on the captured PassportNfcScreen.
 */
package app.inquiry.generic

class OnBackLambda(val screen: PassportNfcScreen) : () -> Unit {
    override fun invoke() {
        screen.onBack()
    }
}
