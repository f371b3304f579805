/*
 * Writes each emitted Boolean into helper._isSelectionReady, so the latest emission is the value
 * that stays there.
 */
package com.gardarel.neighborutils.stripe

import kotlinx.coroutines.flow.FlowCollector

internal class GooglePayReadyFlowCollector(
    private val helper: StripeHelper
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        helper._isSelectionReady.value = value
    }
}
