/*
 * When invoked, clears the size filter through the store it shares with filters; the first-month
 * discount is left as it is.
 */
package app.filter

class ResetFirstMonthDiscountLambda(private val filters: StorageSizeFilters) : (() -> Unit) {
    override fun invoke() {
        filters.store.clearSizeFilter()
    }
}
