package com.gardarel.repositories.network.bff

import app.review.Resource
import app.review.toResultWithDefaults
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The backend-for-frontend calls: the data the app asks for when the main screen opens.
 */
class BffRepository(private val api: Api) {

    /** Set once the host has opened the Google Maps onboarding's scheduling link (the app's one repository keeps it). */
    var hasOpenedScheduleLink = false

    interface Api {
        @GET("/bff/app_start_up")
        suspend fun getAppStartUpData(
            @Query("version") version: String,
            @Query("push_notifications_enabled") isPushNotificationEnabled: Boolean,
            @Query("is_deeplink_active") isDeeplinkActive: Boolean,
        ): Response<AppStartUpData>
    }

    /**
     * The signed-in user with their metadata, the prompts to show at start up and the host's
     * first destination; [version] is "host" or "renter".
     */
    suspend fun getAppStartUpData(
        version: String,
        isPushNotificationEnabled: Boolean,
        isDeeplinkActive: Boolean,
    ): Resource<AppStartUpData> =
        toResultWithDefaults(api.getAppStartUpData(version, isPushNotificationEnabled, isDeeplinkActive))
}
