/*
 * Resolves a dotted path taken from control against challengerData, walking list indices or nested
 * map keys, and falls back to the second element of a list control when nothing distinct is found.
 */
package app.jsonpath

import json.asJsonList
import json.secondOrNull
import jsonvalues.trimmed
import operations.Operation
import parsing.toIndex

object JsonPathResolver : Operation {

    /**
     * Each segment indexes the current list, and recursion continues only while the element is a
     * list. For example, ["1","0"] on [[a],[b,c]] reaches [b,c] and then returns b; if the path
     * ends on a list, the result is null.
     */
    private fun List<String>.resolvePath(input: List<*>): Any? {
        val field = firstOrNull() ?: return null
        val next = input.getOrNull(field.toIndex())

        return if (next is List<*>) {
            subList(1, size).resolvePath(next)
        } else {
            input.getOrNull(field.toIndex())
        }
    }

    override fun evaluate(
        control: Any?,
        challengerData: Any?,
    ): Any? {
        val trimmedControlData = control.asJsonList().trimmed()

        // A list-valued control has no path to follow.
        val controlPath = if (trimmedControlData is List<*>) {
            null
        } else {
            trimmedControlData?.toString()?.split(".").orEmpty()
        } ?: return null

        var experimentDataValue: Any? =
            if (controlPath.isNotEmpty()) {
                if (challengerData is List<*>) {
                    if (controlPath.size == 1) {
                        challengerData[controlPath.first().toIndex()]
                    } else {
                        controlPath.resolvePath(
                            challengerData
                        )
                    }
                } else if (challengerData is Map<*, *>) {
                    // A missing key, or a non-map value partway along the path, makes the fold
                    // yield null.
                    controlPath.drop(1).fold(challengerData[controlPath.first()]) { aggregate, item ->
                        (aggregate as? Map<*, *>)?.get(item)
                    }
                } else {
                    challengerData
                }
            } else {
                challengerData
            }

        val controlPathWasNotFound =
            experimentDataValue == control || experimentDataValue == null

        // A null result, or one equal to control, counts as not found.
        if (controlPathWasNotFound &&
            control is List<*> &&
            control.size > 1
        ) {
            experimentDataValue = control.secondOrNull()
        }

        return experimentDataValue
    }
}
