/*
 * Sets listingSource to each incoming LQState when there is no current listing, or when its
 * features differ from those of the current listing.
 */
package cynomex

import com.gardarel.listings.questionnaire.features.CynoMexFragment
import app.listing.repository.LQState

class NavDataChangeHandler(private val fragment: CynoMexFragment) : (LQState) -> Unit {
    override fun invoke(navData: LQState) {
        with(fragment.featureViewModel) {
            val currentState = listing.value

            if (currentState != null) {
                // Only features are compared, so a state that differs in other fields alone is not
                // pushed.
                if (navData.features != currentState.features) {
                    listingSource.value = navData
                }
            } else {
                listingSource.value = navData
            }
        }
    }
}
