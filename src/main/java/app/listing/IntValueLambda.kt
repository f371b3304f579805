/*
 * Stateless function object that returns its Int argument unchanged; for example, 7 gives 7.
 */
package app.listing

object IntValueLambda : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return p1
    }
}
