/*
 * Zero-argument callback that reports a SelectAll row click to the owner's callbacks.
 */
package app.listing

class SelectionCallbackInvoker(
    private val owner: ActionbarContent.Callbacks
) : () -> Unit {
    override fun invoke() {
        owner.onRowClick(Actionbar.ActionbarRow.SelectAll)
    }
}
