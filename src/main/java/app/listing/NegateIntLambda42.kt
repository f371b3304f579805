/*
 * Stateless function object returning minus its Int argument; for example, 10 gives -10, and
 * overflow wraps Int.MIN_VALUE.
 */
package app.listing

object NegateIntLambda42 : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return -p1
    }
}
