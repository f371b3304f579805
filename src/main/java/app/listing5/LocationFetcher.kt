/*
 * Turns the fused location client's last-known-location task into a suspend call that resumes with
 * the location, or with null when the task fails.
 */
package app.listing5

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.location.LocationServices
import com.gardarel.android.ui.home.MainActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LocationFetcher(context: MainActivity) {
    /**
     * Built on first use, so the client is not created until getLastLocation runs.
     */
    private val locationClient by lazy { LocationServices.getFusedLocationProviderClient(context) }

    /**
     * Permission is not checked here, so callers must already hold location permission.
     */
    @SuppressLint("MissingPermission")
    suspend fun getLastLocation(): Location? =
        suspendCoroutine { continuation ->
            locationClient.lastLocation
                .addOnSuccessListener { location ->
                    continuation.resume(location)
                }
                .addOnFailureListener {
                    // Callers fall back to a default location when there is none.
                    continuation.resume(null)
                }
        }
}
