/*
 * popUpTo setup whose inclusiveness is taken from the FlowNavData's popInclusive flag.
 */
package app.navigation2

import androidx.navigation.PopUpToBuilder

class PopUpToLambda(private val navData: FlowNavigation.FlowNavData) : (PopUpToBuilder) -> Unit {
    override fun invoke(navPopDestination: PopUpToBuilder) {
        navPopDestination.inclusive = navData.popInclusive
    }
}
