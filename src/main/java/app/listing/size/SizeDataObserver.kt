/*
 * Pushes new screen states into the controller. After a warning it schedules a single scroll to
 * the top 100 ms later.
 */
package app.listing.size

import com.gardarel.listings.questionnaire.size.LQSizeFragment
import com.gardarel.listings.questionnaire.size.SizeScreenState

class SizeDataObserver(private val owner: LQSizeFragment) : (List<SizeScreenState>?) -> Unit {
    override fun invoke(data: List<SizeScreenState>?) {
        owner.controller.setData(data)
        if (owner.sizeViewModel.hasWarning) {
            owner.binding.recyclerView.postDelayed(RecyclerScrollRunnable(owner), 100)
            // Clearing the flag keeps later updates from scrolling again.
            owner.sizeViewModel.hasWarning = false
        }
    }
}
