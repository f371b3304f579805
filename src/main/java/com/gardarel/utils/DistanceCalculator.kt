/*
 * Estimates the straight-line distance in miles between two points, using Android's
 * Location.distanceBetween in meters and then MILES_IN_A_METER.
 */
package com.gardarel.utils

import android.location.Location

import javax.inject.Inject

class DistanceCalculator @Inject constructor() {

    fun getEstimatedDistanceBetween(startLat: Double?, startLong: Double?, endLat: Double?, endLong: Double?): Float? {
        // If any of the four coordinates is missing, the result is null instead of a distance.
        if (startLat != null && startLong != null && endLat != null && endLong != null) {
            // The array starts at -1 so that a value which is still negative afterwards shows that
            // no distance was written; only index 0, the distance in meters, is read.
            val results = floatArrayOf(-1f, -1f, -1f)
            Location.distanceBetween(startLat, startLong, endLat, endLong, results)
            return if (results.first() < 0) null else metersToMiles(results.first())
        }
        return null
    }

    private fun metersToMiles(meters: Float): Float {
        return meters * MILES_IN_A_METER
    }

}
