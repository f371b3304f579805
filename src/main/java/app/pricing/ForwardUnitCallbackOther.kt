/*
 * Wraps a no-argument action as a function object that runs it when invoked.
 */
package app.pricing

class ForwardUnitCallbackOther(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
