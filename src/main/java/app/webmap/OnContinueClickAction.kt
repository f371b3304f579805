/*
 * The click handler forwards continue presses to the view model.
 */
package app.webmap

class OnContinueClickAction(private val viewModel: VehicleMapViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onContinue()
    }
}
