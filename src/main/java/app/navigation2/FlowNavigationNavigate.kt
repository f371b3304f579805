package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.navOptions

/** Navigates to [navData]'s screen with its animations, first popping back to its pop target (or the whole stack). */
fun FlowNavigation.navigate(navController: NavController, navData: FlowNavigation.FlowNavData) {
    val options = navOptions {
        anim {
            navData.enterAnim?.let { enter = it }
            navData.exitAnim?.let { exit = it }
            navData.popEnterAnim?.let { popEnter = it }
            navData.popExitAnim?.let { popExit = it }
        }
        when {
            navData.popAllScreens -> popUpTo(navController.graph.id) { inclusive = true }
            navData.popUpToScreen != null -> popUpTo(navData.popUpToScreen) { inclusive = navData.popInclusive }
        }
    }
    navController.navigate(navData.screen, navData.bundle, options)
}
