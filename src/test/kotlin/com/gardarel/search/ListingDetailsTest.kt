package com.gardarel.search

import android.app.Activity
import backend.SearchApi
import com.airbnb.epoxy.EpoxyRecyclerView
import com.gardarel.js.R
import com.gardarel.listings.preview.PublicListingActivity
import com.gardarel.listings.preview.details.ListingDetailItem
import com.gardarel.listings.preview.details.ListingPreviewViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A listing's page, opened from the search results (on a tall screen, where its sections all show). */
@Config(qualifiers = "w400dp-h6000dp")
class ListingDetailsTest : SearchProgramTest() {

    /** The fees of a listing at $120 a month, in cents, as the server prices it. */
    private val fees = listOf(mapOf("fee" to "host", "amt" to 12000), mapOf("fee" to "neighbor", "amt" to 1800))

    /** Taps the first result of a search for Austin: the listing's page. */
    private fun openFirstResult(): Activity {
        val search = search("Austin, TX")
        tap(search, "Skip")
        results(search)
        awaitOnMain("the results are not laid out") { search.findViewById<EpoxyRecyclerView>(R.id.epoxyList)!!.getChildAt(0) }.performClick()
        return next(search)
    }

    /** Waits until the page shows each of [wanted]; the texts shown. */
    private fun shows(page: Activity, vararg wanted: String) = runCatching {
        awaitOnMain("") { texts(page).takeIf { texts -> wanted.all { w -> texts.any { it.contains(w) } } } }
    }.getOrElse { throw AssertionError("${wanted.toList()} are not all in ${texts(page)}") }

    @Test
    fun aResultOpensTheListingWithItsHostReviewsAndSimilarSpacesAndItsBookButtonStartsCheckout() {
        val garage = listing("Austin", 120.0, "garage", "latitude" to 30.27, "longitude" to -97.74, "rating" to 5, "fees" to fees)
        listing("Austin", 90.0, "carport", "latitude" to 30.28, "longitude" to -97.75)
        SearchApi.review(server, garage, server.addUser("bo@example.com", "secret123", "Bo", "Ray"), 5, "Clean and dry, easy access.")
        val page = openFirstResult()
        assertEquals(PublicListingActivity::class.java, page.javaClass)
        shows(page, "Hosted by Hal M.", "Clean and dry, easy access.", "Similar spaces nearby", "10x10 carport")
        // A space that takes no vehicles has no section of them.
        assertFalse("Vehicles allowed" in texts(page))
        tap(page, "Reserve")
        // With the remote config's defaults, checkout is the control arm's: the listing's page on the web, signed in.
        val checkout = awaitOnMain("checkout does not start") { shadowOf(page).nextStartedActivity }
        assertEquals("/listings/tx/austin/$garage", checkout.data!!.path)
    }

    @Test
    fun aListingsPageShowsOnlyItsOwnFeaturesAsAvailable() {
        server.acceptTerms(renter)
        signIn(renter)
        fun available(features: String): List<String> {
            val listing = listing("Austin", 90.0, "garage")
            call(host, "listing_metadata", """[{"listing_id": $listing, "key": "features", "value": "$features"}]""")
            val page = open(PublicListingActivity.createIntent(context, null, null, null, null).putExtra("LISTING_ID", listing.toInt()))
            val model = androidx.lifecycle.ViewModelProvider(page as androidx.fragment.app.FragmentActivity)[ListingPreviewViewModel::class.java]
            return awaitOnMain("the page shows no features") {
                model.sectionsState.value?.data?.filterIsInstance<ListingDetailItem.FeaturesItem>()?.firstOrNull()
            }.data.filter { it.available }.map { it.feature.label }
        }
        assertEquals(listOf("Lockable", "Security camera"), available("is_lockable,security_camera"))
        assertEquals(listOf("Smoke free"), available("smoke_free"))
    }

    @Test
    fun theVehiclesThatTheHostRefusesShowAsTheHostsRestrictions() {
        val garage = listing("Austin", 120.0, "garage", "can_store_vehicle" to true, "length" to 20, "width" to 10)
        call(host, "listing_configs", """{"listing_id": $garage, "disallowed_vehicle_types": ["car", "motorcycle"]}""")
        server.acceptTerms(renter)
        signIn(renter)
        val page = open(PublicListingActivity.createIntent(context, null, null, null, null).putExtra("LISTING_ID", garage.toInt()))
        assertEquals("No cars\nNo motorcycles", shows(page, "Host restrictions").let { it[it.indexOf("Host restrictions") + 1] })
    }
}
