/*
 * Holds the body of a reservation request, whose properties Moshi maps to the snake_case keys
 * given by @Json, with ReservationRequestJsonAdapter doing the conversion.
 */
package com.gardarel.repositories.network.reservation

import com.gardarel.repositories.network.dmvitems.VehicleInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * counteroffer, reservation, secondaryContactInfo and storingItems are required; paymentToken,
 * chargeMethodId and duration have no default, so an absent key gives null; the ten properties
 * from listingPosition on fall back to their defaults when absent.
 */
@JsonClass(generateAdapter = true)
data class ReservationRequest(
  val counteroffer: Int,
  @Json(name = "payment_token") val paymentToken: String?,
  @Json(name = "payment_method_id") val chargeMethodId: String?,
  val reservation: CreateReservation,
  @Json(name = "secondary_contact_info") val secondaryContactInfo: SecondaryContactInfo,
  val duration: String?,
  @Json(name = "search_position") val listingPosition: Int? = null,
  @Json(name = "vehicle_types") val vehicleTypeParams: List<String>? = null,
  @Json(name = "vehicles") val vehicles: List<VehicleInfo>? = null,
  @Json(name = "policy_id") val policyId: String? = null,
  @Json(name = "subscribed_quote_id") val quoteId: String? = null,
  @Json(name = "protection_plan_decline") val protectionPlanDeclined: String? = null,
  @Json(name = "search_id") val searchId: String? = null,
  @Json(name = "terms_of_service_accepted") val termsOfServiceAccepted: Boolean? = null,
  @Json(name = "ppp_category") val pppCategory: String? = null,
  @Json(name = "storage_classes") val storageClasses: List<VehicleStorageClass> = emptyList(),
  @Json(name = "storing_items") val storingItems: Boolean
)
