/*
 * Passes every accepted value, null included, straight to the wrapped function.
 */
package app.chat.callbacks

class ConsumerFunctionAdapterAlt(val function: (Any?) -> Unit) : j30.c_2<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
