package com.gardarel.authentication.authprovider

import androidx.compose.runtime.Composer
import state.StateCollector

class ScreenContent(private val fragment: AuthProviderSelectionFragment) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to redraw when the inputs are unchanged and the composer may skip.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val state = StateCollector.observe(fragment.viewModel.contentState, composer)
            // Only Show draws anything; every other content state leaves the screen empty.
            when(val content = state.value){
                is AuthProviderViewModel.ScreenContent.Show ->{
                    fragment.renderState(content, composer, 64)
                }
                else -> {}
            }
        }

    }
}
