/*
 * Wraps a nullable callback; invoking the wrapper does nothing when the callback is null.
 */
package app.listing

class OptionalCallbackInvoker(
    private val callback: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
