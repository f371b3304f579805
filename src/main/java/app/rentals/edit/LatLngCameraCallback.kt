/*
 * When the map is ready, turns off the map toolbar and moves the camera straight to the stored
 * position at zoom level 12, with no animation.
 */
package app.rentals.edit

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

internal class LatLngCameraCallback(private val latLng: LatLng) : OnMapReadyCallback {
    override fun onMapReady(googleMapWrapper: GoogleMap) {
        googleMapWrapper.uiSettings.isMapToolbarEnabled = false
        val newLatLngZoom = CameraUpdateFactory.newLatLngZoom(latLng, 12f)
        googleMapWrapper.moveCamera(newLatLngZoom)
    }
}
