/*
 * Body of a Compose DisposableEffect for the FAQ flow. It observes the ReferralViewModel's events
 * with the given lifecycle owner, passing each through ReferralV3Activity.EventObserver to a
 * ReferralEventHandlerB built from the Navigator and context.
 */
package com.gardarel.referralv3

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.navigation4.Navigator
import app.referral.ReferralViewModel
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import referral.ui.ReferralEventHandlerB
import events.ReferralEventHandlerBDisposable

internal class ReferralV3FaqEffect(
        private val presenter: ReferralViewModel,
        private val lifecycleOwner: LifecycleOwner,
        private val appCoordinator: Navigator,
        private val context: Context,
        ) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        presenter.events.observe(
            lifecycleOwner,
            ReferralV3Activity.EventObserver(
                ReferralEventHandlerB(appCoordinator, context)
            )
        )
        // Compose runs the returned result when the effect leaves composition or restarts, and it
        // is given the same presenter and owner the observer was registered with.
        return ReferralEventHandlerBDisposable(presenter, lifecycleOwner)
    }
}
