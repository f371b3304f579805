/*
 * Wraps a no-argument callback so it can be invoked as a function.
 */
package app.listing4

class ItemClickWrapper(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
