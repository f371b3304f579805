package com.gardarel.listings.phototool

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

/**
 * Observes the view model's screen state and draws the activity's overlay for each value, drawing
 * nothing until the first one arrives.
 */
@Composable
fun StateRenderer(activity: PhotoToolActivity) {
    val state = activity.viewModel.screenState.observeAsState()
    state.value?.let {
        activity.renderContent(it)
    }
}
