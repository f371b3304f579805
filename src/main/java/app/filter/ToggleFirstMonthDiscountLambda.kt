/*
 * Toggles the first-month discount: true becomes null, while null or false becomes true, so false
 * is never stored.
 */
package app.filter

class ToggleFirstMonthDiscountLambda(private val controller: DiscountFilterController) : () -> Unit {
    override fun invoke() {
        val hadFirstMonthDiscount = controller.store.current()?.hasFirstMonthDiscount == true

        controller.store.update(
            controller.store.current()?.copy(hasFirstMonthDiscount = if (hadFirstMonthDiscount) null else true)
        )
    }
}
