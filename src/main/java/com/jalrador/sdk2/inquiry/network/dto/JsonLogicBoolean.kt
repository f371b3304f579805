/*
 * Lazily builds one shared PendingInvite on first access by copying ListingValidator's sync and
 * async operations into a builder, adding a "log" operation, and wrapping both maps in
 * JsonLogicEngine.
 */
package com.jalrador.sdk2.inquiry.network.dto

import Je.JsonLogicOperations
import Je.OperationMaps
import Qg.ChartGraphData
import unnamed.JsonLogicEngine
import unnamed.ListingValidator
import unnamed.PendingInvite

internal val jsonLogicEngine: PendingInvite by lazy {
    val builder = PendingInvite.Builder()
    // Operations already registered under a name are not replaced.
    for ((name, predicate) in ListingValidator.operations) {
        if(builder.syncOperations.containsKey(name) || builder.asyncOperations.containsKey(name)) {
            continue
        }
        builder.syncOperations[name] = predicate
    }
    for ((name, predicate) in ListingValidator.asyncOperations) {
        // Names filled by the sync loop are skipped here, so a sync operation wins over an async
        // one with the same name.
        if(builder.syncOperations.containsKey(name) || builder.asyncOperations.containsKey(name)) {
            continue
        }
        builder.asyncOperations[name] = predicate
    }
    // This is assigned after both loops, so it overwrites any sync "log" entry copied above.
    builder.syncOperations["log"] = ChartGraphData()
    JsonLogicEngine(JsonLogicOperations(OperationMaps(builder.syncOperations, builder.asyncOperations)))
}
