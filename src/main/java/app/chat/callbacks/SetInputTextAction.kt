/*
 * Writes text into the input only when it differs, so equal values don't reset the cursor or fire
 * text watchers again.
 */
package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogFragment

class SetInputTextAction(val fragment: ChatDialogFragment) : (String?) -> Unit {
    override fun invoke(text: String?) {
        val input = fragment.binding.input
        if (text != input.text.toString()) {
            fragment.binding.input.setText(text)
        }
    }
}
