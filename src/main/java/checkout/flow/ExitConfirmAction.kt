/*
 * Function object that calls onConfirm with true each time it is invoked.
 */
package checkout.flow

class ExitConfirmAction(
    private val onConfirm: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onConfirm(true)
    }
}
