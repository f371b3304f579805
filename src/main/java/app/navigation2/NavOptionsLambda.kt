/*
 * Builds NavOptions from a FlowNavData. The animations are always applied through NavAnimLambda.
 * Then it either clears the whole back stack, the first entry included, or pops up to
 * popUpToScreen using popInclusive. When neither applies, no popUpTo is set.
 */
package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

class NavOptionsLambda(
    private val navController: NavController,
    private val navData: FlowNavigation.FlowNavData
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.anim(NavAnimLambda(navData))
        if (navData.popAllScreens) {
            // Pop up to the root of the back stack, the root included
            navController.currentBackStack.value.firstOrNull()?.let {
                builder.popUpTo(it.destination.id, PopUpToInclusiveLambda)
            }
        } else {
            navData.popUpToScreen?.let {
                builder.popUpTo(it, PopUpToLambda(navData))
            }
        }
    }
}
