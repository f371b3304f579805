/*
 * test delegates directly to the wrapped function, with nothing cached or filtered.
 */
package app.chat.callbacks

class FunctionPredicateAdapterTwo(val function: (Any) -> Boolean) : j30.f_2<Any> {
    override fun test(t: Any): Boolean = function(t)
}
