/*
 * Retrofit interface that describes the review endpoints as suspend calls. Each call returns a
 * retrofit2 Response, so callers can check the status code and error body before using the
 * payload. Ids go mostly as query parameters and a few as path segments. Three methods share GET
 * /reviews and differ only by their query keys and the version in the Accept header.
 */
package reviews

import com.gardarel.models.Review
import com.gardarel.repositories.network.review.AvailableReviewRequestPromptResponse
import com.gardarel.repositories.network.review.PostedReviewsForHostResponse
import com.gardarel.repositories.network.review.ReviewRequest
import com.gardarel.repositories.network.review.ReviewRequestPromptResponse
import com.gardarel.repositories.network.review.ShouldPromptForReview
import retrofit2.Response
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

internal interface ReviewApi {
    @POST("/reviews/send_prompt_message")
    suspend fun sendPromptMessage(
        @Query("reservation_id") reservationId: Int
    ): Response<ReviewRequestPromptResponse>

    /**
     * Returns a raw ResponseBody, so no response model is parsed for this call.
     */
    @POST("/reviews/dismiss_review_prompt")
    suspend fun dismissReviewPrompt(
        @Query("reservation_id") reservationId: Int
    ): Response<ResponseBody>

    @GET("/reviews")
    @Headers("Accept: application/json; v=2")
    suspend fun getRenterReviews(
        @Query("user_id") renterId: Int,
        @Query("status") status: String
    ): Response<List<Review>>

    @GET("/listings/{listingId}/reviews")
    suspend fun getListingReviews(
        @Path("listingId") listingId: Int,
        @Query("status") status: String
    ): Response<List<Review>>

    @POST("/listings/{listingId}/reviews")
    suspend fun postListingReview(
        @Path("listingId") listingId: Int,
        @Body request: ReviewRequest
    ): Response<Review>

    /**
     * listingIds is a single string sent as listing_ids, so any joining of several ids must happen
     * before the call. This call asks for v=5, while the other /reviews calls ask for v=2.
     */
    @GET("/reviews")
    @Headers("Accept: application/json; v=5")
    suspend fun getListingsReviews(
        @Query("listing_ids") listingIds: String
    ): Response<List<Review>>

    @GET("/reviews/should_prompt")
    suspend fun shouldPromptForReview(
        @Query("reservation_id") reservationId: Int
    ): Response<ShouldPromptForReview>

    /**
     * Retrofit omits a query parameter whose value is null, so passing null for pageSize or cursor
     * leaves it out of the URL; the same holds for getPostedReviewsForHost.
     */
    @GET("/reviews/available_prompts")
    suspend fun getAvailableReviewPrompts(
        @Query("user_id") userId: Int,
        @Query("page_size") pageSize: Int?,
        @Query("cursor") cursor: String?
    ): Response<AvailableReviewRequestPromptResponse>

    @GET("/reviews")
    @Headers("Accept: application/json; v=2")
    suspend fun getHostReviews(
        @Query("host_id") hostId: Int
    ): Response<List<Review>>

    /**
     * asHost is non-nullable, so it is always sent as true or false.
     */
    @GET("/users/{hostId}/reviews")
    suspend fun getPostedReviewsForHost(
        @Path("hostId") hostId: Int,
        @Query("page_size") pageSize: Int?,
        @Query("cursor") cursor: String?,
        @Query("as_host") asHost: Boolean
    ): Response<PostedReviewsForHostResponse>
}
