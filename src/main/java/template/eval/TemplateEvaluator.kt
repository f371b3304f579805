package template.eval

import json.JsonUtils
import l60.p_2
import template.TemplateNode
import unnamed.JsonLogicFunction

interface TemplateEvaluator {
    fun evaluate(unknownVars: List<Any?>, data: Any?, evaluator: JsonLogicFunction): List<Any?>

    object ValueResolver {
        /**
         * Resolves the node and returns the result when it is a list
         */
        @JvmStatic
        fun evaluateToList(
            result: TemplateNode?, data: Any?, evaluator: JsonLogicFunction
        ): List<Any?>? {
            // Gives null when the resolved value is not a list, for example when a single rule
            // evaluates to a number.
            val evaluated = resolveValue(p_2.O(result), data, evaluator)
            @Suppress("UNCHECKED_CAST")
            return evaluated as? List<Any?>
        }

        /**
         * Resolves lists item by item and hands string-keyed maps to the evaluator.
         */
        @JvmStatic
        fun resolveValue(
            value: Any?, data: Any?, evaluator: JsonLogicFunction
        ): Any? {
            // Lists are resolved item by item, so rules nested inside lists are evaluated too.
            // Maps with non-string keys pass through unchanged.
            return when {
                // List: evaluate each item
                value is List<*> -> value.map { resolveValue(it, data, evaluator) }

                // String-keyed map: evaluate as a JsonLogic rule
                JsonUtils.isStringKeyedMap(value) -> {
                    @Suppress("UNCHECKED_CAST")
                    val logic = value as Map<String, Any?>
                    evaluator.evaluate(data, logic)
                }

                // Anything else: return as-is
                else -> value
            }
        }
    }
}
