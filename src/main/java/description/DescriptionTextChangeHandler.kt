package description

import com.gardarel.listings.questionnaire.description.LQDescriptionViewModel

/** Keeps the typed description as the step's summary. */
class DescriptionTextChangeHandler(private val viewModel: LQDescriptionViewModel) : (String) -> Unit {
    override fun invoke(updatedText: String) {
        viewModel.state.value?.let { viewModel.stateLiveData.value = it.copy(summary = updatedText) }
    }
}
