/*
 * Truncates a Number to Int and negates it, so 7.9 becomes -7; an argument that is not a Number
 * throws ClassCastException.
 */
package earnings

object NegateIntMapper : (Any) -> Int {
    override fun invoke(p1: Any): Int {
        return -(p1 as Number).toInt()
    }
}
