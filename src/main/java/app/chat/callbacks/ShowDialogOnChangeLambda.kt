/*
 * Boolean observer that shows the fragment's rate-limit dialog on true unless it is already
 * showing; false does nothing.
 */
package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogFragment

class ShowDialogOnChangeLambda(
    private val fragment: ChatDialogFragment
) : (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean) {
        if ((isConnected) && !fragment.rateLimitDialog.isShowing) {
            fragment.rateLimitDialog.show()
        }
    }
}
