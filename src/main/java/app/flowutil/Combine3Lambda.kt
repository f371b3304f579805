/*
 * Calls the combiner with the current values of three sources, read fresh in first, second, third
 * order on every invoke.
 */
package app.flowutil

import i80.n1_2

class Combine3Lambda(
    private val combiner: (Any?, Any?, Any?) -> Any?,
    private val first: n1_2<Any?>,
    private val second: n1_2<Any?>,
    private val third: n1_2<Any?>
) : Function0<Any?> {
    override operator fun invoke(): Any? = combiner(first.value, second.value, third.value)
}
