package app.review

/**
 * The result of a data request: [Success], [Loading] or [ErrorResource], each carrying its data if any.
 */
sealed class Resource<T>(open val data: T?)
