package app.review

/**
 * Errors can still carry data. statusCode is null when no response code was read, for example when
 * toResult catches a thrown exception.
 */
class ErrorResource<T>(
  val message: String,
  data: T? = null,
  val noInternet: Boolean = false,
  val rateLimited: Boolean = false,
  val statusCode: Int? = null,
  val details: String? = null,
) : Resource<T>(data) {

  /**
   * Copies this error, carrying the data of [resource] instead of its own.
   */
  fun <U> withData(resource: Resource<U>?): ErrorResource<U> = ErrorResource(
    message = message,
    data = resource?.data,
    noInternet = noInternet,
    rateLimited = rateLimited,
    statusCode = statusCode,
    details = details,
  )
}
