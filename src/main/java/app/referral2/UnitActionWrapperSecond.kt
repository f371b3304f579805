/*
 * Calls the stored action once per invocation; it keeps no state and returns nothing.
 */
package app.referral2

class UnitActionWrapperSecond(private val onUnitAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        onUnitAction()
    }
}
