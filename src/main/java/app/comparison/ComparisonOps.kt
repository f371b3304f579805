/*
 * Returns the boolean negation of isTruthy applied to the expression.
 */
package app.comparison

import logic.Comparisons

object ComparisonOps : Comparisons, ListingsViewModel {
    override fun evaluate(expression: Any?, data: Any?): Any = !isTruthy(expression) { it }
}
