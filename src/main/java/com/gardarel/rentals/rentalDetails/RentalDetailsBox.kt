/*
 * Defines a closed set of immutable box models for the rental details screen, so a `when` on a
 * RentalDetailsBox can cover every case without an else branch.
 */
package com.gardarel.rentals.rentalDetails

import com.google.android.gms.maps.model.LatLng

sealed class RentalDetailsBox {
    data class HostBox(
        val hostName: String,
        val hostImageUrl: String?,
        val hostId: Int,
        val initials: String,
        val responseTime: String,
        val showMessageButton: Boolean
    ) : RentalDetailsBox()

    data class AddressBox(
        val title: String,
        val address: String,
        val latLng: LatLng?,
        val addressClickable: Boolean
    ) : RentalDetailsBox()

    data class StatusProgressBar(
        val state: Int,
        val hostFirstName: String,
        val startDate: String
    ) : RentalDetailsBox()
}
