/*
 * Turns the fragment's view model screen state into Compose state and draws the decline screen
 * inside a Scaffold, passing the Scaffold's padding to the screen content.
 */
package com.gardarel.listings.reservation.decline

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

class DeclineFragmentContent(private val fragment: SolsaVikFragment) {
    @Composable
    operator fun invoke() {
        val screenState = fragment.viewModel.screenState.observeAsState()
        val screenContent = DeclineScreenContent(screenState = screenState)
        Scaffold {
            screenContent(it)
        }
    }
}
