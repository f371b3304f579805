package com.jalrador.sdk2.inquiry

import android.content.Intent

/**
 * Reads the result an inquiry screen hands back in its result intent.
 */
object Inquiry {
    const val EXTRA_INQUIRY_ID = "inquiry_id"
    const val EXTRA_STATUS = "status"
    const val EXTRA_DEBUG_MESSAGE = "debug_message"

    /**
     * A status means the inquiry finished, a debug message means it failed, anything else
     * (including no intent) means the user left it.
     */
    @JvmStatic
    fun onActivityResult(intent: Intent?): InquiryResponse {
        val inquiryId = intent?.getStringExtra(EXTRA_INQUIRY_ID)
        val status = intent?.getStringExtra(EXTRA_STATUS)
        val debugMessage = intent?.getStringExtra(EXTRA_DEBUG_MESSAGE)
        return when {
            inquiryId != null && status != null -> InquiryResponse.Complete(inquiryId, status)
            debugMessage != null -> InquiryResponse.Error(debugMessage)
            else -> InquiryResponse.Cancel(inquiryId)
        }
    }
}
