package governmentid

import com.jalrador.sdk2.inquiry.internal.network.CheckInquiryResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/** Sends one side of a government ID; the inquiry comes back with the step it asks for next. */
interface GovernmentIdService {
    @Multipart
    @POST("/api/internal/verify/v1/inquiries/{inquiryId}/government-id")
    suspend fun submitSide(
        @Header("Authorization") sessionToken: String,
        @Path("inquiryId") inquiryId: String,
        @Part("idClass") idClass: RequestBody,
        @Part("side") side: RequestBody,
        @Part file: MultipartBody.Part,
    ): Response<CheckInquiryResponse>
}
