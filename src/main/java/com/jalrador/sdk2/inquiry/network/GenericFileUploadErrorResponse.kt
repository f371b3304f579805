/*
 * Decodes the server's refusals of uploaded files. createAdapter builds a Moshi factory that picks
 * each DocumentErrorResponse class from its "type" label, and NetworkModule adds it to its Moshi.
 * Each known class carries a title, a code and a details object whose shape depends on the type.
 * Labels this factory doesn't know become UnknownError, which has only a title.
 */
package com.jalrador.sdk2.inquiry.network

import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/** The server's refusal of an uploaded file (a capture or a document), told apart by "type". */
@JsonClass(generateAdapter = false)
class GenericFileUploadErrorResponse(val errors: List<DocumentErrorResponse>) {
    sealed class DocumentErrorResponse {
        /**
         * Non-null with no default in every subtype but UnknownError, so a known error without a
         * title fails to decode.
         */
        abstract val title: String

        @JsonClass(generateAdapter = true)
        class DisabledFileTypeError(override val title: String, val code: String, val details: Details) : DocumentErrorResponse() {
            /**
             * For a disabled_file_type error: the type that was uploaded and the types the server
             * accepts.
             */
            class Details(val uploadedFileType: String, val enabledFileTypes: List<String>)
        }

        class FileLimitExceededError(override val title: String, val code: String, val details: Details) : DocumentErrorResponse() {
            /**
             * Declares no properties, so any keys the server sends under details are skipped. The
             * details key itself is still required, since it has no default.
             */
            class Details
        }

        @JsonClass(generateAdapter = true)
        class PageLimitExceededError(override val title: String, val code: String, val details: Details) : DocumentErrorResponse() {
            class Details(val pageLimit: Int)
        }

        class MalformedFileError(override val title: String, val code: String, val details: Details) : DocumentErrorResponse() {
            class Details
        }

        @JsonClass(generateAdapter = true)
        class MalformedImageError(override val title: String, val code: String, val details: Details) : DocumentErrorResponse() {
            @JsonClass(generateAdapter = true)
            class Details
        }

        class MalformedPdfError(override val title: String, val code: String, val details: Details) : DocumentErrorResponse() {
            class Details
        }

        /** An image smaller than [Details.minDimensionSize] px on a side. */
        class GovernmentIdDimensionSizeError(override val title: String, val code: String, val details: Details) : DocumentErrorResponse() {
            class Details(val minDimensionSize: Int)
        }

        /**
         * What the factory returns for an unknown "type"; it carries no code or details.
         */
        class UnknownError(override val title: String = "") : DocumentErrorResponse()
    }

    companion object {
        /**
         * The label strings must match the server's "type" values exactly. One UnknownError is
         * made per call and returned for every unknown label.
         */
        fun createAdapter(): PolymorphicJsonAdapterFactory<DocumentErrorResponse> =
            PolymorphicJsonAdapterFactory.of(DocumentErrorResponse::class.java, "type")
                .withSubtype(DocumentErrorResponse.DisabledFileTypeError::class.java, "disabled_file_type")
                .withSubtype(DocumentErrorResponse.FileLimitExceededError::class.java, "file_limit_exceeded")
                .withSubtype(DocumentErrorResponse.PageLimitExceededError::class.java, "page_limit_exceeded")
                .withSubtype(DocumentErrorResponse.MalformedFileError::class.java, "malformed_file")
                .withSubtype(DocumentErrorResponse.MalformedImageError::class.java, "malformed_image")
                .withSubtype(DocumentErrorResponse.MalformedPdfError::class.java, "malformed_pdf")
                .withSubtype(DocumentErrorResponse.GovernmentIdDimensionSizeError::class.java, "government_id_dimension_size")
                .withDefaultValue(DocumentErrorResponse.UnknownError())
    }
}
