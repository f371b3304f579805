/*
 * Extension helpers that convert a Resource's payload type while keeping its Success, Loading or
 * ErrorResource state.
 */
package app.links

import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success

suspend fun <T, U : Any> Resource<T>.mapResource(
    filter: suspend (T) -> U
): Resource<U> {
    // The filter never runs for errors, because withData(null) drops the payload, and a Loading
    // with null data stays null.
    return when (this) {
        is Success -> Success(filter(this.data))
        is Loading -> Loading(this.data?.let { filter(it) })
        is ErrorResource -> this.withData(null)
    }
}

suspend fun <T, U> Resource<T>.transformResource(filter: suspend (T?) -> U?): Resource<U> {
    val transformed: U? = filter(this.data)

    return when (this) {
        is Success -> {
            // A null result is allowed for Loading and ErrorResource, but for a Success it throws.
            if (transformed != null) {
                Success(transformed)
            } else {
                throw IllegalStateException("transformed data cannot be null if resource is Success")
            }
        }

        is Loading -> Loading(filter(this.data))

        is ErrorResource -> ErrorResource(this.message, filter(this.data), this.noInternet, this.rateLimited, this.statusCode, this.details)
    }
}
