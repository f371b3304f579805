/*
 * Top-level composable for the variation editor: binds the activity's state, waits for the view
 * model's UI state, then renders the scaffold with back handling, shared list state and current
 * eligibility.
 */
package app.listing2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import app.ui.theme.ContentContainer
import com.gardarel.listings.variation.ScreenScaffold
import androidx.lifecycle.LifecycleOwner
import com.gardarel.listings.variation.EditVariationActivity
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

@Composable
fun VariationScreenContent(
    activity: EditVariationActivity,
    lifecycleOwner: LifecycleOwner,
    componentActivity: ComponentActivity,
    coroutineScope: CoroutineScope,
    lazyListState: LazyListState
) {
    // Sits before the early return, so binding runs on every composition even while no UI state
    // exists yet.
    EditVariationActivity.bindState(
        activity,
        lifecycleOwner,
        componentActivity,
        coroutineScope,
        lazyListState
    )
    // The scaffold shows once a UI state exists.
    val state = activity.viewModel.uiState.observeAsState().value ?: return
    ContentContainer(false) {
        // Without an initial value, observeAsState yields null for eligibility until it first
        // emits, so the scaffold receives null at first.
        ScreenScaffold(state, BackPressHandler(activity), lazyListState, activity.viewModel.eligibility.observeAsState().value)
    }
}
