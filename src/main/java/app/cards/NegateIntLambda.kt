/*
 * Int function returning the negated argument, with one shared INSTANCE.
 */
package app.cards

class NegateIntLambda : Function1<Int, Int> {
    override operator fun invoke(value: Int): Int {
        // Negating Int.MIN_VALUE overflows and gives Int.MIN_VALUE back.
        return -value
    }

    companion object {
        @JvmField val INSTANCE = NegateIntLambda()
    }
}
