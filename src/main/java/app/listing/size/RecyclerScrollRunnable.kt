/*
 * Runnable that scrolls the size fragment's recycler view to the top through EpoxyScrollUtils.
 */
package app.listing.size

import app.layout.EpoxyScrollUtils
import com.gardarel.listings.questionnaire.size.LQSizeFragment

class RecyclerScrollRunnable(private val owner: LQSizeFragment) : Runnable {
    override fun run() {
        EpoxyScrollUtils.scrollToTop(owner.binding.recyclerView)
    }
}
