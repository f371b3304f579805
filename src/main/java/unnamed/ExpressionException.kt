/*
 * Exception whose message is required and non-null, unlike Throwable's.
 */
package unnamed

class ExpressionException(override val message: String) : Exception(message)
