package app.filter

import android.content.res.Resources
import com.gardarel.repositories.network.search.result.PricePoint

class PriceFilterBuilder(private val resources: Resources, val stateHolder: FilterStateHolder) {

    /**
     * Inclusive slider bounds. PriceSliderLambda treats either end as no limit on that side.
     */
    val priceRange = 0..500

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
