/*
 * The close click only records a navigation event with the tracker.
 */
package app.webmap

import io.NavigationEvent

class OnCloseClickAction(private val viewModel: VehicleMapViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.tracker.trackEvent(NavigationEvent(0))
    }
}
