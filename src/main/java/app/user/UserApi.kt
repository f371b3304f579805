/*
 * Declares the user-related HTTP endpoints as Retrofit suspend functions. They cover profile,
 * metadata, deletion, uploads, notification preferences, terms acceptance, top-host data,
 * organizations, videos, suspension and quality alerts. Each call returns a Retrofit Response, so
 * an HTTP error status arrives as an unsuccessful Response rather than an exception, while
 * connection failures are thrown from the suspending call. Paths that start with a slash resolve
 * against the host root, and the few paths without one resolve under the base URL's path. Several
 * calls fix a response version through the Accept header.
 */
package app.user

import com.gardarel.models.HostQualityAlertItem
import com.gardarel.models.OnboardingVideo
import com.gardarel.models.User
import com.gardarel.models.UserMetadataItem
import com.gardarel.models.UserOrganization
import com.gardarel.repositories.GeneralResponse
import com.gardarel.repositories.network.UploadResult
import com.gardarel.repositories.network.user.AccountDeletionRequirementResponse
import com.gardarel.repositories.network.user.AdditionalTosAcceptanceResponse
import com.gardarel.repositories.network.user.ForceShowVideoResponse
import com.gardarel.repositories.network.user.HostResourceAndTip
import com.gardarel.repositories.network.user.ValreBexEligibility
import com.gardarel.repositories.network.user.ProfileBioUpdateRequest
import com.gardarel.repositories.network.user.PublicInfoRequest
import com.gardarel.repositories.network.user.RemoveSuspensionBody
import com.gardarel.repositories.network.user.ShowSmartPriceUpdateBanner
import com.gardarel.repositories.network.user.TosAcceptanceRequest
import com.gardarel.repositories.network.user.UpdateUserMetadataItem
import com.gardarel.repositories.network.user.notificationpreferences.NotificationPreference
import com.gardarel.repositories.network.user.notificationpreferences.NotificationPreferenceMethod
import com.gardarel.repositories.network.user.tophost.AssessmentPeriod
import com.gardarel.repositories.network.user.tophost.TopHostDashboardData
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {
    // ------------------------------------------------- Normal (non-streaming) Network Operations --------------------------------------------- //

    @GET("user/{userId}/remaining_deletion_requirements")
    suspend fun getRemainingDeletionRequirements(@Path("userId") userId: Int): Response<AccountDeletionRequirementResponse>

    @GET("/users/instant_book_eligibility")
    suspend fun getValreBexEligibility(@Query("user_id") userId: Int): Response<ValreBexEligibility>

    /**
     * The id query takes a String rather than an Int, and the reply is a list of users.
     */
    @GET("/users")
    @Headers("Accept: application/json; v=5")
    suspend fun getUsersByQuery(@Query("id") userQuery: String): Response<List<User>>

    /**
     * Returns the raw ResponseBody, which the caller must read and close. The stripe_version query
     * carries the apiVersionMap string.
     */
    @GET("/users/stripe_key")
    suspend fun getStripeKey(@Query("stripe_version") apiVersionMap: String): Response<ResponseBody>

    /**
     * The path has no leading slash, so it resolves under the base URL's path. The body is
     * serialized by the configured converter, and the reply body comes back unparsed.
     */
    @POST("user_metadata")
    @Headers("Accept: application/json; v=4")
    suspend fun updateUserMetadata(@Body updateUserMetadataItem: UpdateUserMetadataItem): Response<ResponseBody>

    /**
     * Requests the v=5 representation, the same version used by getUsersByQuery and by both PUT
     * calls on the user path.
     */
    @GET("/users/{id}")
    @Headers("Accept: application/json; v=5")
    suspend fun getUser(@Path("id") userId: Int): Response<User>

    @GET("user/{user_id}/onboarding_videos")
    suspend fun getOnboardingVideos(@Path("user_id") userId: Int): Response<List<OnboardingVideo>>

    /**
     * Sends the image bytes as the raw request body, declared as JPEG. The file name, type and
     * upload_type travel as query parameters.
     */
    @POST("/users/{userId}/s3")
    @Headers("Accept: application/json; v=5", "Content-Type: image/jpeg")
    suspend fun uploadUserImage(
        @Path("userId") userId: Int,
        @Query("filename") fileName: String,
        @Query("type") type: String,
        @Query("upload_type") uploadType: String,
        @Body file: RequestBody
    ): Response<UploadResult>

    /**
     * Every deletion detail, including the id of the deleting user, goes in the query string
     * because the DELETE carries no body. The reply type is Any.
     */
    @DELETE("/user/{user_id}/delete")
    suspend fun deleteUser(
        @Path("user_id") userId: Int,
        @Query("reason") reason: String,
        @Query("details") details: String,
        @Query("origin") origin: String,
        @Query("deleted_by") deletedBy: Int
    ): Response<Any>

    /**
     * Uses the same path as getUserMetadataByKey but asks for version 2. It sends only user_id, so
     * no key filter is applied.
     */
    @GET("/user_metadata")
    @Headers("Accept: application/json; v=2")
    suspend fun getUserMetadata(@Query("user_id") userId: Int): Response<List<UserMetadataItem>>

    /**
     * Adds the key filter and requests version 5 of the same endpoint.
     */
    @GET("/user_metadata")
    @Headers("Accept: application/json; v=5")
    suspend fun getUserMetadataByKey(
        @Query("user_id") userId: Int,
        @Query("key") userMetadataKey: String
    ): Response<List<UserMetadataItem>>

    /**
     * userQuery lists the user ids, comma-separated.
     */
    @GET("/user_metadata")
    @Headers("Accept: application/json; v=2")
    suspend fun getMetadataForUsers(
        @Query("user_id") userQuery: String,
        @Query("key") paramValue: String,
    ): Response<List<UserMetadataItem>>

    /**
     * Lists the available preference methods. updateNotificationPreference writes a single
     * preference with PUT on the same path.
     */
    @GET("/users/notification_preferences")
    suspend fun getNotificationPreferenceMethods(): Response<List<NotificationPreferenceMethod>>

    @PUT("/users/notification_preferences")
    suspend fun updateNotificationPreference(@Body notificationPreference: NotificationPreference): Response<GeneralResponse>

    @GET("/users/show_smart_price_update_banner")
    suspend fun getShowSmartPriceUpdateBanner(@Query("user_id") userId: Int): Response<ShowSmartPriceUpdateBanner>

    /**
     * Sends the acceptance as a PUT body and receives an AdditionalTosAcceptanceResponse.
     */
    @PUT("/organization_tos/accept")
    suspend fun acceptOrganizationTos(@Body requestBody: TosAcceptanceRequest): Response<AdditionalTosAcceptanceResponse>

    /**
     * Returns a raw body, as getStripeKey does, so parsing is left to the caller.
     */
    @GET("/users/{userId}/response_time")
    suspend fun getUserResponseTime(@Path("userId") userId: Int): Response<ResponseBody>

    /**
     * Shares its path and Accept version with updatePublicInfo. Only the body type differs, and
     * both calls return a User.
     */
    @PUT("/users/{userId}")
    @Headers("Accept: application/json; v=5")
    suspend fun updateUserProfile(
        @Path("userId") userId: Int,
        @Body request: ProfileBioUpdateRequest
    ): Response<User>

    @PUT("/users/{userId}")
    @Headers("Accept: application/json; v=5")
    suspend fun updatePublicInfo(
        @Path("userId") userId: Int,
        @Body request: PublicInfoRequest
    ): Response<User>

    @GET("/users/top_host_data")
    suspend fun getTopHostDashboard(): Response<TopHostDashboardData>

    /**
     * A null startDate makes Retrofit omit the start_date parameter entirely.
     */
    @GET("/users/historical_top_host_data")
    suspend fun getHistoricalTopHostData(
        @Query("start_date") startDate: String?
    ): Response<List<TopHostDashboardData>>

    @GET("/users/historical_top_host_periods")
    suspend fun getAssessmentPeriods(): Response<List<AssessmentPeriod>>

    @GET("/organizations")
    suspend fun getUserOrganizations(@Query("user_id") userId: Int): Response<List<UserOrganization>>

    @GET("/user/host_resources")
    suspend fun getHostResources(): Response<List<HostResourceAndTip>>

    @GET("/user/{userId}/force_videos")
    suspend fun getForceShowVideos(
        @Path("userId") userId: Int
    ): Response<ForceShowVideoResponse>

    // The suspension screens: lifting a suspension (or acknowledging the rules again), and the host-quality alerts.
    @POST("/users/{userId}/unsuspend")
    suspend fun unsuspend(
        @Path("userId") userId: Int,
        @Query("reacknowledgement") reacknowledgement: Boolean,
        @Body body: RemoveSuspensionBody
    ): Response<User>

    /**
     * Lists the alerts without any id parameter. Each listed item can then be marked with
     * markHostQualityAlertSeen.
     */
    @GET("/users/host_quality_alerts")
    suspend fun getHostQualityAlerts(): Response<List<HostQualityAlertItem>>

    /**
     * Puts the alert id in the path instead of a user id and returns a GeneralResponse.
     */
    @POST("/users/host_quality_alerts/{alertId}/seen")
    suspend fun markHostQualityAlertSeen(@Path("alertId") alertId: Int): Response<GeneralResponse>
}
