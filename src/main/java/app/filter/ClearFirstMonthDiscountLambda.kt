/*
 * Clears the first-month discount by copying the store's current filter with that field set to
 * null, not false.
 */
package app.filter

class ClearFirstMonthDiscountLambda(private val controller: DiscountFilterController) : () -> Unit {
    override fun invoke() {
        controller.store.update(
            controller.store.current()?.copy(hasFirstMonthDiscount =  null)
        )
    }
}
