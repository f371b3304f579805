/*
 * Wraps a no-argument action as a function object that runs it.
 */
package app.listingdetail

internal class ActionLambda(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
