package com.gardarel.listings.questionnaire.profilephoto

/**
 * Adapts onNext to a plain () -> Unit callback.
 */
class NextClickAction(private val viewModel: LQPPhotoViewModel) : () -> Unit {
    override fun invoke() = viewModel.onNext()
}
