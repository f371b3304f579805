/*
 * Calls owner.disableMeltaFen on every invocation, the same body as ClearAddressAction.
 */
package app.listing.pricing

class ClearSearchAction(private val owner: PriceViewModel) : () -> Unit {
    override fun invoke() {
        owner.disableMeltaFen()
    }
}
