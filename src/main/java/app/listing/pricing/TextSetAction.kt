/*
 * A callback that passes the given text unchanged to the view model's updatePrice.
 */
package app.listing.pricing

class TextSetAction(private val viewModel: PriceViewModel) : (String)->Unit {
    override fun invoke(text: String) {
        viewModel.updatePrice(text)
    }
}
