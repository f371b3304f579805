/*
 * Passes a width value, which may be null, straight to the view model's width handler.
 */
package com.gardarel.listings.questionnaire.size

class WidthChangeAction(private val viewModel: LQSizeViewModel) :
    (Int?) -> Unit {
    override fun invoke(value: Int?) {
        viewModel.onWidthChanged(value)
    }
}
