/*
 * Failure Resource: a message plus optional status code and failure-kind flags.
 */
package com.gardarel.repositories

open class NetworkError<T>(val message: String, data: T? = null, val isNetworkConnectionError: Boolean = false, val isCallRateLimitError: Boolean = false, val statusCode: Int? = null) : Resource<T>(data) {

    /**
     * Re-types the error, taking data from currentValue (null if absent).
     */
    fun <U> mapErrorType(currentValue: Resource<U>? = null) = NetworkError(message = message, data = currentValue?.data, isNetworkConnectionError = isNetworkConnectionError)

}
