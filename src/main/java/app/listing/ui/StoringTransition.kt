/*
 * Supplies the animation for the storing text, with the same slide-and-fade pattern as the other
 * transitions but a shorter move.
 */
package app.listing.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import app.ui.components.contentTransform

object StoringTransition : (AnimatedContentTransitionScope<String>) -> ContentTransform {
    override fun invoke(it: AnimatedContentTransitionScope<String>): ContentTransform {
        // A fixed -10 px offset keeps this the smallest slide among these transitions.
        val delta = -10
        return contentTransform(slideInVertically { delta } + fadeIn(), slideOutVertically { delta })
    }
}
