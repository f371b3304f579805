/*
 * Ignores the Boolean it receives and always calls the fragment's scrollToBottom helper.
 */
package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogFragment

class ScrollToBottomLambda(
    val fragment: ChatDialogFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        ChatDialogFragment.scrollToBottom(fragment)
    }
}
