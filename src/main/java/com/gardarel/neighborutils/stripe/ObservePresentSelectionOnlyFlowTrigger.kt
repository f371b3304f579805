/*
 * Watches the integration owners, keeps the ones still referenced that are SelectionEventSource,
 * merges their selection-only triggers and feeds each Boolean to PresentSelectionOnlyCollector. A
 * new owner list cancels the previous merge.
 */
package com.gardarel.neighborutils.stripe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

/**
 * Collecting a shared flow never completes, so this suspends until the caller is cancelled.
 */
internal suspend fun StripeHelper.observePresentSelectionOnlyFlowTrigger(scope: CoroutineScope) {
    integrationOwners.mapLatest {
        it.mapNotNull { it.get() }.filterIsInstance<SelectionEventSource>()
            .map { it.selectionOnlyTrigger() }
    }
        .flatMapLatest { merge(*it.toTypedArray()) }
        .shareIn(scope, SharingStarted.Eagerly)
        .collect(PresentSelectionOnlyCollector(this))
}
