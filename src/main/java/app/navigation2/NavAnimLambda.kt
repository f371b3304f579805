/*
 * Copies FlowNavData's four animation resources into an AnimBuilder. It skips each null one, so
 * the builder keeps its existing value for that slot.
 */
package app.navigation2

import androidx.navigation.AnimBuilder

class NavAnimLambda(private val navData: FlowNavigation.FlowNavData) : (AnimBuilder) -> Unit {
    override fun invoke(navAni: AnimBuilder) {
        navData.popEnterAnim?.let {
            navAni.popEnter = it
        }
        navData.popExitAnim?.let {
            navAni.popExit = it
        }
        navData.enterAnim?.let {
            navAni.enter = it
        }
        navData.exitAnim?.let {
            navAni.exit = it
        }
    }
}
