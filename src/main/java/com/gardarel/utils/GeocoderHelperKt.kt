/*
 * Turns coordinates into a "locality, admin area" string from the first geocoder match, running
 * the blocking lookup on the IO dispatcher.
 */
package com.gardarel.utils

import android.location.Geocoder
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Geocoder.nearestCitySearchString(latitude: Double, longitude: Double): String? {
    return withContext(Dispatchers.IO) {
        try {
            // A null locality or admin area is left out of the join, and no match gives null.
            getFromLocation(latitude, longitude, 1)
                ?.firstOrNull()
                ?.let { address ->
                    listOfNotNull(address.locality, address.adminArea).joinToString(", ")
                }
        } catch (e: IOException) {
            // A failed lookup also gives null.
            null
        }
    }
}
