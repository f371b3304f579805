package app.listing.size

import com.gardarel.listings.questionnaire.size.LQSizeFragment

class SizeDataObserver(private val owner: LQSizeFragment) : (List<Any>?) -> Unit {
    override fun invoke(data: List<Any>?) {
        owner.controller.setData(data)
        if (owner.getSizeViewModel().hasWarning) {
            // The scroll runs 100 ms later, after setData. hasWarning is cleared so it fires once
            // per warning.
            owner.binding.recyclerView.postDelayed(RecyclerScrollRunnable(owner), 100)
            owner.getSizeViewModel().hasWarning = false
        }
    }
}
