package app.chat.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import app.layout.ScrollToBottomRunnable
import com.gardarel.chat.dialog.ChatDialogFragment

class ScrollToLatestMessageAction(val fragment: ChatDialogFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any non-Boolean throws ClassCastException here. Beyond that check, the value is not
        // read.
        value as Boolean
        fragment.binding
        val recyclerView = fragment.binding.messagesList
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // A missing adapter counts as 0 items, so the comparison below still runs.
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        // Scrolls only when lastVisiblePosition differs from the last item's position. post runs the scroll later
        // from the view's queue, not inside this callback.
        if (lastVisiblePosition != itemCount - 1) {
            recyclerView.post(ScrollToBottomRunnable(recyclerView, itemCount))
        }
    }
}
