package app.review

/**
 * A failed response's parsed error body; [toResult] sets [statusCode] and reads the message and details.
 */
interface ApiError {
    var statusCode: Int?
    val errorMessage: String?
    val errorCode: String? get() = null
    val details: String? get() = null
}
