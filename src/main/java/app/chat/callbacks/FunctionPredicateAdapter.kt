/*
 * Returns the wrapped function's result for every value passed to test.
 */
package app.chat.callbacks

class FunctionPredicateAdapter(val function: (Any) -> Boolean) : j30.f_2<Any> {
    override fun test(t: Any): Boolean = function(t)
}
