package com.gardarel.listings.questionnaire.address

/**
 * When called, it sets the view model's loading flag to true. LiveData requires setting .value on
 * the main thread.
 */
class WeWillBeInTouchDismissAction(
    private val viewModel: AddressQuestionnaireViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadingFlag.value = true
    }
}
