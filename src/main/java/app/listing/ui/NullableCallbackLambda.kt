/*
 * Wraps an optional callback as a function that calls it when present and does nothing when it is
 * null.
 */
package app.listing.ui

internal class NullableCallbackLambda(
    private val callback: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        val it = callback
        if (it != null) {
            it.invoke()
        }
    }
}
