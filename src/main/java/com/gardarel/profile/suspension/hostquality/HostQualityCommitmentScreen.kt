/*
 * Shows the host standards with a text field for the host's commitment and a submit button. The
 * field reads and writes the view model's input LiveData, and submit starts the unsuspend request.
 * The request resource drives both the button state and the exit: a Success finishes the activity.
 * Error events are observed while the composable is composed and shown above the button.
 */
package com.gardarel.profile.suspension.hostquality

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import app.review.Loading
import app.review.Success
import com.gardarel.js.R

/** The host standards, a field for the host's commitment and its submit button; a lifted suspension closes the screen. */
@Composable
fun HostQualityCommitmentScreen(viewModel: HostQualityCommitmentViewModel) {
    val activity = LocalContext.current as Activity
    val owner = LocalLifecycleOwner.current
    // Held only in composition state, so it is lost on recreation and stays until a later Error
    // replaces it.
    var error by remember { mutableStateOf<String?>(null) }
    val input by viewModel.input.observeAsState("")
    val request by viewModel.resource.observeAsState()
    // Restarts whenever request changes, so only the move to Success finishes the activity;
    // Loading or any other value leaves the screen open.
    LaunchedEffect(request) { if (request is Success) activity.finish() }
    // Removed on dispose, so a screen that leaves the composition leaves no observer behind.
    DisposableEffect(viewModel, owner) {
        val observer = Observer<HostQualityCommitmentViewModel.Event> { event ->
            if (event is HostQualityCommitmentViewModel.Event.Error) error = event.message
        }
        viewModel.events.observe(owner, observer)
        onDispose { viewModel.events.removeObserver(observer) }
    }
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(24.dp)) {
            Text(stringResource(R.string.host_quality_commitment_title), style = MaterialTheme.typography.headlineSmall)
            Spacer(Modifier.height(16.dp))
            Text(stringResource(R.string.host_quality_commitment_body))
            Spacer(Modifier.height(16.dp))
            // Each keystroke goes through the LiveData and comes back as input, so the field shows
            // only what the view model holds.
            OutlinedTextField(
                value = input,
                onValueChange = { viewModel.input.value = it },
                label = { Text(stringResource(R.string.host_quality_commitment_hint)) },
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(24.dp))
            error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Needs non-blank input and no request in flight: input of only spaces keeps it
            // disabled, as does a Loading request.
            Button(
                onClick = viewModel::submit,
                enabled = input.isNotBlank() && request !is Loading,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.host_quality_commitment_submit))
            }
        }
    }
}
