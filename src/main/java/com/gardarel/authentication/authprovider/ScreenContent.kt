/*
 * Composable entry that observes the view model's content state and draws it through the
 * fragment's renderState. It draws only while the state is Show, so null or any other state
 * renders nothing.
 */
package com.gardarel.authentication.authprovider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

class ScreenContent(private val fragment: AuthProviderSelectionFragment) {

    @Composable
    operator fun invoke() {
        val state = fragment.viewModel.contentState.observeAsState()
        when(val content = state.value){
            is AuthProviderViewModel.ScreenContent.Show ->{
                fragment.renderState(content)
            }
            else -> {}
        }

    }
}
