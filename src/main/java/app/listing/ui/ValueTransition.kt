/*
 * Supplies the animation for LabeledValue values: the new value slides in and fades in, and the
 * old one slides out.
 */
package app.listing.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import app.ui.components.contentTransform

object ValueTransition : (AnimatedContentTransitionScope<String>) -> ContentTransform {
    override fun invoke(it: AnimatedContentTransitionScope<String>): ContentTransform {
        // A fixed -20 px offset gives each value a short upward move of 20 px, whatever the text
        // height.
        val delta = -20
        return contentTransform(slideInVertically { delta } + fadeIn(), slideOutVertically { delta })
    }
}
