/*
 * Slider handler that stores the chosen range, turning a value at either slider end into an unset
 * bound.
 */
package app.filter

class PriceSliderLambda(private val priceFilterBuilder: PriceFilterBuilder) : (Int, Int) -> Unit {
    override fun invoke(min: Int, max: Int) {
        val priceRange = priceFilterBuilder.priceRange
        // With range 0..500, a selection of (0, 300) stores min null and max 300, and (20, 500)
        // stores min 20 and max null.
        val minPrice = if (min > priceRange.first) min else null
        val maxPrice = if (max < priceRange.last) max else null
        val stateHolder = priceFilterBuilder.stateHolder
        stateHolder.update(stateHolder.current()?.copy(minPrice = minPrice, maxPrice = maxPrice))
    }
}
