/*
 * Off-boarding Scaffold that observes the view model's screen-state LiveData as Compose state. It
 * feeds that state to the body and uses OffBoardingSurfaceLambda as the top bar.
 */
package com.gardarel.rentals.offboarding

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

internal class OffBoardingScaffoldLambda(private val fragment: RenterOffBoardingFragment) {
    @Composable
    operator fun invoke() {
        val viewState = fragment.offBoardingViewModel.screenState.observeAsState()
        Scaffold(
            topBar = { OffBoardingSurfaceLambda(fragment)() },
            content = { OffBoardingContentLambda(viewState)(it) }
        )
    }
}
