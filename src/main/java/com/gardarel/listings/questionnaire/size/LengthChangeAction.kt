/*
 * Passes a length value, which may be null, straight to the view model's length handler.
 */
package com.gardarel.listings.questionnaire.size

class LengthChangeAction(private val viewModel: LQSizeViewModel) :
    (Int?) -> Unit {
    override fun invoke(value: Int?) {
        viewModel.onLengthChanged(value)
    }
}
