/*
 * JsonLogic operator taking the arguments [value, count, position]. It returns part of a string or
 * list from the "first" or "last" end. A missing count, a value that is neither a string nor a
 * list, or any other position gives null. A negative count makes take or dropLast throw
 * IllegalArgumentException.
 */
package unnamed

import json.asJsonList
import json.second
import json.third
import operators.JsonLogicOperator

internal object SliceOperator : JsonLogicOperator {
    override operator fun invoke(values: Any?, data: Any?): Any? {
        val arguments = values.asJsonList()
        val value = arguments.firstOrNull()
        // A count that is not an Int, such as a Long or Double, gives null for the whole call.
        val count = arguments.second() as? Int
        val position = arguments.third()

        // Matching is exact and case-sensitive; "First" selects neither end.
        val firstPosition = position is String && position == "first"
        val lastPosition = position is String && position == "last"

        return count?.let {
            when (value) {
                is String -> {
                    // For a string, "last" drops characters rather than taking them: ["hello", 2,
                    // "first"] gives "he", while ["hello", 2, "last"] gives "hel".
                    selectBranch(
                        firstPosition = firstPosition,
                        lastPosition = lastPosition,
                        first = TakeStringLambda(value, count),
                        last = DropLastStringLambda(value, count)
                    )
                }

                is List<*> -> {
                    // For a list, "last" keeps the tail: [[1, 2, 3], 2, "first"] gives [1, 2], and
                    // "last" gives [2, 3].
                    selectBranch(
                        firstPosition = firstPosition,
                        lastPosition = lastPosition,
                        first = TakeIterableLambda(value, count),
                        last = TakeListLambda(value, count)
                    )
                }

                else -> null
            }
        }
    }

    // Runs the lambda for the requested end; any other position gives null.
    private fun selectBranch(
        firstPosition: Boolean,
        lastPosition: Boolean,
        first: () -> Any?,
        last: () -> Any?,
    ): Any? = when {
        // Only the chosen lambda is invoked, so the other slice is never computed.
        firstPosition -> first()
        lastPosition -> last()
        else -> null
    }
}
