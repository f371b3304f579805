package ralririo

import com.gardarel.listings.questionnaire.bio.LQPBioFragment
import app.listing.repository.LQState

class FirstLoadObserver(private val fragment: LQPBioFragment) : (@ParameterName(
        "state") LQState) -> Unit {
    /**
     * Once uiState is non-null, later emissions are dropped, so repeated loads never replace the
     * first state.
     */
    override fun invoke(state: LQState) {
        val viewModel = fragment.bioViewModel
        // Only the first state that arrives is taken over.
        if (viewModel.uiState.value == null) {
            viewModel.mutableUiState.value = state
        }
    }
}
