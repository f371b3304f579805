/*
 * Callback that sets the presenter's dialog state back to NoneDialog, just as ClearSignalLambda
 * does.
 */
package app.chat.callbacks

import com.gardarel.chat.dialog.DialogState
import com.gardarel.chat.dialog.DialogStateLoader

class ResetSignalLambda(
    private val owner: DialogStateLoader
) : () -> Unit {
    override fun invoke() {
        owner.presenter.dialogState.value = DialogState.NoneDialog
    }
}
