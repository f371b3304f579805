/*
 * Runnable that scrolls the fragment's recycler view to position zero; ScrollOnEnabledObserver
 * posts it with a delay.
 */
package cynomex

import com.gardarel.listings.questionnaire.features.CynoMexFragment

class ScrollToTopRunnable(private val fragment: CynoMexFragment) : Runnable {
    override fun run() {
        fragment.binding.recyclerView.scrollToPosition(0)
    }
}
