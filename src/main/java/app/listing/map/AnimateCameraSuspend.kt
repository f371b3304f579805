package app.listing.map

import md.CameraUpdate
import qi.CameraAnimator

/**
 * Forwards cam unchanged to animate, always with Int.MAX_VALUE as the second argument.
 */
suspend fun CameraAnimator.animateCameraSuspend(cam: CameraUpdate) {
    animate(cam, Int.MAX_VALUE)
}
