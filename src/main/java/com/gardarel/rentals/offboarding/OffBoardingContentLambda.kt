/*
 * Body of the off-boarding Scaffold. A Spacer takes up the inner padding, and then the current
 * screen state, if there is one, is drawn by showOffboardingScreen.
 */
package com.gardarel.rentals.offboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

internal class OffBoardingContentLambda(private val viewState: State<OffboardingViewModel.ScreenState?>) {
    @Composable
    operator fun invoke(columnScope: PaddingValues) {
        Spacer(modifier = Modifier.padding(columnScope))
        // Null until the view model publishes a state, so only the spacer shows until then.
        viewState.value?.let {
            showOffboardingScreen(
                it
            )
        }
    }
}
