/*
 * Holds the value types passed along the questionnaire's navigation. NavRequest carries the
 * current screen with an optional requested next screen and arguments. NavData and LQNavData
 * describe a resolved destination. The class has no state of its own and only groups these types.
 */
package com.gardarel.listings.questionnaire

import android.os.Bundle
import com.gardarel.js.R

class LQNavigation {
    data class NavRequest(
        val currentScreen: LQScreen,
        val requestedNextScreen: LQScreen?,
        val bundle: Bundle?
    )

    /**
     * The screen a flow resolved to, with its arguments and the dialogs to show on arrival.
     */
    data class NavData(
        val screen: LQScreen,
        val bundle: Bundle?,
        val isIntro: LQScreen?,
        val showCongrats: Boolean,
        val showReview: Boolean
    )

    /**
     * Each animation defaults to a slide resource, and a null leaves the builder's own animation
     * in place. When popAllScreens is true, LQNavOptions ignores popUpToScreen and popInclusive.
     */
    data class LQNavData(
        val screen: LQScreen,
        val bundle: Bundle?,
        val popUpToScreen: LQScreen?,
        val popInclusive: Boolean,
        val popAllScreens: Boolean,
        val popEnterAnim: Int? = R.anim.fragment_slide_in_from_left,
        val popExitAnim: Int? = R.anim.fragment_slide_out_to_right,
        val enterAnim: Int? = R.anim.fragment_slide_in_from_right,
        val exitAnim: Int? = R.anim.fragment_slide_out_to_left
    )

}
