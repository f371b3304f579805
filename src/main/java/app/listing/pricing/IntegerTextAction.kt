/*
 * Passes a nullable integer to updatePrice as decimal text, ignoring null.
 */
package app.listing.pricing

class IntegerTextAction(private val value: Int?, private val viewModel: PriceViewModel) : () -> Unit {
    override fun invoke() {
        if (value == null) return
        viewModel.updatePrice(value.toString())
    }
}
