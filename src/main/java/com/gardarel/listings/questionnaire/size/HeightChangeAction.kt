/*
 * Passes a height value, which may be null, straight to the view model's height handler.
 */
package com.gardarel.listings.questionnaire.size

class HeightChangeAction(private val viewModel: LQSizeViewModel) :
    (Int?) -> Unit {
    override fun invoke(value: Int?) {
        viewModel.onHeightChanged(value)
    }
}
