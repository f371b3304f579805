/*
 * Runs the owner's exit-confirmed action, and does nothing when no data is set.
 */
package app.dialog

class InvokeExitConfirmedAction(
    private val owner: ExitConfirmationDialog,
) : () -> Unit {
    override fun invoke() {
        owner.exitConfirmationData?.onExitConfirmedAction?.invoke()
    }
}
