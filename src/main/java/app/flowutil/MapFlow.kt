/*
 * Collects the source and emits each value through transform to the downstream collector, one for
 * one and in source order.
 */
package app.flowutil

import i80.e_2
import i80.f_2

class MapFlow(
    val source: e_2<Any?>,
    val transform: (Any?) -> Any?
) : e_2<Any?> {
    override suspend fun a(collector: f_2<Any?>) {
        source.a(object : f_2<Any?> {
            override suspend fun b(value: Any?) {
                collector.b(transform(value))
            }
        })
    }
}
