/*
 * Groups a reservation with its metadata, allowed vehicle options, renter, listing, listing
 * metadata and the nullable OrganizationTosData into one Parcelable value. The whole set can then
 * be passed between Android components as a unit.
 */
package com.gardarel.repositories.network.reservation

import android.os.Parcelable

import androidx.annotation.Keep

import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.Reservation
import com.gardarel.models.User
import com.gardarel.models.VehicleOption
import com.gardarel.repositories.network.reservationmetadatum.ReservationMetadatum
import com.gardarel.repositories.network.user.OrganizationTosData

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ReservationDataBundle(
    val reservation: Reservation,
    val reservationMetadata: List<ReservationMetadatum>,
    val allowedVehicleOptions: List<VehicleOption>,
    val renter: User,
    val listing: Listing,
    val listingMetadata: List<ListingMetadataItem>,
    val tosData: OrganizationTosData?
) : Parcelable
