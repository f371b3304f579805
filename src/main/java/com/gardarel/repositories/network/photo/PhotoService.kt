/*
 * Retrofit interface that reads photos from /photos by photo ids, listing ids or user ids, each
 * passed as one query string. Every call sends an Access-Token header and gets back a List<Photo>
 * response.
 */
package com.gardarel.repositories.network.photo

import com.gardarel.models.Photo
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface PhotoService {
    @GET("/photos")
    suspend fun getPhotos(@Query("id") photoIds: String, @Header("Access-Token") accessToken: String): Response<List<Photo>>

    @GET("/photos")
    suspend fun getListingPhotos(@Query("listing_id") listingIds: String, @Header("Access-Token") accessToken: String): Response<List<Photo>>

    @GET("/photos")
    suspend fun getUserPhotos(@Query("user_id") userIds: String, @Header("Access-Token") accessToken: String): Response<List<Photo>>
}
