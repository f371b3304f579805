/*
 * Looks up metadata entries by typed key and reads the protection-plan-declined flag.
 */
@file:JvmName("ReservationMetadatumKt")

package com.gardarel.repositories.network.reservation_metadatum

fun List<ReservationMetadatum>.findForKey(reservationMetaDataKey: ReservationMetaDataKey) =
    this.find { it.key == reservationMetaDataKey.paramValue }

fun List<ReservationMetadatum>.isProtectionPlanDeclined(): Boolean {
    // A missing entry, or any value other than "true" in any letter case, yields false.
    return this.findForKey(ReservationMetaDataKey.ProtectionPlanDeclined)?.value?.toBoolean() ?: false
}
