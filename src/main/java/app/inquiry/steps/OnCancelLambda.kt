/*
 * Forwards to the screen's onCancel handler, read at call time.
 */
package app.inquiry.steps

class OnCancelLambda(
    private val genericUiScreen: GenericUiScreen
) : () -> Unit {
    override fun invoke() = genericUiScreen.onCancel()
}
