/*
 * Forwards each call to owner.onNextClicked, with no checks of its own.
 */
package app.listing.pricing

class RetryAction(private val owner: PriceViewModel) : () -> Unit {
    override fun invoke() {
        owner.onNextClicked()
    }
}
