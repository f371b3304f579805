/*
 * Converts the given number with toInt to give the slide-in offset in AnimatedTransitionLambda.
 */
package app.listing.ui

internal object AnimatedTransitionSlideInOffset : (Number) -> Int {
    override fun invoke(p1: Number): Int {
        return p1.toInt()
    }
}
