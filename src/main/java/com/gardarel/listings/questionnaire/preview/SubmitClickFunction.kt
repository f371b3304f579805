/*
 * Forwards a submit click to the view model's listing submission.
 */
package com.gardarel.listings.questionnaire.preview

class SubmitClickFunction(
    private val viewModel: PreviewViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.submitListing()
}
