package com.gardarel.neighborutils

import app.review.ErrorResource

object ErrorUtils {
    /** The message of a failed request that a screen shows; [fallback] when the server gave none. */
    fun toError(failure: ErrorResource<*>, fallback: String?): String =
        failure.message.ifBlank { fallback.orEmpty() }
}
