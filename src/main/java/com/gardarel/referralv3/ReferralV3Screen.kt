/*
 * Composable entry point that draws the referral screen by passing the nav controller, the
 * activity's presenter factory and its navigator to the activity's ReferralContent.
 */
package com.gardarel.referralv3

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class ReferralV3Screen(private val activity: ReferralV3Activity, private val navController: NavHostController) {
    @Composable
    operator fun invoke() {
        activity.ReferralContent(navController, activity.homePresenterFactory, activity.navigator)
    }
}
