/*
 * Marks the area warning as dismissed on the view model, then revalidates so the rows rebuild.
 */
package com.gardarel.listings.questionnaire.size

class DismissAreaWarningAction(
    private val viewModel: LQSizeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.areaWarningDismissed = true
        viewModel.revalidate()
    }
}
