package com.jalrador.sdk2.inquiry.internal.network

import com.jalrador.sdk2.inquiry.internal.InquiryField

/** An inquiry as the server holds it: its status and the step it asks for next. */
class CheckInquiryResponse(val data: Data) {
    class Data(val id: String, val attributes: Attributes)

    class Attributes(val status: String, val nextStep: NextStep, val fields: Map<String, InquiryField>?)
}
