package app.rentals.edit

import com.google.android.gms.maps.model.LatLng
import md.b_2
import md.c_2
import md.g_2

internal class LatLngCameraCallback(private val latLng: LatLng) : g_2 {
    override fun Q(googleMapWrapper: c_2) {
        // If c() returns null, a(false) is skipped but d still runs.
        googleMapWrapper.c()?.a(false)
        val newLatLngZoom = b_2.d(latLng, 12f)
        googleMapWrapper.d(newLatLngZoom)
    }
}
