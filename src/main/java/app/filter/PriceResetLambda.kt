/*
 * Reset handler that clears both price bounds on the holder's current filter. With no filter, it
 * writes null.
 */
package app.filter

class PriceResetLambda(private val priceFilterBuilder: PriceFilterBuilder) : () -> Unit {
    override fun invoke() {
        val stateHolder = priceFilterBuilder.stateHolder
        stateHolder.update(stateHolder.current()?.copy(minPrice = null, maxPrice = null))
    }
}
