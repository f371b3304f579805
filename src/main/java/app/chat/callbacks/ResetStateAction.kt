/*
 * A no-argument action that sets the presenter's dialog state to NoneDialog each time it is
 * invoked.
 */
package app.chat.callbacks

import com.gardarel.chat.dialog.DialogState
import com.gardarel.chat.dialog.DialogStateLoader

/** Clears the dialog state. */
class ResetStateAction(private val dialog: DialogStateLoader) : () -> Unit {
    override fun invoke() {
        dialog.presenter.dialogState.value = DialogState.NoneDialog
    }
}
