/*
 * Collecting hands q_2.a a factory for an array of flows.size nulls, a block, the collector and
 * the flows; the block spreads the values into transform and emits the result.
 */
package app.flowutil

import app.state.SixArgFunction
import i80.e_2
import i80.f_2
import j80.q_2

class CombineFlow(
    val flows: Array<e_2<Any?>>,
    val transform: SixArgFunction
) : e_2<Any?> {
    override suspend fun a(collector: f_2<Any?>) {
        q_2.a(
            { arrayOfNulls<Any?>(flows.size) },
            { st: f_2<Any?>, values: Array<Any?> ->
                val transformed = transform(values[0], values[1], values[2], values[3], values[4], values[5])
                st.b(transformed)
            }, collector, flows)
    }
}
