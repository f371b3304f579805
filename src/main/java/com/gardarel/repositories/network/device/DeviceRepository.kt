/*
 * Registers and unregisters the device's push token through DeviceService, sharing Store:
 * registration saves the token to store.fcmToken only on success, and unregistration reads it
 * back, returning null until then.
 */
package com.gardarel.repositories.network.device

import com.gardarel.repositories.Store
import javax.inject.Inject
import retrofit2.Response

class DeviceRepository @Inject constructor(
    private val deviceService: DeviceService,
    private val store: Store
) {
    //DEVICES
    suspend fun registerDevice(registrationId: String) : Response<Any> {
        val deviceReg = DeviceRegistrationRequest(registrationId = registrationId, deviceType = "android", userId = store.userId)
        val response = deviceService.registerDevice(deviceReg)
        if (response.isSuccessful) {
            store.fcmToken = registrationId
        }
        return response
    }

    suspend fun unregisterDevice(): Response<Any>? {
        val registrationId =  store.fcmToken
        registrationId ?: return null
        val result = deviceService.unregisterDevice(registrationId)
        // A 204 or 404 becomes a new success response carrying the body; any other code gives
        // null.
        return when (result.code()) {
            404 -> Response.success(result.body())
            204 -> Response.success(result.body())
            else -> null
        }
    }
}
