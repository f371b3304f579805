/*
 * Callback that resets the presenter's dialog state to NoneDialog each time it is invoked.
 */
package app.chat.callbacks

import com.gardarel.chat.dialog.DialogState
import com.gardarel.chat.dialog.DialogStateLoader

class ClearSignalLambda(private val owner: DialogStateLoader) : () -> Unit {
    override fun invoke() {
        owner.presenter.dialogState.value = DialogState.NoneDialog
    }

}
