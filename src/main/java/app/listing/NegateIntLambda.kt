/*
 * Negates an Int, so 5 gives -5; Int.MIN_VALUE stays unchanged.
 */
package app.listing

private object NegateIntLambda : (Int) -> Int {
	override fun invoke(p1: Int): Int = -p1
}
