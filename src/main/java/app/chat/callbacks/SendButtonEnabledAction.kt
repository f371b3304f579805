package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogFragment

/**
 * Mirrors a Boolean into sendButton.isEnabled. A non-Boolean throws ClassCastException.
 */
class SendButtonEnabledAction(val fragment: ChatDialogFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val enabled = value as Boolean
        fragment.binding.sendButton.isEnabled = enabled
    }
}
