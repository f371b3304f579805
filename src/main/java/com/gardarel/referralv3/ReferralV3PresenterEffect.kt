/*
 * DisposableEffect body for the how-it-works flow. It observes the HowItWorksViewModel's events
 * through ReferralV3Activity.EventObserver, hands each to a ReferralEventHandler2 made from the
 * Navigator and context, and returns ReferralEventHandler2Disposable.
 */
package com.gardarel.referralv3

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.referral3.HowItWorksViewModel
import app.navigation4.Navigator
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import referral.ui.ReferralEventHandler2
import events.ReferralEventHandler2Disposable

internal class ReferralV3PresenterEffect(
    private val presenter: HowItWorksViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val appCoordinator: Navigator,
    private val context: Context,
    ) : Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * The DisposableEffectScope argument is unused. Each run registers one more observer tied to
     * lifecycleOwner, and Compose disposes the previous result before any rerun.
     */
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        presenter.events.observe(
            lifecycleOwner,
            ReferralV3Activity.EventObserver(
                ReferralEventHandler2(appCoordinator, context)
            )
        )
        return ReferralEventHandler2Disposable(presenter, lifecycleOwner)
    }
}
