/*
 * Supplies the content transform for an animated content change: outgoing content slides out with
 * a negated offset, and incoming content slides in with a positive offset while fading in.
 */
package app.listing.ui

import app.button.ContentChangeTransition
import transition.AnimatedContentTransitionScope
import transition.ContentTransform
import transition.TransitionSpecs

internal object AnimatedTransitionLambda : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(p1: AnimatedContentTransitionScope<*>): ContentTransform {
        // The null and 3 arguments go to ContentChangeTransition.transform as given; plus joins
        // slide-in and fade-in so both run on the entering content.
        return ContentChangeTransition.transform(
            null,
            3,
            TransitionSpecs.slideOut(
                AnimatedTransitionSlideOutOffset
            ),
            TransitionSpecs.slideIn(
                AnimatedTransitionSlideInOffset
            ).plus(
                TransitionSpecs.fadeIn(
                    null,
                    3
                )
            )
        )
    }
}
