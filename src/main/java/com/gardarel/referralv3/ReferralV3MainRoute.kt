/*
 * Content of the main referral navigation destination: it draws ReferralV3Activity.MainScreen from
 * a ReferralV3Contract.State and a k0_2 given at construction.
 */
package com.gardarel.referralv3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.referral2.ReferralV3Contract
import app.navigation3.k0_2

internal class ReferralV3MainRoute(
    private val activity: ReferralV3Activity,
    private val state: ReferralV3Contract.State,
    private val navController: k0_2,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * state is fixed when the route is built, so showing a newer state needs a new route instance.
     * The scope, back stack entry and p4 are unused.
     */
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        // 576 is the Compose change mask passed along with the composer
        ReferralV3Activity.MainScreen(activity, state, navController, p3, 576)
    }
}
