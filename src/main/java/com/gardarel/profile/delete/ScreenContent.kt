/*
 * Renders the body for the current delete-account state inside a box inset by the given padding,
 * picking one screen composable per state type. The reasons, error, pending-requirements and
 * submitted states each get a screen that receives the state for its data and callbacks. The
 * loading state shows RatingContainer, and any other state draws nothing.
 */
package com.gardarel.profile.delete

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.button.RatingContainer
import com.gardarel.profile.delete.DeleteAccountPresenter.DeleteScreenState
import com.gardarel.profile.delete.DeleteAccountPresenter.DeleteScreenState.ErrorScreen
import com.gardarel.profile.delete.DeleteAccountPresenter.DeleteScreenState.LoadingScreen
import com.gardarel.profile.delete.DeleteAccountPresenter.DeleteScreenState.MarkedForDeletionScreen
import com.gardarel.profile.delete.DeleteAccountPresenter.DeleteScreenState.PendingRequirementsScreen
import com.gardarel.profile.delete.DeleteAccountPresenter.DeleteScreenState.ReasonsScreen

class ScreenContent(
    private val state: DeleteScreenState
) {
    
    @Composable
    operator fun invoke(
        it: PaddingValues
    ) {
        // The padding is applied to the box itself, so whichever screen is chosen sits inside the
        // inset area, anchored at the top start.
        Box(
            modifier = Modifier
                .padding(it),
            contentAlignment = Alignment.TopStart,
            content = content@{
                // A local copy lets each when branch smart-cast the state to its concrete type
                // before passing it on.
                val state = state
                when (state) {
                    is ReasonsScreen -> {
                        DeleteAccountScreens.ReasonScreen(
                            state = state
                        )
                    }
                    
                    is ErrorScreen -> {
                        DeleteAccountScreens.ErrorContent(
                            state = state
                        )
                    }
                    
                    is PendingRequirementsScreen -> {
                        DeleteAccountScreens.InfoPanel(
                            state = state
                        )
                    }
                    
                    is LoadingScreen -> {
                        RatingContainer()
                    }
                    
                    is MarkedForDeletionScreen -> {
                        DeleteAccountScreens.RequestSubmittedScreen(
                            state = state
                        )
                    }
                    
                    else -> {}
                }
            }
        )
    }
}
