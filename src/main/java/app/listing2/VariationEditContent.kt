/*
 * Composable body of the edit-variation screen, reached through VariationTopBarContent and then
 * VariationScaffoldContent. It reads the lifecycle owner and component activity from composition
 * locals and keeps one coroutine scope across recompositions. It passes these, together with the
 * list state, to activity.bindState. It then renders ScreenScaffold from the view model's uiState,
 * with a BackPressHandler and the current eligibility value.
 */
package app.listing2

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.ui.locals.LocalComponentActivity
import com.gardarel.listings.variation.EditVariationActivity
import com.gardarel.listings.variation.ScreenScaffold
import com.gardarel.repositories.network.user.ValreBexEligibility
import kotlin.coroutines.EmptyCoroutineContext

@OptIn(InternalComposeApi::class)
class VariationEditContent(
    private val activity: EditVariationActivity
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val lifecycleOwner = composer.consume(LocalLifecycleOwner)
            val context = composer.consume(LocalContext) as Context
            // This cast relies on VariationTopBarContent providing the activity for
            // LocalComponentActivity higher in the tree.
            val owner = composer.consume(LocalComponentActivity) as ComponentActivity
            val listState = m1.p0_2.a(composer)
            // Coroutine scope remembered for the lifetime of this composition
            composer.startReplaceableGroup(773894976)
            composer.startReplaceableGroup(-492369756)
            // On the first composition the slot holds Composer.Empty, so a scope is created and
            // stored. Later recompositions get the stored canceller back and reuse its scope.
            var remembered = composer.rememberedValue()
            if (remembered === Composer.Empty) {
                val canceller = CompositionScopedCoroutineScopeCanceller(
                    createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                )
                composer.updateRememberedValue(canceller)
                remembered = canceller
            }
            // Groups close in reverse order of opening. Each start needs its matching end, or the
            // composer's group structure becomes unbalanced.
            composer.endReplaceableGroup()
            val coroutineScope = (remembered as CompositionScopedCoroutineScopeCanceller).coroutineScope
            composer.endReplaceableGroup()
            activity.bindState(lifecycleOwner, owner, coroutineScope, listState, composer, 33352)
            val viewModel = activity.viewModel
            val state = l2.d_2.a(viewModel.uiState, composer).value as EditVariationScreenState?
            if (state != null) {
                ScreenScaffold(
                    state,
                    BackPressHandler(activity),
                    listState,
                    activity.viewModel.eligibility.value,
                    composer,
                    ValreBexEligibility.`$stable` shl 9 or 8,
                    0
                )
            }
        }
    }
}
