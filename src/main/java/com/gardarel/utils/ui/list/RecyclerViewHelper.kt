/*
 * Extension functions that scroll a RecyclerView to its last item, either animated or instantly,
 * or that smoothly bring a given position to a chosen edge. The bottom helpers cast the layout
 * manager to LinearLayoutManager and scroll only when the last fully visible position is not the
 * final index. The snap helpers pass a LinearSmoothScroller, using the given snap mode on both
 * axes, to the layout manager.
 */
package com.gardarel.utils.ui.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.smoothScrollToBottom() {
    this.post {
        try {
            val lm = (layoutManager as LinearLayoutManager)
            val itemCount = adapter?.itemCount ?: 0

            // With an empty adapter the target index is -1, and a list with no visible items
            // reports NO_POSITION (-1), so no scroll starts.
            if (lm.findLastCompletelyVisibleItemPosition() != itemCount - 1) {
                this.smoothScrollToPosition((itemCount - 1))
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

}

fun RecyclerView.jumpToBottom() {
    val lm = (layoutManager as LinearLayoutManager)
    val itemCount = adapter?.itemCount ?: 0

    if (lm.findLastCompletelyVisibleItemPosition() != itemCount - 1) {
        this.post {
            try {
                this.scrollToPosition((itemCount - 1))
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

}
fun RecyclerView.smoothSnapTo2ndLastItem() {
    // Targets the item just before the last one: 5 items give position 3, while 0 or 1 items are
    // clamped to 0.
    smoothSnapToPosition(((adapter?.itemCount ?: 0) - 2).coerceAtLeast(0))
}

fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
    val smoothScroller = object : LinearSmoothScroller(this.context) {
        override fun getVerticalSnapPreference(): Int = snapMode
        override fun getHorizontalSnapPreference(): Int = snapMode
    }
    smoothScroller.targetPosition = position
    layoutManager?.startSmoothScroll(smoothScroller)
}

/**
 * Same as smoothSnapToPosition except for the default, SNAP_TO_END, which lines the target's end
 * up with the list's end.
 */
fun RecyclerView.smoothFullScroll(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_END) {
    val smoothScroller = object : LinearSmoothScroller(this.context) {
        override fun getVerticalSnapPreference(): Int = snapMode
        override fun getHorizontalSnapPreference(): Int = snapMode
    }
    smoothScroller.targetPosition = position
    layoutManager?.startSmoothScroll(smoothScroller)
}
