/*
 * Runnable that smoothly scrolls the fragment's recycler view near its end, reading the binding
 * when it runs.
 */
package app.listing3

import app.layout.EpoxyScrollUtils
import com.gardarel.listings.questionnaire.type.LQTypeFragment

class RecyclerScrollRunnable(
    private val fragment: LQTypeFragment
) : Runnable {
    override fun run() {
        EpoxyScrollUtils.smoothScrollNearEnd(fragment.binding.recyclerView)
    }
}
