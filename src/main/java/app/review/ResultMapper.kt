package app.review

import com.gardarel.repositories.GeneralResponse
import com.squareup.moshi.Moshi
import retrofit2.Response

/**
 * Picks the [ErrorResource] out of [resources] and returns it without data.
 */
fun errorFromResources(resources: Array<Resource<*>>): ErrorResource<Any> = resources.asIterable()
  .filterIsInstance(ErrorResource::class.java).first()
  .withData(null)

/**
 * Tries to map the [Response] to a well-known type if there is an error.
 * This returns an [ErrorResource] where [ErrorResource.message] will always be present.
 *
 * @param errorClass The class of the failed response, if present.
 */
fun <T> Response<T>.toResult(
  errorClass: Class<out ApiError>? = GeneralResponse::class.java,
  onSuccess: ((Response<T>, T) -> Unit)? = null,
): Resource<T> = try {
  val data: T? = this.body()
  when {
    this.isSuccessful() && data != null -> {
      // An exception thrown by onSuccess is caught below and turns the result into an
      // ErrorResource.
      onSuccess?.invoke(this, data)
      Success(data)
    }

    // A success with no body still yields Success, with an empty string in place of data.
    this.isSuccessful() -> Success("" as T)

    else -> {
      // The error body is read only once here. That text is then reused both as the message
      // fallback and as JSON input.
      val errorResponseMessage: String? = this.errorBody()?.string()
      when (val code: Int = this.code()) {
        456 -> ErrorResource(
          message = errorResponseMessage ?: "No internet connection.",
          noInternet = true,
          statusCode = code,
        )

        429 -> ErrorResource(
          message = errorResponseMessage ?: "Network request limit exceeded",
          rateLimited = true,
          statusCode = code,
        )

        else -> {
          val moshi = Moshi.Builder().build()
          // With no error body or no errorClass nothing is parsed, and the message becomes Unknown
          // Error.
          val error: ApiError? = errorClass
            ?.takeIf { errorResponseMessage != null }
            ?.let {
              moshi.adapter(it).fromJson(errorResponseMessage!!)
            }
          // The status code is set on the parsed error before its message and details are read.
          error?.statusCode = code
          ErrorResource(
            message = error?.errorMessage ?: "Unknown Error",
            statusCode = code,
            details = error?.details,
          )
        }
      }
    }
  }
} catch (e: Exception) {
  // Any exception, including malformed error JSON, becomes an error with no statusCode.
  ErrorResource(message = e.message ?: "Unknown error")
}
