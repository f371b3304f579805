/*
 * Watches the session-active signal and, whenever it changes to true, lets SessionActiveCollector
 * set Stripe up again.
 */
package com.gardarel.neighborutils.stripe

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

suspend fun CoroutineScope.observeSession(
    initializer: StripeInitializer,
) {
    initializer.sessionManager
        .sessionActive()
        .asFlow()
        .stateIn(this)
        .let(::SessionActiveFlow)
        .distinctUntilChanged()
        .collect(
            collector = SessionActiveCollector(
                stripeInitializer = initializer,
            ),
        )
}
