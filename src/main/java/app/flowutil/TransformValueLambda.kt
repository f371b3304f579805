/*
 * Applies transform to the source's current value, read afresh on every invoke.
 */
package app.flowutil

import i80.n1_2

class TransformValueLambda(
    private val transform: (Any?) -> Any?,
    private val source: n1_2<Any?>
) : Function0<Any?> {
    override operator fun invoke(): Any? = transform(source.value)
}
