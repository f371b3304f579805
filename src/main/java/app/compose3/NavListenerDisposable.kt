/*
 * Handle returned when the listener is registered. Calling dispose removes that same listener
 * instance from the controller, which ends updates to its state.
 */
package app.compose3

import app.navigation3.NavController
import app.navigation3.NavController.OnDestinationChangedListener
import c2.Unbindable

class NavListenerDisposable(
    val controller: NavController,
    listener: NavBackStackListener
) : Unbindable {
    val listener: OnDestinationChangedListener = listener

    override fun dispose() {
        controller.removeOnDestinationChangedListener(listener)
    }
}
