/*
 * Pairs a map coordinate with a zoom level for a camera position.
 */
package com.gardarel.repositories.network.listing

import com.google.android.gms.maps.model.LatLng

data class MapCameraPosition(
    val latLng: LatLng,
    val zoomLevel: Float
)
