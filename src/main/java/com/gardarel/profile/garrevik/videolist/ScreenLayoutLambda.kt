/*
 * Builds the activity's root composable: a full-screen themed surface that observes the view
 * model's state LiveData and draws GarreVikScreen from it.
 */
package com.gardarel.profile.garrevik.videolist

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier

fun screenLayoutLambda(activity: HostEductionActivity): @Composable () -> Unit = {
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
        val state = activity.viewModel.state.observeAsState().value
        // Nothing is drawn until the first state arrives.
        if (state != null) {
            GarreVikScreen(state)
        }
    }
}
