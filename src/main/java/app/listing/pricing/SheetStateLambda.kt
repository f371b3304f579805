/*
 * Forwards the chosen ComponentView to onStateChanged first, then calls launch on the scope with a
 * block that calls viewModel.e(), so the callback runs before the launch.
 */
package app.listing.pricing

import dc.launch
import f80.CoroutineScope
import v1.x5_2

class SheetStateLambda(
    private val onStateChanged: (ComponentView) -> Unit,
    private val scope: CoroutineScope,
    private val viewModel: x5_2
) : (ComponentView) -> Unit {
    override fun invoke(it: ComponentView) {
        onStateChanged(it)

        scope.launch {

            viewModel.e()
        }
    }

}
