package com.gardarel.listings.questionnaire

/** Emits the edited variations when they differ from the original ones, else marks them as updated **/
class UpdateVariationsCoroutine(private val viewModel: ListingQuestionnaireViewModel) {
    suspend operator fun invoke() {
        viewModel.isUpdating.value = true
        val updated = viewModel.variationsSource.value
        // Null or unchanged variations, compared with equals, skip the exit and only mark them as
        // updated.
        if (updated != null && updated != viewModel.variations) {
            viewModel.exitEvents.l(
                ListingQuestionnaireViewModel.ExitEvent.SaveVariationsAndExit(updated)
            )
        } else {
            viewModel.variationsUpdated.value = true
        }
        viewModel.isUpdating.value = false
    }
}
