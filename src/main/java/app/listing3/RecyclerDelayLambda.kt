/*
 * Callback that, when passed true, schedules a smooth scroll near the recycler view's end 300 ms
 * later; false does nothing.
 */
package app.listing3

import com.gardarel.listings.questionnaire.type.LQTypeFragment

class RecyclerDelayLambda(
    private val fragment: LQTypeFragment
) : ((Boolean) -> Unit) {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            fragment.binding.recyclerView.postDelayed(
                RecyclerScrollRunnable(fragment),
                300L
            )
        }
    }
}
