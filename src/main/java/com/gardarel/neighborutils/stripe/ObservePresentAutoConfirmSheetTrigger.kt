/*
 * Watches the integration owners, keeps the ones still referenced that are StripeStateProvider,
 * merges their auto-confirm triggers and feeds each Boolean to PresentAutoConfirmCollector. A new
 * owner list cancels the previous merge.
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
internal suspend fun StripeHelper.observePresentAutoConfirmSheetTrigger(scope: CoroutineScope) {
    integrationOwners.mapLatest {
        it.mapNotNull { it.get() }.filterIsInstance<StripeStateProvider>()
            .map { it.autoConfirmTrigger() }
    }
        .flatMapLatest { merge(*it.toTypedArray()) }
        .shareIn(scope, SharingStarted.Eagerly)
        .collect(PresentAutoConfirmCollector(this))
}
