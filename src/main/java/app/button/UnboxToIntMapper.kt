/*
 * Casts a Number to Int, dropping fractions: 2.9 becomes 2.
 */
package app.button

object UnboxToIntMapper : (Any) -> Int {
    override fun invoke(obj: Any): Int {
        return (obj as Number).toInt()
    }
}
