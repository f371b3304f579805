/*
 * Two plain data types for flow navigation: a request that names the current screen and an
 * optional next screen with arguments, and the resolved target with its pop and animation
 * settings.
 */
package app.navigation2

import android.os.Bundle
import com.gardarel.js.R

class FlowNavigation {
    data class FlowNavRequest(
        val currentScreen: Int,
        val requestedNextScreen: Int?,
        val bundle: Bundle?
    )

    /**
     * A null animation keeps the builder's own value in NavAnimLambda. popUpToScreen and
     * popInclusive are ignored when popAllScreens is true.
     */
    data class FlowNavData(
        val screen: Int,
        val bundle: Bundle?,
        val popUpToScreen: Int? = null,
        val popInclusive: Boolean = false,
        val popAllScreens: Boolean,
        val popEnterAnim: Int? = R.anim.fragment_slide_in_from_left,
        val popExitAnim: Int? = R.anim.fragment_slide_out_to_right,
        val enterAnim: Int? = R.anim.fragment_slide_in_from_right,
        val exitAnim: Int? = R.anim.fragment_slide_out_to_left
    )
}
