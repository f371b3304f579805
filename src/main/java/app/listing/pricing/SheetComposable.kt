/*
 * Renders PricingContent for the given state unless the skip check passes, routing its confirm
 * click to a SheetStateLambda built from the same callback, scope and view model.
 */
package app.listing.pricing

import c2.Composer
import f80.CoroutineScope
import v1.x5_2

class SheetComposable(
    private val state: PriceScreenState,
    private val onStateChanged: (ComponentView) -> Unit,
    private val scope: CoroutineScope,
    private val viewModel: x5_2
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        localesChanged: Int
    ) {
        // Skip when nothing changed since the last composition
        if ((localesChanged and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            PricingContent(state, onConfirmClick = SheetStateLambda(onStateChanged, scope, viewModel), composer, 0)
        }
    }
}
