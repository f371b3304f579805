package com.jalrador.sdk2.inquiry.internal.network

/** Creates an inquiry from a template, with the reference id and the fields that prefill it. */
class CreateInquiryRequest(val data: Data) {
    class Data(val attributes: Attributes)

    class Attributes(val inquiryTemplateId: String, val referenceId: String?, val fields: Map<String, Any>)
}
