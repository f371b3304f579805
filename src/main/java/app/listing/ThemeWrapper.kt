package app.listing

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.using

/**
 * Defines the animated-content transition: incoming content slides in vertically while fading in,
 * and outgoing content slides out vertically. `SizeTransform()` animates the container's size
 * between the old and new content. The offsets come from `NegateIntFunction` and
 * `NegateIntDescendingFunction`, which take each content's height and return the start and end
 * positions.
 */
object ThemeWrapper : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    /**
     * `togetherWith` runs the enter and exit animations at the same time.
     */
    override fun invoke(transition: AnimatedContentTransitionScope<*>): ContentTransform =
        (slideInVertically(initialOffsetY = NegateIntFunction) + fadeIn() togetherWith
            slideOutVertically(targetOffsetY = NegateIntDescendingFunction)) using SizeTransform()
}
