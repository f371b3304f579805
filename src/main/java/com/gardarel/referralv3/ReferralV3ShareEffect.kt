/*
 * DisposableEffect body for the share and terms flow. Unlike the other effects, it observes
 * navigationEvents rather than events on its TermsAndReferralViewModel, and forwards them to a
 * ReferralEventHandler built from the Navigator and context.
 */
package com.gardarel.referralv3

import android.content.Context
import app.help2.TermsAndReferralViewModel
import app.navigation4.Navigator
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import events.ReferralEventDisposable
import referral.ui.ReferralEventHandler

internal class ReferralV3ShareEffect(
    private val presenter: TermsAndReferralViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val appCoordinator: Navigator,
    private val context: Context,
    ) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        presenter.navigationEvents.observe(
            lifecycleOwner,
            ReferralV3Activity.EventObserver(
                ReferralEventHandler(appCoordinator, context)
            )
        )
        // The returned ReferralEventDisposable gets the presenter and owner used above, and
        // Compose runs it when the effect is disposed.
        return ReferralEventDisposable(presenter, lifecycleOwner)
    }
}
