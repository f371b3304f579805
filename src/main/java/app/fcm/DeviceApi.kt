package app.fcm

import com.gardarel.repositories.network.device.DeviceRegistrationRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Both calls hit the same path and differ only by HTTP method. Delete sends the token as the
 * registration_id query parameter.
 */
interface DeviceApi {

    /**
     * Register the device via its fcm token
     * @param deviceRegistrationBody registration params
     * @return the [Response] of the registration
     */
    @POST("/devices")
    suspend fun postDevice(@Body deviceRegistrationBody: DeviceRegistrationRequest):
        Response<Any>

    /**
     * Unregister the device
     * @param fcmToken the token of the unregistering device
     * @return the [Response] of the delete
     */
    @DELETE("/devices")
    suspend fun deleteDevice(@Query("registration_id") fcmToken: String):
        Response<Any>
}
