/*
 * Turns a JsonLogicFunction evaluation into an EvalResult. An empty expression gives EmptyResult,
 * a thrown exception gives ErrorResult, and a null value gives NullResult. Any other value gives
 * Success, so Success never holds null; for example, 3.0 becomes 3L while 2.5 stays unchanged.
 */
package unnamed

internal class ExpressionEvaluator(private val delegate: JsonLogicFunction) : JsonLogicEvaluator {
    override fun evaluate(data: Any?, expression: Map<*, *>): EvalResult = when {
        // This null falls through to the elvis at the end and becomes EmptyResult.
        expression.isEmpty() -> null
        else -> runCatching { delegate.evaluate(data, expression) }
            .fold(
                onSuccess = { value ->
                    when (value) {
                        null -> EvalResult.Rejected.NullResult
                        // A double without a fractional part is returned as a long
                        is Double -> EvalResult.Success(if (value.mod(1.0) == 0.0) value.toLong() else value)
                        else -> EvalResult.Success(value)
                    }
                },
                onFailure = { EvalResult.Rejected.ErrorResult }
            )
    } ?: EvalResult.Rejected.EmptyResult
}
