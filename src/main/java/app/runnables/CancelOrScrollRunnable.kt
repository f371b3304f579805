/*
 * Runs one of two actions chosen by kind. Kind 0 cancels a Future and interrupts it if it is
 * running. Any other kind smoothly scrolls a RecyclerView to its last adapter item, unless that
 * item is already the last fully visible one.
 */
package app.runnables

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Future

public class CancelOrScrollRunnable
(
    val target: Any,
    val kind: Int,
) : Runnable
{
    override fun run() {
        when (kind) {
            0 ->
            {
                (target as Future<*>).cancel(true)
            }

            else -> // Scrolls to the last adapter item
            {
                val recyclerView = target as RecyclerView

                try
                {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val adapter = recyclerView.adapter

                    val m = adapter?.itemCount
                    // With no adapter the count is 0, so the target position is -1.
                    val count = (m ?: 0)

                    val scrollOffset = layoutManager.findLastCompletelyVisibleItemPosition()
                    // Example: with 10 items and the last fully visible at 7, it scrolls to 9; at
                    // 9 it does nothing.
                    if (scrollOffset != count - 1)
                    {
                        recyclerView.smoothScrollToPosition(count - 1)
                    }
                } catch (e: IllegalArgumentException)
                {
                    // Only IllegalArgumentException is caught; it is printed and the scroll is
                    // skipped.
                    e.printStackTrace()
                }
            }
        }
    }
}
