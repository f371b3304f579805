/*
 * Holds the device registration id, device type and user id, each mapped to its snake_case JSON
 * key.
 */
package com.gardarel.repositories.network.device

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceRegistrationRequest(
    @Json(name = "registration_id")
    val registrationId: String,
    @Json(name = "device_type")
    val deviceType: String,
    @Json(name = "user_id")
    val userId: Int
)
