/*
 * Second singleton Int function that returns its argument as is.
 */
package app.cards

object IdentityIntSecondLambda : Function1<Int, Int> {
    override fun invoke(value: Int): Int {
        return value
    }
}
