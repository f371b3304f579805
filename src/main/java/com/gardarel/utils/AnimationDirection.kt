/*
 * Closed choice of edge, top or bottom, for view slide animations.
 */
package com.gardarel.utils

sealed class AnimationDirection {
    object Top : AnimationDirection()
    object Bottom : AnimationDirection()
}
