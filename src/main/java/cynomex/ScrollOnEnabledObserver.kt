/*
 * When the footer becomes enabled, scrolls the recycler view to the top after 300 milliseconds;
 * false emissions do nothing.
 */
package cynomex

import com.gardarel.listings.questionnaire.features.CynoMexFragment

class ScrollOnEnabledObserver(private val fragment: CynoMexFragment) : (Boolean) -> Unit {
    override fun invoke(footerEnabled: Boolean) {
        if (footerEnabled) {
            fragment.binding.recyclerView.postDelayed(
                ScrollToTopRunnable(fragment),
                300
            )
        }
    }
}
