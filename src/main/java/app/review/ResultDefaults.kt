/*
 * Two forms of one conversion, a top-level function and a Response extension, both default the
 * error body to GeneralResponse and pass everything to toResult.
 */
package app.review

import com.gardarel.repositories.GeneralResponse
import retrofit2.Response

/**
 * [toResult] with the error body parsed as [GeneralResponse] unless another class is given.
 */
fun <T> toResultWithDefaults(
    response: Response<T>,
    errorBodyModelClass: Class<out ApiError>? = GeneralResponse::class.java,
    onFetchSucceeded: ((Response<T>, T) -> Unit)? = null,
): Resource<T> = response.toResult(errorBodyModelClass, onFetchSucceeded)

/**
 * The JVM name keeps this extension from clashing with the top-level function's identical JVM
 * signature.
 */
@JvmName("toResultWithDefaultsOf")
fun <T> Response<T>.toResultWithDefaults(
    errorBodyModelClass: Class<out ApiError>? = GeneralResponse::class.java,
    onFetchSucceeded: ((Response<T>, T) -> Unit)? = null,
): Resource<T> = toResult(errorBodyModelClass, onFetchSucceeded)
