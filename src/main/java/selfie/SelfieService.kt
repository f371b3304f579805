package selfie

import com.jalrador.sdk2.inquiry.internal.network.CheckInquiryResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/** Sends the selfie; the inquiry comes back with the step it asks for next. */
interface SelfieService {
    @Multipart
    @POST("/api/internal/verify/v1/inquiries/{inquiryId}/selfie")
    suspend fun submitSelfie(
        @Header("Authorization") sessionToken: String,
        @Path("inquiryId") inquiryId: String,
        @Part file: MultipartBody.Part,
    ): Response<CheckInquiryResponse>
}
