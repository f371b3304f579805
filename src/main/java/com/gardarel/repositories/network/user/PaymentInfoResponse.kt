/*
 * Payment info response body that carries only a user id.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInfoResponse(
    val userId: Int
)
