/*
 * Turns an LQNavData into navigation options and can be passed wherever a NavOptionsBuilder lambda
 * is expected. Each non-null animation id is copied into the builder, and then at most one pop
 * rule is set. popAllScreens takes precedence over popUpToScreen, and when neither applies nothing
 * is popped.
 */
package com.gardarel.listings.questionnaire

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

class LQNavOptions(
    private val navController: NavController,
    private val navData: LQNavigation.LQNavData
) : (NavOptionsBuilder) -> Unit {

    override fun invoke(navOptions: NavOptionsBuilder) {
        with(navOptions) {
            anim {
                navData.popEnterAnim?.let { popEnter = it }
                navData.popExitAnim?.let { popExit = it }
                navData.enterAnim?.let { enter = it }
                navData.exitAnim?.let { exit = it }
            }
            if (navData.popAllScreens) {
                // Popping inclusively up to the first back stack entry empties the stack before
                // the new screen is pushed. On an empty stack no pop rule is set.
                navController.currentBackStack.value.firstOrNull()?.let { firstScreen ->
                    popUpTo(firstScreen.destination.id) { inclusive = true }
                }
            } else {
                navData.popUpToScreen?.let { popUpToScreen ->
                    popUpTo(popUpToScreen.destinationId) { inclusive = navData.popInclusive }
                }
            }
        }
    }
}
