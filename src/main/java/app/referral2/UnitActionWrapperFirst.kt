/*
 * Forwards each invocation to the wrapped action, adding no behavior of its own.
 */
package app.referral2

class UnitActionWrapperFirst(private val onUnitAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        onUnitAction()
    }
}
