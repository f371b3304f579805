/*
 * Smoothly scrolls the fragment's recycler view to its last adapter item, using itemCount minus
 * one. With no adapter, it does nothing.
 */
package app.sorting

import com.gardarel.listings.questionnaire.access.LQAccessFragment

class RecyclerScrollRunnable(
    private val fragment: LQAccessFragment,
) : Runnable {
    override fun run() {
        fragment.binding.recyclerView.run {
            adapter?.let { smoothScrollToPosition(it.itemCount - 1) }
        }
    }
}
