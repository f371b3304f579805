/*
 * Requests the GoogleMap from a MapView, passing the listing's map state to ListingMapCallback.
 */
package app.listings.preview

import com.google.android.gms.maps.MapView
import com.gardarel.listings.preview.details.ListingDetailItem
import kotlinx.coroutines.CoroutineScope

/**
 * It returns once the request is made and does not wait for the map.
 */
private suspend fun CoroutineScope.mapCallbackCoroutine(mapView: MapView, callback: ListingDetailItem.MapState) = mapView.getMapAsync(ListingMapCallback(callback, mapView))
