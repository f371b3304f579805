/*
 * Registers, inside a Compose disposable effect, an observer of the view model's event stream that
 * forwards each event to an EventHandler built from the activity, coroutine scope and list state.
 * Because the observer is bound to lifecycleOwner, it only receives events while that owner's
 * lifecycle is active.
 */
package app.listing2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import com.gardarel.listings.variation.EditVariationActivity
import com.gardarel.listings.variation.EventHandler
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class VariationDisposableEffect(
    private val editVariationActivity: EditVariationActivity,
    private val lifecycleOwner: LifecycleOwner,
    private val componentActivity: ComponentActivity,
    private val coroutineScope: CoroutineScope,
    private val lazyListState: LazyListState
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        editVariationActivity.viewModel.events.observe(
            lifecycleOwner,
            ObserverAdapter(
                EventHandler(
                    editVariationActivity,
                    componentActivity,
                    coroutineScope,
                    lazyListState
                )
            )
        )
        // Compose calls dispose on this returned object when the effect leaves composition or
        // restarts, so it is the hook for undoing the observe call above.
        return VariationObserverRemover(editVariationActivity, lifecycleOwner)
    }
}
