/*
 * Routes retry-failed-resources events from all live integration owners of the helper into one
 * RetryFailedResourcesCollector until the calling scope is cancelled.
 */
package com.gardarel.neighborutils.stripe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

internal suspend fun CoroutineScope.observeRetryFailedResourcesTrigger(helper: StripeHelper) {
    // On each new owner list, cleared references are dropped and flatMapLatest cancels the
    // previous merge, so only the current owners' events get through.
    val eventsFlow = helper.integrationOwners.mapLatest { owners ->
        owners
            .mapNotNull { it.get() }
            .map { it.retryFailedResourcesFlow() }
    }
    // Collecting the shared flow suspends until the scope is cancelled
    eventsFlow
        .flatMapLatest { flows -> merge(*flows.toTypedArray()) }
        .shareIn(this, SharingStarted.Eagerly)
        .collect(RetryFailedResourcesCollector(helper))
}
