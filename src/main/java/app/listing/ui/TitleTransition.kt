/*
 * Supplies the animation for the listing title: the new title slides in and fades in, and the old
 * title slides out.
 */
package app.listing.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import app.ui.components.contentTransform

object TitleTransition : (AnimatedContentTransitionScope<String>) -> ContentTransform {
    override fun invoke(it: AnimatedContentTransitionScope<String>): ContentTransform {
        // A fixed -40 px offset makes the title move upward by 40 px, whatever its height.
        val delta = -40
        return contentTransform(slideInVertically { delta } + fadeIn(), slideOutVertically { delta })
    }
}
