/*
 * Confirms the given draft option through onConfirm first, then calls onDismiss with false.
 */
package app.listing

class ConfirmAndDismissAction(
    private val onConfirm: (DraftOption) -> Unit,
    private val item: DraftOption,
    private val onDismiss: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        onConfirm(item)
        onDismiss(false)
    }
}
