/*
 * Declares inquiry endpoints for Retrofit as suspend functions that return the raw Response, so
 * HTTP error statuses arrive as unsuccessful responses for the caller to inspect rather than as
 * exceptions. Creating an inquiry sends only a body, creating a session adds a device-id header,
 * and later calls pass the session token as the Authorization header.
 */
package app.network.providers

import com.jalrador.sdk2.inquiry.internal.network.CheckInquiryResponse
import com.jalrador.sdk2.inquiry.internal.network.CreateInquiryRequest
import com.jalrador.sdk2.inquiry.internal.network.CreateInquirySessionRequest
import com.jalrador.sdk2.inquiry.internal.network.CreateInquirySessionResponse
import com.jalrador.sdk2.inquiry.internal.network.ErrorRequest
import com.jalrador.sdk2.inquiry.internal.network.TransitionBackRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface InquiryService {
  /**
   * The leading slash makes each path resolve from the host root, dropping any path segment on
   * Retrofit's base URL.
   */
  @POST("/api/internal/verify/v1/inquiries")
  suspend fun createInquiry(
    @Body request: CreateInquiryRequest
  ): Response<CheckInquiryResponse>

  @POST("/api/internal/verify/v1/inquiry-sessions")
  suspend fun createInquirySession(
    @Body request: CreateInquirySessionRequest,
    @Header("Persona-Device-Id") deviceId: String,
  ): Response<CreateInquirySessionResponse>

  /**
   * When sessionToken is null Retrofit leaves out the Authorization header; inquiryId is
   * substituted into the {inquiryId} segment.
   */
  @GET("/api/internal/verify/v1/inquiries/{inquiryId}")
  suspend fun checkInquiry(
    @Header("Authorization") sessionToken: String?,
    @Header("Persona-Device-Id") deviceId: String,
    @Path(value = "inquiryId") inquiryId: String,
  ): Response<CheckInquiryResponse>

  @POST("/api/internal/verify/v1/current-inquiry-session/cancel")
  suspend fun cancelInquirySession(
    @Header("Authorization") sessionToken: String?,
  ): Response<ResponseBody>

  /**
   * Unlike the other calls that take a token, this one requires a non-null token.
   */
  @POST("/api/internal/verify/v1/current-inquiry-session/error")
  suspend fun reportInquiryError(
    @Header("Authorization") sessionToken: String,
    @Body errorRequest: ErrorRequest,
  ): Response<ResponseBody>

  @POST("/api/internal/verify/v1/inquiries/{inquiryId}/transition-back")
  suspend fun transitionBackInquiry(
    @Header("Authorization") sessionToken: String?,
    @Path(value = "inquiryId") inquiryId: String,
    @Body transitionBackRequest: TransitionBackRequest,
  ): Response<CheckInquiryResponse>
}
