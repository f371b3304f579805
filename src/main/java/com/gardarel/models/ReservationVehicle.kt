/*
 * Describes a vehicle attached to a reservation, along with its list of checks. Moshi can read and
 * write it as JSON, and Android can pass it through a Parcel. Every property is nullable, so any
 * key missing from the JSON leaves that property null.
 */
package com.gardarel.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ReservationVehicle(
    @Json(name = "checks") val reservationVehicleChecks: List<ReservationVehicleCheck>?,
    @Json(name = "color") val color: String?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "id") val id: Int?,
    @Json(name = "length") val length: Int?,
    @Json(name = "license_plate") val licensePlate: String?,
    @Json(name = "license_plate_state") val licensePlateState: String?,
    @Json(name = "make") val make: String?,
    @Json(name = "model") val model: String?,
    @Json(name = "reservation_id") val reservationId: Int?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "vehicle_class") val vehicleClass: String?,
    @Json(name = "vehicle_domain") val vehicleDomain: String?,
    @Json(name = "year") val year: String?
) : Parcelable {
    /**
     * Each check must itself be Parcelable because the outer class parcels its list of checks. Its
     * JSON keys follow the same snake_case naming as the vehicle's keys.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class ReservationVehicleCheck(
        @Json(name = "created_at") val createdAt: String?,
        @Json(name = "id") val id: Int?,
        @Json(name = "updated_at") val updatedAt: String?,
        @Json(name = "value") val value: String?,
        @Json(name = "vehicle_id") val vehicleId: Int?
    ) : Parcelable
}
