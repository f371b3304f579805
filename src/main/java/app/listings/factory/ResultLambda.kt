/*
 * Stores the first questionnaire state it receives as the photo view model's screen state; later
 * states are ignored while one is set.
 */
package app.listings.factory

import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoFragment

class ResultLambda(val fragment: LQPPhotoFragment) : (LQState) -> Unit {
    override fun invoke(state: LQState) {
        val viewModel = fragment.photoViewModel
        if (viewModel.screenState.value == null) {
            viewModel.mutableScreenState.value = state
        }
    }
}
