/*
 * Suspends the caller while animating the map camera by the given CameraUpdate.
 */
package app.listing.map

import com.google.android.gms.maps.CameraUpdate
import com.google.maps.android.compose.CameraPositionState

suspend fun CameraPositionState.animateCameraSuspend(cam: CameraUpdate) {
    animate(cam, Int.MAX_VALUE)
}
