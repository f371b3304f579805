/*
 * Forwards to the screen's onBack handler, read at call time.
 */
package app.inquiry.steps

class OnBackLambda(
    private val genericUiScreen: GenericUiScreen
) : () -> Unit {
    override fun invoke() = genericUiScreen.onBack()
}
