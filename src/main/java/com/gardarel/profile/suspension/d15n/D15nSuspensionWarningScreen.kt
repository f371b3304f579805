/*
 * Shows the off-platform-contact warning as a scrolling column of title, body, an error line and
 * an agree button that calls agree. One-off events from the view model are observed while this
 * composable is in the composition. Unsuspended finishes the activity, ScrollToAgreement scrolls
 * down, and Error puts its message above the button.
 */
package com.gardarel.profile.suspension.d15n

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
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import app.review.Loading
import com.gardarel.js.R

/** The warning's rules, then the agreement; agreeing lifts the suspension and closes the warning. */
@Composable
fun D15nSuspensionWarningScreen(viewModel: D15nSuspensionWarningViewModel) {
    val activity = LocalContext.current as Activity
    val owner = LocalLifecycleOwner.current
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // Kept with remember, not rememberSaveable, so the message is lost when the activity is
    // recreated; it stays until another Error replaces it.
    var error by remember { mutableStateOf<String?>(null) }
    val request by viewModel.resource.observeAsState()
    // Keyed on the view model and lifecycle owner: if either changes, the old observer is removed
    // before a new one is added, so this screen never has two observers on the events.
    DisposableEffect(viewModel, owner) {
        val observer = Observer<D15nSuspensionWarningViewModel.Event> { event ->
            when (event) {
                D15nSuspensionWarningViewModel.Event.Unsuspended -> activity.finish()
                D15nSuspensionWarningViewModel.Event.ScrollToAgreement -> scope.scrollToMaxValue(scrollState)
                is D15nSuspensionWarningViewModel.Event.Error -> error = event.message
            }
        }
        viewModel.events.observe(owner, observer)
        onDispose { viewModel.events.removeObserver(observer) }
    }
    Surface(Modifier.fillMaxSize()) {
        // verticalScroll comes before padding, so the 24 dp inset scrolls with the content.
        Column(Modifier.verticalScroll(scrollState).padding(24.dp)) {
            Text(stringResource(R.string.d15n_warning_title), style = MaterialTheme.typography.headlineSmall)
            Spacer(Modifier.height(16.dp))
            Text(stringResource(R.string.d15n_warning_body))
            Spacer(Modifier.height(24.dp))
            error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // A null request, before the first tap, counts as not loading, so the button starts
            // enabled.
            Button(onClick = viewModel::agree, enabled = request !is Loading, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.d15n_warning_agree))
            }
        }
    }
}
