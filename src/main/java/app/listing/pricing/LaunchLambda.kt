/*
 * Each call launches a new SaveListingCoroutine in the held scope, passing the view model and
 * null.
 */
package app.listing.pricing

import dc.launch
import f80.CoroutineScope
import v1.x5_2

class LaunchLambda(
    private val viewModel: x5_2,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = SaveListingCoroutine(viewModel, null))
    }
}
