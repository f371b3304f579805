/*
 * A zero-argument callback that calls onCancel on the captured confirm-details screen.
 */
package app.inquiry.generic

class OnCancelLambda2(val oncancel: PassportNfcConfirmDetailsScreen) : () -> Unit {

    override fun invoke() {
        oncancel.onCancel()
    }
}
