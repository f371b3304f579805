/*
 * A zero-argument callback that dismisses the owning ExitConfirmationDialog when invoked.
 */
package app.dialog

class DismissDialogAction(
    private val owner: ExitConfirmationDialog,
) : () -> Unit {
    override fun invoke() = owner.dismiss()
}
