/*
 * Animates the map camera to fit the box of a bounds command with padding, and returns when
 * animate returns.
 */
package app.listing.map

import app.search.SearchViewModel.MapCommand
import app.search.SearchViewModel.MapCommand.MoveCameraToLatLngBound
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.CameraPositionState

/**
 * bounds must be a MoveCameraToLatLngBound, or the cast throws ClassCastException.
 */
suspend fun CameraPositionState.animateBoundsSuspend(bounds: MapCommand, padding: Int) {
    // Animate camera to show bounds
    animate(
        CameraUpdateFactory.newLatLngBounds(
            /* bounds = */ (bounds as MoveCameraToLatLngBound).latLngBounds,
            /* padding = */ padding
        ),
        Int.MAX_VALUE
    )
}
