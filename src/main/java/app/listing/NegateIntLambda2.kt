/*
 * Negates an Int, so 3 maps to -3 and 0 to 0.
 */
package app.listing

private object NegateIntLambda2 : (Int) -> Int {
	override fun invoke(p1: Int): Int = -p1
}
