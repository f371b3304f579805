/*
 * Decodes the server's error bodies with Moshi. createAdapter builds a factory that picks each
 * Error's class from its "type" label, and NetworkModule adds that factory to its Moshi. A label
 * that matches no subtype decodes to UnknownError.
 */
package com.jalrador.sdk2.inquiry.network

import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/** The verification server's answer to a call it refuses: its errors, each told apart by "type". */
@JsonClass(generateAdapter = false)
class ErrorResponse(val errors: List<Error>) {
    sealed class Error {
        abstract val title: String?
        abstract val details: String?

        @JsonClass(generateAdapter = true)
        class FieldNotFoundError(override val title: String?, override val details: String?) : Error()

        @JsonClass(generateAdapter = true)
        class InconsistentTransitionError(override val title: String?, override val details: String?) : Error()

        @JsonClass(generateAdapter = true)
        class InvalidConfigError(override val title: String?, override val details: String?) : Error()

        class RateLimitExceededError(override val title: String?, override val details: String?) : Error()

        class UnknownError(override val title: String? = null, override val details: String? = null) : Error()
    }

    companion object {
        /**
         * Each call builds a new factory whose default is one UnknownError, with null title and
         * details, returned for every unknown label. An error object with no "type" key at all is
         * not covered by that default.
         */
        fun createAdapter(): PolymorphicJsonAdapterFactory<Error> =
            PolymorphicJsonAdapterFactory.of(Error::class.java, "type")
                .withSubtype(Error.FieldNotFoundError::class.java, "field_not_found")
                .withSubtype(Error.InconsistentTransitionError::class.java, "inconsistent_transition")
                .withSubtype(Error.InvalidConfigError::class.java, "invalid_config")
                .withSubtype(Error.RateLimitExceededError::class.java, "rate_limit_exceeded")
                .withDefaultValue(Error.UnknownError())
    }
}
