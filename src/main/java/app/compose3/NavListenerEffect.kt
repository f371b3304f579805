/*
 * Effect body that registers a new back stack listener and returns a handle that removes that
 * listener. Each run adds another listener, so disposing the handle is what keeps listeners from
 * piling up on the controller.
 */
package app.compose3

import app.navigation3.NavBackStackEntry2
import app.navigation3.NavController
import c2.DisposableEffectScope
import c2.MutableState
import c2.Unbindable

class NavListenerEffect(
    val navController: NavController,
    val backstackEntryState: MutableState<NavBackStackEntry2?>,
) : Function1<DisposableEffectScope, Unbindable> {

    override fun invoke(scope: DisposableEffectScope): Unbindable {
        val listener = NavBackStackListener(backstackEntryState)
        navController.addOnDestinationChangedListener(listener)
        return NavListenerDisposable(navController, listener)
    }
}
