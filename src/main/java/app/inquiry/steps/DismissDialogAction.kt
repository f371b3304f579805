/*
 * Adapts a dialog's dismiss handler to a no-argument function that calls onDismiss on the given
 * dialog.
 */
package app.inquiry.steps

class DismissDialogAction(val owner : ScreenModel.Screen.Dialog) : () -> Unit {
    override fun invoke() {
       owner.onDismiss()
    }
}
