package app.checkout.di

/**
 * Lambda forwarding a String to a callback.
 */
class StringCallbackLambda(
	private val callback: (String) -> Unit
) : (String) -> Unit {
	/**
	 * Returns whatever the callback returns.
	 */
	override fun invoke(value: String) = callback(value)
}
