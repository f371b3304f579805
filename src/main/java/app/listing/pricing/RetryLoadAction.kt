/*
 * Forwards each call to owner.onNextClicked, the same body as RetryAction.
 */
package app.listing.pricing

class RetryLoadAction(private val owner: PriceViewModel) : () -> Unit {
    override fun invoke() {
        owner.onNextClicked()
    }
}
