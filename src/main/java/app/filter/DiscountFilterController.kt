package app.filter

import android.content.res.Resources

class DiscountFilterController(
    resources: Resources,
    val store: FilterStateHolder,
) {
    /**
     * Holds the selection flag together with the two handlers the discount filter UI calls.
     */
    data class BooleanFilterData(
        val hasFirstMonthDiscountSelected: Boolean,
        val onResetFirstMonthDiscountClicked: () -> Unit,
        val onHasFirstMonthDiscountClicked: () -> Unit,
    )

    /** The discount filter of the store's current filter: whether it is ticked, its reset and its toggle. */
    fun build() = BooleanFilterData(
        hasFirstMonthDiscountSelected = store.current()?.hasFirstMonthDiscount == true,
        onResetFirstMonthDiscountClicked = ClearFirstMonthDiscountLambda(this),
        onHasFirstMonthDiscountClicked = ToggleFirstMonthDiscountLambda(this),
    )
}
