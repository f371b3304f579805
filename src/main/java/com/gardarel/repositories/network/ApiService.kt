/*
 * Declares the Retrofit endpoints for users and photos as suspend functions that return raw
 * Response objects, so callers check the status themselves. Three methods share the /photos path
 * and differ only in the query parameter that filters it.
 */
package com.gardarel.repositories.network

import com.gardarel.models.Photo
import com.gardarel.models.User
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Prefix for a versioned Accept header; getUser appends 5, which sends Accept: application/json;
 * v=5.
 */
const val ACCEPT_v = "Accept: application/json; v="

interface ApiService {
    @GET("/users/{id}")
    @Headers("${ACCEPT_v}5")
    suspend fun getUser(
        @Path("id") userId: Int,
        @Header("Access-Token") accessToken: String
    ): Response<User>

    @GET("/photos")
    suspend fun getUserPhotos(
        @Query("user_id") userIds: String,
        @Header("Access-Token") accessToken: String
    ): Response<List<Photo>>

    @GET("/photos")
    suspend fun getPhotos(
        @Query("id") photoIds: String,
        @Header("Access-Token") accessToken: String
    ): Response<List<Photo>>

    @GET("/photos")
    suspend fun getListingPhotos(
        @Query("listing_id") listingIds: String
    ): Response<List<Photo>>
}
