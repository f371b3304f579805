/*
 * Calls owner.disableMeltaFen on every invocation, exactly like ClearSearchAction.
 */
package app.listing.pricing

class ClearAddressAction(private val owner: PriceViewModel) : () -> Unit {
    override fun invoke() {
        owner.disableMeltaFen()
    }
}
