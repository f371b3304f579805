/*
 * A payments response holding an optional list of charge methods and an optional default id.
 */
package com.gardarel.repositories.network.payments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllPaymentMethodsResponse(
    @Json(name = "ChargeMethods")
    val chargeMethods: List<ChargeMethod>?,
    @Json(name = "DefaultId")
    val defaultId: String?
)
