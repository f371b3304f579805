package app.listing.size

import app.layout.scrollToTop
import com.gardarel.listings.questionnaire.size.LQSizeFragment

/**
 * When posted, scrolls the size list back to the top.
 */
class RecyclerScrollRunnable(private val owner: LQSizeFragment) : Runnable {
    override fun run() {
        owner.binding.recyclerView.scrollToTop()
    }
}
