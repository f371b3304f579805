/*
 * Stores an optionally labelled two-sided size and derives its smaller and larger side, so (20,
 * 10) gives minSide 10 and maxSide 20.
 */
package app.listing.size

import kotlin.math.max
import kotlin.math.min

data class SizeSuggestion(
    val dimension1: Int,
    val dimension2: Int,
    val name: String?
) {
    /**
     * These must stay declared above maxSide and minSide, because those initializers read them
     * right away during construction.
     */
    private val minSideLazy = lazy { min(dimension1, dimension2) }
    private val maxSideLazy = lazy { max(dimension1, dimension2) }

    val maxSide: Int = maxSideLazy.value

    val minSide: Int = minSideLazy.value
}
