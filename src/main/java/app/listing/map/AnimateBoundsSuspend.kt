package app.listing.map

import app.search.SearchViewModel.MapCommand
import app.search.SearchViewModel.MapCommand.MoveCameraToLatLngBound
import md.CameraUpdateFactory
import qi.CameraAnimator

/**
 * bounds must be a MoveCameraToLatLngBound; any other MapCommand throws ClassCastException at the
 * cast.
 */
suspend fun CameraAnimator.animateBoundsSuspend(bounds: MapCommand, padding: Int) {
    // Animate camera to show bounds
    animate(
        CameraUpdateFactory.newLatLngBounds(
            /* bounds = */ (bounds as MoveCameraToLatLngBound).latLngBounds,
            /* padding = */ padding
        ),
        Int.MAX_VALUE
    )
}
