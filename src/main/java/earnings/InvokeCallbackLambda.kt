/*
 * Calls the screen state's onDismiss callback each time it is invoked.
 */
package earnings

class InvokeCallbackLambda(val owner: EarningsScreenState) : Function0<Unit> {
    override fun invoke() {
        owner.onDismiss.invoke()
    }
}
