package unnamed

import operators.JsonLogicOperator

/**
 * Evaluates the equivalent of `values.reversed()` when the values are a "string" or an "array".
 */
internal object ReverseOperator : JsonLogicOperator {
    /**
     * Values is reversed directly: "abc" gives "cba"; numbers, maps and null give null.
     */
    override fun invoke(values: Any?, data: Any?): Any? = when (val input = values) {
        is String -> input.reversed()
        is List<*> -> input.reversed()
        else -> null
    }
}
