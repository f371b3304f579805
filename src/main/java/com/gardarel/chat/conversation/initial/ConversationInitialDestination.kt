/*
 * Turns a lending action into the opening step of a conversation flow. It builds a view model from
 * that action and collects its one-shot navigation events to leave for the conversation home or
 * reservation photos. Meanwhile it renders the view model's state as either an error with retry or
 * a loading indicator.
 */
package com.gardarel.chat.conversation.initial

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.gardarel.appresources.material3.components.ErrorContent
import com.gardarel.appresources.material3.components.LoadingIndicator
import com.gardarel.chat.conversation.ConversationRoutes
import com.gardarel.chat.conversation.MgmtLendingAction
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun ConversationInitialScreenDestination(
    intent: Intent?,
    navController: NavHostController,
    appCoordinator: g9.b_2?,
    mgmtLendingAction: MgmtLendingAction,
) {
    // Assisted Hilt view model, created with the lending action passed to this destination
    val viewModel =
        hiltViewModel<ConversationInitialViewModel, ConversationInitialViewModel.Factory> { factory ->
            factory.create(mgmtLendingAction)
        }

    // Keying on Unit starts this collector once when the destination enters composition and
    // cancels it when it leaves, so recompositions never add duplicate navigations.
    LaunchedEffect(Unit) {
        viewModel.actions.onEach { action ->
            when (action) {
                is ConversationInitialViewModel.NavigationEvent.GoToConversationHome -> {
                    navController.navigate(
                        ConversationRoutes.ConversationHome(
                            conversationId = action.conversationId
                        )
                    ) {
                        // Removing everything up to and including Root means pressing back from
                        // the home screen skips this transient screen and the rest of the
                        // conversation graph.
                        popUpTo(ConversationRoutes.Root) {
                            inclusive = true
                        }
                    }
                }

                is ConversationInitialViewModel.NavigationEvent.GoToReservationPhotos -> {
                    navController.navigate(ConversationRoutes.ReservationPhotos(0)) {
                        // Clears the back stack the same way as the home branch.
                        popUpTo(ConversationRoutes.Root) {
                            inclusive = true
                        }
                    }
                }
            }
        }.collect()
    }

    // Reading the collected state here recomposes this block on every new view state.
    val state = viewModel.uiState.collectAsState().value
    Box(modifier = Modifier.fillMaxSize()) {
        // Only Error has its own UI; every other state shows the spinner until a navigation event
        // replaces this screen.
        when (state) {
            is ConversationInitialViewModel.ViewState.Error -> ErrorContent(
                message = state.message,
                onRetryClick = state.retryClickAction
            )

            else -> LoadingIndicator(null)
        }
    }
}
