/*
 * Content of the FAQ navigation destination: it draws ReferralV3Activity.FaqsScreen with the
 * activity's FAQ presenter factory and the Navigator.
 */
package com.gardarel.referralv3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.navigation4.Navigator

internal class ReferralV3FaqRoute(
    private val activity: ReferralV3Activity,
    private val appCoordinator: Navigator,
    ) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, kotlin.Unit> {
    /**
     * The animation scope, back stack entry and incoming p4 are ignored, so the screen reads no
     * navigation arguments; only the composer p3 is passed on.
     */
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        // 576 is the Compose change mask passed along with the composer
        ReferralV3Activity.FaqsScreen(activity, activity.referralV3FAQsPresenterFactory, appCoordinator, p3, 576)
    }
}
