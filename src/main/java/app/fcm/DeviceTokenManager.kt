/*
 * Registers this device's FCM token with the backend and later unregisters it. A successful
 * registration stores the token under fcmRegistrationToken. unregisterDevice reads that key back,
 * so it returns null without calling the API unless an earlier registration succeeded.
 */
package app.fcm

import app.review.UserPreferences
import com.gardarel.repositories.network.device.DeviceRegistrationRequest
import retrofit2.Response

class DeviceTokenManager(
    private val api: DeviceApi,
    private val preferences: UserPreferences) {

    suspend fun registerDevice(
        fcmToken: String
    ): Response<Any> {
        val body = DeviceRegistrationRequest(
            fcmToken,
            deviceType = "android",
            userId = preferences.getUserId()
        )
        // apply returns the response unchanged; the token is saved only for a 2xx status.
        return api.postDevice(body).apply { if (isSuccessful) preferences.saveString("fcmRegistrationToken", fcmToken) }
    }

    suspend fun unregisterDevice(): Response<Any>? {
        val fcmToken = preferences.prefs.getString("fcmRegistrationToken", null) ?: return null
        var response = api.deleteDevice(fcmToken)
        // Only 204 and 404 produce a success response; any other status, including 200, yields
        // null.
        return when (response.raw().code) {
            /**
             * A 404 on unregister is treated as a successful delete as well
             */
            404, 204 ->  Response.success(response.body())
            else -> null
        }
    }


}
