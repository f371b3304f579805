/*
 * Converts a Number to Int, then negates it: 3.7 becomes -3.
 */
package app.button

object NegateIntMapper : (Any) -> Int {
    override fun invoke(obj: Any): Int {
        val value = obj as Number
        return -value.toInt()
    }
}
