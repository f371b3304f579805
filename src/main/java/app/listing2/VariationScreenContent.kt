package app.listing2

import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import com.gardarel.listings.variation.EditVariationActivity
import activity.ComponentActivity

@Composable
fun VariationScreenContent(
    activity: EditVariationActivity,
    lifecycleOwner: LifecycleOwner,
    componentActivity: ComponentActivity,
    coroutineScope: f80.g0_2,
    lazyListState: m1.l0_2
) {
    // Forwards every argument unchanged, so all binding happens in BindState.
    activity.BindState(
        lifecycleOwner,
        componentActivity,
        coroutineScope,
        lazyListState
    )
}
