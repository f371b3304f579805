/*
 * Seeds the description view model's state from the first incoming draft. After that, it writes a
 * draft only when its summary differs from the held one. It reads state but writes through
 * stateLiveData.
 */
package description

import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.description.LQDescriptionFragment
import com.gardarel.listings.questionnaire.description.LQDescriptionViewModel

/**
 * Pushes a draft into the description view model unless its summary is unchanged.
 */
internal class DescriptionDraftObserver(private val fragment: LQDescriptionFragment) :
    (LQState) -> Unit {
    public override fun invoke(s: LQState) {
        val descriptionViewModel: LQDescriptionViewModel = fragment.descriptionViewModel
        // Once a value is held, a draft that differs only in fields other than summary is ignored.
        if (descriptionViewModel.state.value == null) {
            descriptionViewModel.stateLiveData.value = s
        } else {
            val summary = descriptionViewModel.state.value?.summary
            if (s.summary != summary) {
                descriptionViewModel.stateLiveData.value = s
            }
        }
    }

}
