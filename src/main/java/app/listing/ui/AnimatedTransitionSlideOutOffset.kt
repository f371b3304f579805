/*
 * Negates the toInt value of its input to give the slide-out offset in AnimatedTransitionLambda.
 */
package app.listing.ui

internal object AnimatedTransitionSlideOutOffset : (Number) -> Int {
    override fun invoke(p1: Number): Int {
        return -p1.toInt()
    }
}
