package app.checkout.di

/**
 * Lambda wrapping an onClick callback.
 */
class ClickWrapperLambda(
	private val onClick: () -> Unit
) : () -> Unit {
	/**
	 * Forwards the click unchanged and only gives the callback a named class.
	 */
	override fun invoke() {
		onClick()
	}
}
