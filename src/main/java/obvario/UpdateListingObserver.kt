package obvario

import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioFragment
import app.listing.repository.LQState

class UpdateListingObserver(val fragment: LQObvaRioFragment) : (LQState) -> Unit {
    override fun invoke(lqState: LQState) {
        with(fragment.getObvaRioViewModel()) {
            // Only push the new state when there is none yet or its photos changed
            if (uiStateLiveData.value == null || uiStateLiveData.value?.photos != lqState.photos) {
                // Photos are compared with equals, so a state whose other fields changed is
                // dropped when photos match.
                uiState.value = lqState
            }
        }
    }

}
