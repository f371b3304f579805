/*
 * Renders the follow-up screen from the view model's UI state, and draws nothing while that state
 * is still null.
 */
package com.gardarel.authentication.followup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import followup.FollowUpContent

@Composable
internal fun AuthFollowUpFragment.AuthFollowUpContent() {
    viewModel.uiState.observeAsState().value?.let {
        FollowUpContent(it)
    }
}
