package com.gardarel.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AdvancedListingConfig(
    @Json(name = "organization_id") val organizationId: Int? = null,
    @Json(name = "disable_future_move_in") val disableFutureMoveIn: Boolean = false,
    @Json(name = "require_license_plate") val requireLicensePlate: Boolean? = null,
    @Json(name = "require_vehicle_year") val requireVehicleYear: Boolean? = null,
    @Json(name = "require_vehicle_model") val requireVehicleModel: Boolean? = null,
    @Json(name = "require_vehicle_make") val requireVehicleMake: Boolean? = null,
    @Json(name = "require_vehicle_color") val requireVehicleColor: Boolean? = null,
    @Json(name = "disable_messaging_host") val disableMessagingHost: Boolean = false,
    @Json(name = "allow_only_1_vehicle") val allowOnly1Vehicle: Boolean? = null,
    @Json(name = "inventory_max") val inventoryMax: Int?,
    @Json(name = "show_renter_pii") val showRenterPii: Boolean?,
    @Json(name = "using_inventory_management") val usingInventoryManagement: Boolean?,
    @Json(name = "show_view_move_in_instructions") val showViewMoveInInstructions: Boolean? = null,
    @Json(name = "hide_info_graphics") val hideInfoGraphics: Boolean? = null
) : Parcelable {
    // Read by the vehicle editor; the listing's JSON (its adapter) carries neither, so both stay unset.
    val dmvOptional: Boolean? get() = null
    val hideServiceFee: Boolean? get() = null
}
