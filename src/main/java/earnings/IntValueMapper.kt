/*
 * Truncates any Number to Int; an argument that is not a Number throws ClassCastException.
 */
package earnings

object IntValueMapper : (Any) -> Int {
    override fun invoke(it: Any): Int {
        return (it as Number).toInt()
    }
}
