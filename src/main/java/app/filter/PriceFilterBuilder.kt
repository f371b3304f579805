/*
 * Turns the holder's current min and max price into slider UI data. An unset bound is shown at the
 * slider's end. Its reset and slider callbacks write back through the same stateHolder, and
 * PriceSliderLambda reads priceRange to map slider ends back to unset bounds.
 */
package app.filter

import android.content.res.Resources
import com.gardarel.js.R
import com.gardarel.repositories.network.search.result.PricePoint

class PriceFilterBuilder(private val resources: Resources, val stateHolder: FilterStateHolder) {

    /**
     * Slider bounds. A selection touching either end means that side has no limit.
     */
    val priceRange = 0..500

    /** The price filter of the holder's current filter; an open bound stands at the slider's end. */
    fun build(pricePoints: List<PricePoint>?): PriceFilterData {
        val filter = stateHolder.current()
        val min = filter?.minPrice ?: priceRange.first
        val max = filter?.maxPrice ?: priceRange.last
        // With min 50 and max unset, the text uses price_range_x_plus formatted with 50 and 500.
        // Once a max is set, it uses the x-to-y string.
        val text = if (filter?.maxPrice == null) R.string.price_range_x_plus else R.string.price_range_x_to_y
        // Reset is enabled only when a bound is stored, and the price bar shows only when price
        // points were passed in.
        return PriceFilterData(
            currentSelectionText = resources.getString(text, min, max),
            currentMinSelection = min,
            currentMaxSelection = max,
            quickFilterResetEnabled = filter?.minPrice != null || filter?.maxPrice != null,
            sliderRange = priceRange,
            pricePoints = pricePoints,
            showPriceBar = pricePoints != null,
            onResetClicked = PriceResetLambda(this),
            onSelectionUpdated = PriceSliderLambda(this),
        )
    }

    data class PriceFilterData(
        val currentSelectionText: String,
        val currentMinSelection: Int,
        val currentMaxSelection: Int,
        val quickFilterResetEnabled: Boolean,
        val sliderRange: IntRange,
        val pricePoints: List<PricePoint>?,
        val showPriceBar: Boolean = false,
        val onResetClicked: () -> Unit,
        val onSelectionUpdated: (Int, Int) -> Unit
    )
}
