/*
 * Three kinds of next-step rows for a rental: a status bar, an address box and a host box.
 */
package com.gardarel.rentals.rentalDetails

import com.google.android.gms.maps.model.LatLng

sealed class NextStepItem {
    data class StatusProgressBar(
        val state: Int,
        val hostFirstName: String,
        val startDate: String
    ) : NextStepItem()
    /**
     * latLng is nullable, so an AddressBox can be built without map coordinates.
     */
    data class AddressBox(
        val title: String,
        val address: String,
        val latLng: LatLng?,
        val addressClickable: Boolean
    ) : NextStepItem()
    data class HostBox(
        val hostName: String,
        val hostImageUrl: String?,
        val hostId: Int,
        val initials: String,
        val responseTime: String
    ) : NextStepItem()
}
