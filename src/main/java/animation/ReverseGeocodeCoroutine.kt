package animation

import android.location.Geocoder
import java.io.IOException

class ReverseGeocodeCoroutine(
    private val geocoder: Geocoder,
    private val latitude: Double,
    private val longitude: Double) {

    /**
     * Blocking lookup of one address. Null when nothing is found or an IOException occurs; a
     * missing locality or adminArea is left out.
     */
    fun reverseGeocode(): String? {
        return try {
            geocoder.getFromLocation(
                latitude,
                longitude,
                1)
                ?.firstOrNull()
                ?.run { listOfNotNull(locality, adminArea).joinToString(", ") }
        } catch (ioEx: IOException) {
            null
        }
    }

}
