/*
 * Exchanges a one-time link code with the backend for an inquiry id and a session token, as a
 * Workflow worker. `run` builds the request, calls the service and emits an `ExchangeResult`:
 * `Success` when the response names an inquiry, otherwise `Error`. A successful response can also
 * carry a device id header, which is saved through `deviceIdProvider`. `doesSameWorkAs` ties the
 * worker's identity to the code alone.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.Worker
import com.jalrador.sdk2.inquiry.internal.network.ExchangeOneTimeLinkCodeRequest
import com.jalrador.sdk2.inquiry.internal.network.ExchangeOneTimeLinkCodeResponse
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.core.toErrorInfo
import device.DeviceIdProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import service.ExchangeOneTimeLinkCodeService

internal class ExchangeOneTimeCodeWorker(
  val oneTimeLinkCode: String,
  val service: ExchangeOneTimeLinkCodeService,
  val deviceIdProvider: DeviceIdProvider,
) : Worker<ExchangeOneTimeCodeWorker.ExchangeResult> {

  override fun run(): Flow<ExchangeResult> = flow {
    val request =
      ExchangeOneTimeLinkCodeRequest(
        data = ExchangeOneTimeLinkCodeRequest.Data(
          attributes = ExchangeOneTimeLinkCodeRequest.Attributes(
            oneTimeLinkCode = oneTimeLinkCode
          )
        )
      )

    val httpResponse = service.exchangeOneTimeLinkCode(request = request)

    if (httpResponse.isSuccessful) {
      // The header is saved before the body is checked, so the device id is kept even when no
      // inquiry id comes back.
      val deviceId = httpResponse.headers()["persona-device-id"]
      if (deviceId != null) {
        deviceIdProvider.saveDeviceId(deviceId)
      }
      val body: ExchangeOneTimeLinkCodeResponse = httpResponse.body()!!

      // The id is read from `data.relationships["inquiry"].data.id`; a null anywhere along that
      // chain gives the `Error` below.
      val inquiryId = body.data?.relationships?.get("inquiry")?.data?.id
      if (inquiryId == null) {
        emit(
          ExchangeResult.Error(
            cause = InternalErrorInfo.UnknownErrorInfo(
              message = "Error exchanging one-time-code."
            )
          )
        )
        // Returning here ends the flow, so a `Success` is never emitted after this `Error`.
        return@flow
      }

      val sessionToken = body.meta?.sessionToken
      emit(
        ExchangeResult.Success(
          inquiryId = inquiryId,
          sessionToken = "Bearer $sessionToken"
        )
      )
    } else {
      // A 404 is reported as an invalid code and carries the code that was sent; any other failure
      // passes on the mapped error info unchanged.
      if (httpResponse.toErrorInfo().code == 404) {
        emit(
          ExchangeResult.Error(
            cause = InternalErrorInfo.InvalidOneTimeLinkCode(oneTimeLinkCode)
          )
        )
      } else {
        emit(ExchangeResult.Error(cause = httpResponse.toErrorInfo()))
      }
    }
  }

  sealed class ExchangeResult {
    data class Success(val inquiryId: String, val sessionToken: String?) : ExchangeResult()
    data class Error(val cause: InternalErrorInfo) : ExchangeResult()
  }

  interface Factory {
    fun create(oneTimeLinkCode: String): ExchangeOneTimeCodeWorker
  }

  /**
   * Workers with equal codes count as the same work, so rendering again with the same code keeps
   * the running exchange rather than starting a new one.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>) =
    otherWorker is ExchangeOneTimeCodeWorker && oneTimeLinkCode == otherWorker.oneTimeLinkCode
}
