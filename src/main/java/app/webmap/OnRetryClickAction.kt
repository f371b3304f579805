/*
 * The click handler forwards retry presses to the view model.
 */
package app.webmap

class OnRetryClickAction(private val viewModel: VehicleMapViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onRetry()
    }
}
