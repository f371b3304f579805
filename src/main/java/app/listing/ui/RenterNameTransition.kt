/*
 * Supplies the animation for the renter name: the new text slides in and fades in, and the old
 * text slides out, each by a fixed pixel amount.
 */
package app.listing.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import app.ui.components.contentTransform

object RenterNameTransition : (AnimatedContentTransitionScope<String>) -> ContentTransform {
    override fun invoke(it: AnimatedContentTransitionScope<String>): ContentTransform {
        // The lambdas ignore the content height and always return -50, so motion is 50 px upward.
        val delta = -50
        return contentTransform(slideInVertically { delta } + fadeIn(), slideOutVertically { delta })
    }
}
