/*
 * Calls flowController's c() whenever any live HeaderUpdate owner's confirmFlow emits true, until
 * the calling scope is cancelled.
 */
package com.gardarel.neighborutils.stripe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

internal suspend fun CoroutineScope.observeSelectionOnlyConfirmTrigger(helper: StripeHelper) {
    // Cleared references and owners that are not HeaderUpdate are skipped, and a new owner list
    // makes flatMapLatest drop the old merged flows.
    val eventsFlow = helper.integrationOwners.mapLatest { owners ->
        owners
            .mapNotNull { it.get() }
            .filterIsInstance<HeaderUpdate>()
            .map { it.confirmFlow() }
    }
    // Collecting the shared flow suspends until the scope is cancelled
    eventsFlow
        .flatMapLatest { flows -> merge(*flows.toTypedArray()) }
        .shareIn(this, SharingStarted.Eagerly)
        .collect { shouldConfirm ->
            if (shouldConfirm) {
                // False values are ignored, and nothing is called while flowController is null.
                helper.flowController?.c()
            }
        }
}
