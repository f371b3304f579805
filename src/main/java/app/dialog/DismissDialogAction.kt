package app.dialog

class DismissDialogAction(
    private val owner: ExitConfirmationDialog,
) : () -> Unit {
    /**
     * Passes false for both dismissDialog arguments.
     */
    override fun invoke() = owner.dismissDialog(false, false)
}
