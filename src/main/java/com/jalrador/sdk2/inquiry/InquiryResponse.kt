package com.jalrador.sdk2.inquiry

/**
 * Outcome of an inquiry screen: finished with a status, left by the user, or failed.
 */
sealed class InquiryResponse {
    data class Complete(val inquiryId: String, val status: String) : InquiryResponse()
    data class Cancel(val inquiryId: String?) : InquiryResponse()
    data class Error(val debugMessage: String) : InquiryResponse()
}
