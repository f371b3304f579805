/*
 * Applies the combiner to both sources' current values, read afresh each time it is invoked.
 */
package app.flowutil

import i80.n1_2

class Combine2Lambda(
    private val combiner: (Any?, Any?) -> Any?,
    private val first: n1_2<Any?>,
    private val second: n1_2<Any?>
) : Function0<Any?> {
    override operator fun invoke(): Any? = combiner(first.value, second.value)
}
