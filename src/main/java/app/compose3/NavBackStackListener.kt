/*
 * Destination listener that copies the controller's current back stack entry into a state holder
 * on every destination change, so the state follows the latest entry. The destination and
 * arguments themselves are ignored.
 */
package app.compose3

import android.os.Bundle
import app.navigation3.NavBackStackEntry2
import app.navigation3.NavController
import app.navigation3.NavController.OnDestinationChangedListener
import app.navigation3.NavDestination
import c2.MutableState

class NavBackStackListener(
    val backstackState: MutableState<NavBackStackEntry2?>
) : OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        backstackState.value = controller.currentBackStackEntry
    }
}
