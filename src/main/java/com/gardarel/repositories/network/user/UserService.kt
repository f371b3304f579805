/*
 * Retrofit interface for the user endpoints. It covers fetching users and metadata, updating
 * profile fields, the payment token and metadata, uploading profile photos, and requesting Stripe
 * ephemeral keys. Every method suspends, so it must be called from a coroutine. Most methods
 * return Response, so an HTTP error status reaches the caller as a response rather than an
 * exception. createEphemeralKey returns the bare body, so Retrofit throws on an error status
 * there. Accept headers pin an API version for each call, and the version varies between 2, 4 and
 * 5.
 */
package com.gardarel.repositories.network.user

import com.gardarel.models.User
import com.gardarel.models.UserMetadataItem
import com.gardarel.repositories.network.UploadResult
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

/**
 * Used only by getUsers.
 */
private const val ENDPOINT = "/users"

interface UserService {
    @GET(ENDPOINT)
    @Headers("Accept: application/json; v=5")
    suspend fun getUsers(
        @Query("id") userQuery: String,
    ): Response<List<User>>

    /**
     * updateProfileBio and updatePublicInfo share this PUT path and differ only in the body they
     * send.
     */
    @PUT("/users/{userId}")
    @Headers("Accept: application/json; v=5")
    suspend fun updateProfileBio(
        @Path("userId") userId: Int,
        @Body request: ProfileBioUpdateRequest,
    ): Response<User>

    @PUT("/users/{userId}")
    @Headers("Accept: application/json; v=5")
    suspend fun updatePublicInfo(
        @Path("userId") userId: Int,
        @Body request: PublicInfoRequest,
    ): Response<User>

    /**
     * Without a leading slash, this path resolves against the base URL's path; paths that start
     * with / resolve from the host root.
     */
    @PUT("user/{userId}/payment_token")
    @Headers("Accept: application/json; v=5")
    suspend fun updatePaymentInfo(
        @Path("userId") userId: Int,
        @Body paymentInfoRequest: PaymentInfoRequest,
    ): Response<Any>

    /**
     * The bio travels as a query parameter, not in a request body.
     */
    @PUT("auth/{userId}")
    @Headers("Accept: application/json; v=5")
    suspend fun uploadProfileBio(
        @Path("userId") userId: Int,
        @Query("bio") bio: String
    ): Response<User>

    /**
     * The photo bytes are the request body, while the name, type and upload kind travel as query
     * parameters.
     */
    @Headers("Accept: application/json; v=5", "Content-Type: image/jpeg")
    @POST("/users/{userId}/s3")
    suspend fun uploadProfilePhoto(
        @Path("userId") userId: Int,
        @Query("filename") fileName: String,
        @Query("type") type: String,
        @Query("upload_type") uploadType: String,
        @Body file: RequestBody
    ): Response<UploadResult>

    /**
     * NeighborEphemeralKeyProvider hands this body's string to Stripe unchanged; it carries no
     * Accept version header.
     */
    @GET("/users/stripe_key")
    suspend fun createEphemeralKey(@Query("stripe_version") apiVersionMap: String): ResponseBody

    @Headers("Accept: application/json; v=2")
    @GET("/user_metadata")
    suspend fun getMetadataForUser(@Query("user_id") userId: Int): Response<List<UserMetadataItem>>

    /**
     * Same path as getMetadataForUser, but filtered by key and requesting version 5.
     */
    @Headers("Accept: application/json; v=5")
    @GET("/user_metadata")
    suspend fun getSingleMetadata(
        @Query("user_id") userId: Int,
        @Query("key") userMetadataKey: String,
    ): Response<List<UserMetadataItem>>

    @Headers("Accept: application/json; v=2")
    @GET("user_metadata")
    suspend fun getMetadataForUsers(
        @Query("user_id") userQuery: String,
        @Query("key") paramValue: String,
    ): Response<List<UserMetadataItem>>

    /**
     * Unlike most calls here, this one sends no Accept version header.
     */
    @GET("/users/{userId}/response_time")
    suspend fun getUserResponseTime(@Path("userId") userId: Int): Response<ResponseBody>

    @GET("/users/{id}")
    @Headers("Accept: application/json; v=5")
    suspend fun getUser(@Path("id") userId: Int): Response<User>

    /**
     * Sends the user id and key inside the body, not as query parameters.
     */
    @Headers("Accept: application/json; v=4")
    @POST("user_metadata")
    suspend fun updateSingleMetadataForUser(
        @Body updateUserMetadataItem: UpdateUserMetadataItem,
    ): Response<ResponseBody>

    /**
     * Removes the metadata entry selected by both user id and key.
     */
    @DELETE("/user_metadata")
    @Headers("Accept: application/json; v=2")
    suspend fun deleteMetatdata(
        @Query("user_id") userId: Int,
        @Query("key") key: String,
    ): Response<Any>
}
