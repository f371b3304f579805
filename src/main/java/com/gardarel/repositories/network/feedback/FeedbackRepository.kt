/*
 * Sends feedback through FeedbackService and turns the reply into a Boolean based only on its
 * status code.
 */
package com.gardarel.repositories.network.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class FeedbackRepository(private val service: FeedbackService) {
    /**
     * Submit feedback
     */
    suspend fun submitFeedback(
        rating: Int,
        topic: String,
        comments: String,
        email: String
    ): Boolean {
        // Only 204 gives true, and any other status, 200 included, gives false. Exceptions thrown
        // by the call are not caught here.
        return when (service.submitFeedback(rating, topic, comments, email).code()) {
            204 -> {
                true
            }
            else -> {
                false
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class ElsaVexSubmitResponse(
        @Json(name = "code")
        val code: String
    )
}
