/*
 * DisposableEffect body for the referrals list. It observes the ReferralScreenState's events and
 * sends them through ReferralV3Activity.EventObserver to a ReferralNavigationHandler, which also
 * receives networkSource, onRetry and factory. It returns ReferralNavigationDisposable for the
 * same presenter and owner.
 */
package com.gardarel.referralv3

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.navigation4.Navigator
import app.referral.ui.ReferralScreenState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import c2.m1_2
import l3.c2_2
import f80.u1_2
import events.ReferralNavigationDisposable
import referral.ui.ReferralNavigationHandler

internal class ReferralV3ReferralsEffect(
    private val presenter: ReferralScreenState,
    private val lifecycleOwner: LifecycleOwner,
    private val appCoordinator: Navigator,
    private val context: Context,
    private val networkSource: c2_2,
    private val onRetry: Function0<u1_2>,
    private val factory: m1_2<ReferralScreenState.ReferralUiState>,
    ) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        // Observation is bound to lifecycleOwner, so LiveData delivers events only while that
        // owner is at least started, and it removes the observer when the owner is destroyed.
        presenter.events.observe(
            lifecycleOwner,
            ReferralV3Activity.EventObserver(
                ReferralNavigationHandler(
                    appCoordinator,
                    context,
                    networkSource,
                    onRetry,
                    factory,
                )
            )
        )
        return ReferralNavigationDisposable(presenter, lifecycleOwner)
    }
}
