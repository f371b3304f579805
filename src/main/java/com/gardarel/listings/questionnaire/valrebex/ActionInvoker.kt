/*
 * Adapts the screen state's learn-more handler into a no-argument callback.
 */
package com.gardarel.listings.questionnaire.valrebex

class ActionInvoker(private val state:ValreBexViewModel.ScreenState) : Function0<Unit> {
        override fun invoke() {
        state.onLearnMoreClicked()
    }
}
