/*
 * A no-argument callback that forwards to the view model's onNextClicked.
 */
package app.listing.pricing

class RefreshAction(private val viewModel: PriceViewModel) : () -> Unit{
    override fun invoke() {
        viewModel.onNextClicked()
    }
}
