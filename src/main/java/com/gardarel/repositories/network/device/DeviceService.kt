package com.gardarel.repositories.network.device

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Device Service: contains the device apis.
 */
interface DeviceService {
    /***
     * Register FCM device token
     * @param deviceRegistrationBody the token to be registered associated with userid
     */
    @POST("/devices")
    suspend fun registerDevice(@Body deviceRegistrationBody: DeviceRegistrationRequest): Response<Any>

    /***
     * Deletes (unsubscribes) device
     * @param fcmToken the token to be unsubed
     * @return returns 204 (unsub successful) or 404 (not found, meaning unsubed successfully essentially)
     */
    @DELETE("/devices")
    suspend fun unregisterDevice(@Query("registration_id") fcmToken: String): Response<Any>
}
