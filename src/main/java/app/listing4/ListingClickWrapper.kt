/*
 * Forwards invocation to the wrapped callback and serves as the card's click handler.
 */
package app.listing4

class ListingClickWrapper(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
