/*
 * On true, schedules RecyclerScrollRunnable on the fragment's recycler view after 300
 * milliseconds. On false, it does nothing.
 */
package app.sorting

import com.gardarel.listings.questionnaire.access.LQAccessFragment

class DelayedScrollLambda(
    private val fragment: LQAccessFragment,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            fragment.binding.recyclerView.run {
                postDelayed(RecyclerScrollRunnable(fragment), 300)
            }
        }
    }
}
