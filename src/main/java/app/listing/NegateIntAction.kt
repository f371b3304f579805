/*
 * Truncates a numeric id to Int and then negates it, so 3.7 gives -3; input that is not a Number
 * throws ClassCastException.
 */
package app.listing

object NegateIntAction : (Any) -> Int {
    override fun invoke(id: Any) = -(id as Number).toInt()
}
