package app.layout

import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * Scrolls the list to index [position] - 1; an [IllegalArgumentException] from the scroll is only logged.
 */
class ScrollToBottomRunnable(
    private val recyclerView: EpoxyRecyclerView,
    private val position: Int,
) : Runnable {
    override fun run() {
        try {
            // position is treated as a count: 5 targets index 4, and 0 gives -1.
            recyclerView.scrollToPosition(position.dec())
        } catch (illegalArgument: IllegalArgumentException) {
            illegalArgument.printStackTrace()
        }
    }
}
