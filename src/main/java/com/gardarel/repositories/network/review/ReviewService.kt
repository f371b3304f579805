/*
 * Declares the suspend Retrofit calls that fetch reviews by listing IDs, by host or for one
 * listing, and that post a new review. Each call returns the raw Response, so callers check
 * success and read the body themselves.
 */
package com.gardarel.repositories.network.review

import com.gardarel.models.Review
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

private const val ENDPOINT = "/reviews"

/**
 * An interface for the Review endpoint.
 */
interface ReviewService {

    /**
     * listingIds is a single query value, so several IDs must already be combined into one string.
     * This call asks for version 5 of the JSON format.
     */
    @GET(ENDPOINT)
    @Headers("Accept: application/json; v=5")
    suspend fun getReviewsForListings(
        @Query("listing_ids") listingIds: String
    ): Response<List<Review>>

    /**
     * Uses the same path as the call above, but filters by host_id and asks for format version 2.
     */
    @GET(ENDPOINT)
    @Headers("Accept: application/json; v=2")
    suspend fun getReviewsForHost(
        @Query("host_id") hostId: Int
    ): Response<List<Review>>

    @GET("/listings/{listingId}/reviews")
    suspend fun getReviewsForListing(
        @Path("listingId") listingId: Int
    ): Response<List<Review>>

    @POST("/listings/{listingId}/reviews")
    suspend fun createReviewForListing(
        @Path("listingId") listingId: Int,
        @Body request: ReviewRequest
    ): Response<Review>
}
