/*
 * Composes the reservation payments screen. It observes the fragment's view model state as Compose
 * state and draws it in a Scaffold whose top bar navigates back. The fragment both supplies the
 * view model and renders each state, so this layout holds no screen logic.
 */
package com.gardarel.rentals.payment.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier

@Composable
fun ReservationPaymentsScaffold(
    fragment: ReservationPaymentsScreenFragment
) {

    // observeAsState yields null until the LiveData first emits, then recomposes on each later
    // emission.
    val uiState = fragment.viewModel.uiState.observeAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Payments") },
                navigationIcon = {
                    IconButton(onClick = {
                        fragment.requireActivity().onBackPressed()
                    }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = MaterialTheme.colors.surface
            )
        },
        backgroundColor = MaterialTheme.colors.background,
        content = { paddingValues ->
            Box(
                modifier = Modifier.padding(paddingValues)
            ) {
                // Before the first emission the value is null, so only the padded, empty body
                // shows.
                uiState.value?.let {
                    fragment.renderState(it)
                }
            }
        }
    )
}
