/*
 * Retrofit interface: the four fields go as query parameters of a POST to /feedback, and returning
 * Response lets callers read the status code.
 */
package com.gardarel.repositories.network.feedback

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Used by [FeedbackRepository] to interact with the network.
 */
interface FeedbackService {
    @POST("/feedback")
    suspend fun submitFeedback(
        @Query("rating") rating: Int,
        @Query("topic") topic: String,
        @Query("comments") comments: String,
        @Query("email") email: String
    ): Response<FeedbackRepository.ElsaVexSubmitResponse>
}
