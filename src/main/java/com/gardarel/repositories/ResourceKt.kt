/*
 * Converts Retrofit responses into Resource values and picks the first failure from a group of
 * Resources. toResource turns a non-null successful body into Success, and any other outcome,
 * thrown exceptions included, into NetworkError.
 */
@file:JvmName("ResourceKt")

package com.gardarel.repositories

import com.gardarel.utils.DefaultIfNullFactory
import com.squareup.moshi.Moshi
import app.review.ApiError

import retrofit2.Response

fun <U> Array<Resource<*>>.mapFirstError(currentValue: Resource<U>? = null): NetworkError<U> {
    val array = toList()
    // Throws NoSuchElementException when the array holds no NetworkError.
    return array.filterIsInstance<NetworkError<*>>()
        .first()
        .mapErrorType(currentValue)
}

fun <T> Response<T>.toResource(
    errorClass: Class<out ApiError>? = GeneralResponse::class.java,
    doOnSuccessWithResponse: ((Response<T>, T) -> Unit)? = null
): Resource<T> =
    try {
        body().let {
            // A successful call with a null body, e.g. 204, takes the error path; errorBody is
            // then null, giving "Unknown Error" with status 204.
            if (isSuccessful && it != null) {
                doOnSuccessWithResponse?.invoke(this, it)
                Success(it)
            } else {
                if (code() == 456) {
                    NetworkError(errorBody()?.string() ?: "No internet connection.", isNetworkConnectionError = true, statusCode = code())
                }
                else if (code() == 429) {
                    NetworkError(errorBody()?.string() ?: "Network request limit exceeded", isCallRateLimitError = true, statusCode = code())
                }
                else {
                    val errorJson = errorBody()?.string()
                    val moshi = Moshi.Builder().add(DefaultIfNullFactory()).build()
                    // Parses the error body with errorClass and tags it with the status; a null
                    // errorClass, body or parse result yields "Unknown Error".
                    val message =
                        errorJson?.let { json ->
                            errorClass?.let { errorInterface ->
                                moshi.adapter(errorInterface).fromJson(json)
                            }
                        }?.also {
                            it.statusCode = code()
                        }?.errorMessage ?: "Unknown Error"

                    NetworkError(message, statusCode = code())
                }
            }
        }
    } catch (e: Exception) {
        // Parse or IO failures land here with no status code.
        NetworkError(e.message ?: "Unknown error")
    }
