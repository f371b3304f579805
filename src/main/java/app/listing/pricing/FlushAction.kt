/*
 * Wraps the view model's enableMeltaFen call as a no-argument callback.
 */
package app.listing.pricing

class FlushAction(private val viewModel: PriceViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.enableMeltaFen()
    }
}
