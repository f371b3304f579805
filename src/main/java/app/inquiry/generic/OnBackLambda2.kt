/*
 * A zero-argument callback that calls onBack on the captured confirm-details screen.
 */
package app.inquiry.generic

class OnBackLambda2(val onback: PassportNfcConfirmDetailsScreen) : () -> Unit {

    override fun invoke() {
        onback.onBack()
    }
}
