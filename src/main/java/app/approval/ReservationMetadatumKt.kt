/*
 * Finds reservation metadata by an option's key: the first matching entry wins, and a missing
 * entry or value reads as false.
 */
package app.approval

import com.gardarel.repositories.network.reservationmetadatum.ReservationMetadatum

fun List<ReservationMetadatum>.findMetadatum(option: ValreBexOption): ReservationMetadatum? {
    for (element in this) {
        if (element.key == option.value) return element
    }

    return null
}

fun List<ReservationMetadatum>.isMetadatumTrue(): Boolean =
    findMetadatum(ValreBexOption.InstantlyApproved.instance)?.value?.toBoolean() ?: false
