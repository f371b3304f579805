/*
 * Reports an inquiry error through the inquiry service. It sends an error category derived from
 * the error's subtype, together with the error converted to a JSON value by Moshi.
 */
package inquiry

import com.jalrador.sdk2.inquiry.internal.network.ErrorRequest
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo

suspend fun reportError(
    dependencies: InquiryDependencies,
    inquiryId: String,
    errorInfo: InternalErrorInfo,
) {
    // This when has no else branch, so a new InternalErrorInfo subtype needs its own case here;
    // integration and configuration errors both map to Other.
    val type = when (errorInfo) {
        is InternalErrorInfo.NetworkErrorInfo -> ErrorRequest.ErrorType.Network
        is InternalErrorInfo.IntegrationErrorInfo -> ErrorRequest.ErrorType.Other
        is InternalErrorInfo.PermissionErrorInfo -> ErrorRequest.ErrorType.Permissions
        is InternalErrorInfo.CameraErrorInfo -> ErrorRequest.ErrorType.Camera
        is InternalErrorInfo.ConfigurationErrorInfo -> ErrorRequest.ErrorType.Other
    }
    // toJsonValue yields maps, lists and primitives, not a JSON string.
    val request = dependencies.moshi.adapter(InternalErrorInfo::class.java).toJsonValue(errorInfo)
    dependencies.inquiryService.reportInquiryError(inquiryId, ErrorRequest(type, request))
}
