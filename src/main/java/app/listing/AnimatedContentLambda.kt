/*
 * Builds the content transform: new content slides in vertically and fades in, while old content
 * slides out. The enter offset uses ToIntLambdaB (the value as an Int) and the exit offset uses
 * NegateIntLambdaB (its negation), so the same input gives offsets of opposite sign.
 */
package app.listing

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform

// Lambda for AnimatedContent transition
object AnimatedContentLambda : Function1<AnimatedContentTransitionScope<*>, ContentTransform> {
    override fun invoke(it: AnimatedContentTransitionScope<*>): ContentTransform = ContentChangeTransition.transitionWith(
        enter = TransitionSpecs.slideInVertically(ToIntLambdaB) + TransitionSpecs.fadeIn(),
        exit = TransitionSpecs.slideOutVertically(NegateIntLambdaB)
    )
}
