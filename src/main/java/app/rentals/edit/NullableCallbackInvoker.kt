/*
 * Wraps an optional block as a non-null callback, which does nothing when no block was supplied.
 */
package app.rentals.edit

class NullableCallbackInvoker(private val block: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        block?.invoke()
    }
}
