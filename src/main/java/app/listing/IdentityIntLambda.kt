/*
 * Returns its Int argument unchanged, so 5 maps to 5.
 */
package app.listing

private object IdentityIntLambda : (Int) -> Int {
	override fun invoke(p1: Int): Int = p1
}
