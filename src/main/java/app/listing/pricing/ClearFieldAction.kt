/*
 * Calls owner.enableMeltaFen each time it is invoked, with no other work.
 */
package app.listing.pricing

class ClearFieldAction(private val owner: PriceViewModel) : () -> Unit {
    override fun invoke() {
        owner.enableMeltaFen()
    }
}
