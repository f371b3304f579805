package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.internal.network.NextStep
import inquiry.InquiryFields

/**
 * Where an inquiry stands on this device: being created, on one of the server's steps, done, or
 * being cancelled. A step's [Source] is set while its capture is being taken and sent.
 */
sealed class ScreenRowHelper {

    object CreatingInquiry : ScreenRowHelper()

    data class GovernmentIdStep(
        val inquiryId: String,
        val sessionToken: String,
        val step: NextStep.GovernmentId,
        val error: String? = null,
        val sending: Source? = null,
    ) : ScreenRowHelper()

    data class SelfieStep(
        val inquiryId: String,
        val sessionToken: String,
        val step: NextStep.Selfie,
        val error: String? = null,
        val sending: Source? = null,
    ) : ScreenRowHelper()

    data class CompleteState(
        val inquiryId: String,
        val sessionToken: String,
        val status: String,
        val fields: InquiryFields,
        val polling: Boolean = false,
    ) : ScreenRowHelper()

    data class Cancelling(val inquiryId: String?, val sessionToken: String?) : ScreenRowHelper()

    /** Where a capture comes from: the camera, or a file the user picks. */
    enum class Source { Camera, File }
}
