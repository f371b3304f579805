/*
 * Sets up the listing preview map handed to Q. It builds a listing pin and, when the user's
 * location is known, a user pin as well. Without a user location, or with zoomOnListing set, only
 * location and DEFAULT_ZOOM are passed through b_2.d. Otherwise it collects LatLngBounds around
 * both points, widened by 15% of their great-circle distance, and hands that fit to the map. It
 * then limits the zoom to DEFAULT_ZOOM.
 */
package app.listings.preview

import android.os.RemoteException
import animation.drawableToBitmap
import app.gesture.DestinationPointCalculator
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLngBounds
import com.gardarel.js.R
import com.gardarel.listings.preview.details.ListingDetailItem
import fc.q_2
import md.b_2
import md.c_2
import md.g_2
import od.h_2
import od.l_2

internal class ListingMapCallback(private val state: ListingDetailItem.MapData, private val mapView: MapView) : g_2 {

    @Suppress("UNUSED_VARIABLE")
    override fun Q(googleMap: c_2) = with(googleMap)
    {
        val location = state.listingLocation
        val userLocation = state.userLocation
        val withUser = userLocation != null
        val canHideMarker = state.canHideMarker
        c().a(false)
        e(0, 0, 0, 0)

        val context = mapView.context

        val listingPin = h_2().apply {
            m(location)
            e = drawableToBitmap(context, R.drawable.ic_listing_rough_location_pin)
            f = 0.5f
            g = 0.5f
        }
        // Without a user, the pin is passed to a here untitled. With a user, it is passed later
        // after its title c is set, so it is passed exactly once either way.
        if (!withUser) a(listingPin)

        // Extra padding when the marker can be hidden
        val bottomPadding = if (canHideMarker) context.resources.getDimensionPixelSize(R.dimen.grid_30) else 0

        e(0, bottomPadding, 0, 0)
        d(b_2.d(location, DEFAULT_ZOOM))

        if (withUser) {

            // The listing pin built above is added here, titled, beside the user's pin.
            listingPin.c = "Listing"
            a(listingPin)

            h_2().apply {
                // userLocation is non-null inside this branch because withUser was checked.
                m(userLocation!!)
                e = drawableToBitmap(context, R.drawable.ic_my_location_pin)
                f = 0.5f
                g = 0.5f
            }.let { userMapMarker ->
                a(userMapMarker)
            }

            e(0, 0, 0, 0)
            if (state.zoomOnListing) {
                d(b_2.d(location, DEFAULT_ZOOM))
            } else {
                // Math trigonometry works in radians, so all four coordinates are converted first.
                val listingLat = Math.toRadians(location.latitude)
                val listingLng = Math.toRadians(location.longitude)
                val userLat = Math.toRadians(userLocation!!.latitude)
                val userLng = Math.toRadians(userLocation.longitude)

                val radius = 6_371_009 // Earth radius in meters
                val deltaLat = listingLat - userLat
                val deltaLng = listingLng - userLng
                // Haversine term: the squared sine of half the latitude gap, plus both latitude
                // cosines times the squared sine of half the longitude gap.
                val a = Math.cos(userLat) * (Math.cos(listingLat) * (Math.sin(deltaLng * 0.5) * Math.sin(deltaLng * 0.5))) + Math.sin(deltaLat * 0.5) * Math.sin(deltaLat * 0.5)
                // Central angle in radians; multiplying by the radius gives meters.
                val value = 2 * Math.asin(Math.sqrt(a))
                // Scaled to 15% of the great-circle distance, so points 1 km apart give 150 m.
                val distance = (radius * value) * CIRCLE_EXTRA_PERCENTAGE


                val bounds = LatLngBounds.Builder()
                bounds.include(location)
                bounds.include(userLocation)
                // Offsetting both points by distance at headings 0, 90, 180 and 270 widens the box
                // around each of them by that margin.
                listOf(90.0, 0.0, 180.0, 270.0).forEach {
                    val latLngOnTheCircle = DestinationPointCalculator.offset(location, distance, it)
                    bounds.include(latLngOnTheCircle)
                    val latLngOnTheCircle2 = DestinationPointCalculator.offset(userLocation, distance, it)
                    bounds.include(latLngOnTheCircle2)
                }

                // Fit both points, then cap the zoom at the default level
                val latLngBounds = bounds.build()
                val padding = 0
                // Each RemoteException from these update steps is rethrown wrapped in l_2.
                val boundsUpdate = try {
                    val factory = b_2.a
                    q_2.k(factory, "CameraUpdateFactory is not initialized")
                    factory.v(latLngBounds, padding).also { q_2.j(it) }
                } catch (e: RemoteException) {
                    throw l_2(e)
                }
                try {
                    googleMap.a.p1(boundsUpdate)
                } catch (e: RemoteException) {
                    throw l_2(e)
                }

                // Read only after boundsUpdate has been passed on, so the cap below acts on the
                // fitted value.
                val currentZoom = b().c
                // Keeps the lower of the two values: a fitted 16 becomes 14, while 11 stays 11.
                val newZoom = if (currentZoom > DEFAULT_ZOOM) DEFAULT_ZOOM else currentZoom
                val zoomUpdate = try {
                    val factory = b_2.a
                    q_2.k(factory, "CameraUpdateFactory is not initialized")
                    factory.M1(newZoom).also { q_2.j(it) }
                } catch (e: RemoteException) {
                    throw l_2(e)
                }
                try {
                    googleMap.a.p1(zoomUpdate)
                } catch (e: RemoteException) {
                    throw l_2(e)
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_ZOOM = 14f
        // share of the distance added around each point when fitting the bounds
        private const val CIRCLE_EXTRA_PERCENTAGE = 1.5 / 10
    }
}
