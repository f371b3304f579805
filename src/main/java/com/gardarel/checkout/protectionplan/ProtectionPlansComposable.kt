/*
 * Renders the protection plan screen from the view model's screenState, showing Loading until the
 * LiveData emits.
 */
package com.gardarel.checkout.protectionplan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.review.Loading

class ProtectionPlansComposable(
    private val fragment: COProtectionPlansFragment,
) {
    @Composable
    operator fun invoke() {
        val viewState by fragment.protectionPlansViewModel.screenState.observeAsState(Loading())
        // Retry uses ProtectionPlansDismissAction, which reloads quotes for the current checkout
        // state.
        ProtectionPlanScreen(state = viewState, onRetryClicked = ProtectionPlansDismissAction(fragment))
    }
}
