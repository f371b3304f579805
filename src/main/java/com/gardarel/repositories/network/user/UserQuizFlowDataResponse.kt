/*
 * Holds the quiz flow storage class list and a reservation, both nullable, read from the
 * quiz_flow_data and reservation JSON keys.
 */
package com.gardarel.repositories.network.user

import androidx.annotation.Keep
import com.gardarel.models.Reservation
import com.gardarel.models.StorageClassInfoNW
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UserQuizFlowDataResponse(
    @Json(name = "quiz_flow_data") val quizFlowData: List<StorageClassInfoNW>?,
    @Json(name = "reservation") val reservation: Reservation?,
)
