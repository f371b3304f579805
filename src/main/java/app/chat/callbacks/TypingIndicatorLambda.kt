/*
 * Shows or hides the typing indicator and, when it appears, may scroll the messages list to the
 * bottom.
 */
package app.chat.callbacks

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.gardarel.chat.dialog.ChatDialogFragment
import com.gardarel.chat.dialog.ChatDialogFragment.Companion.scrollToBottom

class TypingIndicatorLambda(
    private val fragment: ChatDialogFragment
) : (Boolean) -> Unit {
    override fun invoke(showTyping: Boolean) {
        with(fragment) {
            val list = binding.messagesList
            // Example: with 10 items, atBottom holds when the last fully visible position is 9; an
            // empty or missing adapter gives -1 >= -1, so it counts as at bottom.
            val layoutManager = list.layoutManager as LinearLayoutManager
            // Only auto-scroll when the list is already showing its last item.
            val atBottom =
                layoutManager.findLastCompletelyVisibleItemPosition() >= ((list.adapter?.itemCount
                    ?: 0) - 1)
            binding.typingIndicatorComposeView.isVisible = showTyping
            if (showTyping && atBottom) {
                scrollToBottom()
            }
        }
    }
}
