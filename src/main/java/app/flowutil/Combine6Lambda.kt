/*
 * Calls a six-argument combiner with the current values of six holders of mixed types, read in
 * constructor order on every invoke.
 */
package app.flowutil

import app.state.SixArgFunction
import i80.a1_2
import i80.o1_2

class Combine6Lambda(
    private val combiner: SixArgFunction,
    private val first: o1_2<Any?>,
    private val second: a1_2<Any?>,
    private val third: a1_2<Any?>,
    private val fourth: LazyFlowValue<Any?>,
    private val fifth: o1_2<Any?>,
    private val sixth: o1_2<Any?>
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        // The fourth value comes from LazyFlowValue, whose getter calls its provider again on each
        // read.
        val combined: Any? =
            combiner(first.value, second.value, third.value, fourth.value, fifth.value, sixth.value)
        return combined
    }
}
