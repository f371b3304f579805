/*
 * Tests sorting and filtering on both search screens against Austin listings priced 120, 60 and
 * 90. The older screen's tests skip the quiz, wait for the Epoxy results and then drive its
 * Filters page. The search page's tests open SearchPageActivity with listings at Austin's
 * coordinates and read its cards by their size-and-type text. Each test taps a "Show N listings"
 * button, whose count must match what the filter leaves, and then checks the order or the set of
 * results.
 */
package com.gardarel.search

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import com.gardarel.search.redesigned.SearchPageActivity
import com.gardarel.js.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** The sort and filter page over the results (the older search screen's, and the search page's sheet): the order, the price range, the first-month deals and the count of what they find. */
class SortAndFilterTest : SearchProgramTest() {

    /**
     * The sizes differ so that the titles tell the listings apart: "20' x 10' garage", "5' x 5'
     * self_storage" and "10' x 10' carport".
     */
    private fun austin() {
        listing("Austin", 120.0, "garage", "width" to 10, "length" to 20)
        listing("Austin", 60.0, "self_storage", "width" to 5, "length" to 5)
        listing("Austin", 90.0, "carport", "width" to 10, "length" to 10)
    }

    @Test
    fun sortingByPriceHighToLowOrdersTheResults() {
        austin()
        val search = search("Austin, TX")
        tap(search, "Skip")
        results(search)
        tap(search, "Filters")
        tap(search, "Sort by")
        tap(search, "Price: high to low")
        tap(search, "Show 3 listings")
        // Sorted high to low, the prices 120, 90 and 60 give garage, carport and self_storage, in
        // that order.
        assertEquals(listOf("20' x 10' garage", "10' x 10' carport", "5' x 5' self_storage"), results(search))
    }

    @Test
    fun aMaximumPriceLeavesOutDearerSpacesAndCountsTheRest() {
        austin()
        val search = search("Austin, TX")
        tap(search, "Skip")
        results(search)
        tap(search, "Filters")
        tap(search, "Price range")
        // A maximum of 100 leaves the carport at 90 and the self_storage at 60, hence "Show 2
        // listings"; the set comparison ignores their order.
        awaitOnMain("no price fields") { search.findViewById<EditText>(R.id.maxEditText) }.setText("100")
        tap(search, "Show 2 listings")
        assertEquals(setOf("10' x 10' carport", "5' x 5' self_storage"), results(search).toSet())
    }

    /** The search page's spaces, in order, once [count] of them show. */
    private fun cards(page: Activity, count: Int): List<String> = awaitOnMain("not $count spaces shown") {
        // The pattern keeps texts shaped like a card's size and type, such as "10x10 garage", and
        // the wait lasts until exactly count of them show.
        shownTexts(page.window.decorView).filter { it.matches(Regex("\\d+x\\d+ .+")) }.takeIf { it.size == count }
    }

    private fun searchPage(): Activity {
        // All three listings share the same coordinates and differ only in price and type.
        listing("Austin", 120.0, "garage", "latitude" to 30.27, "longitude" to -97.74)
        listing("Austin", 60.0, "self_storage", "latitude" to 30.27, "longitude" to -97.74)
        listing("Austin", 90.0, "carport", "latitude" to 30.27, "longitude" to -97.74)
        server.acceptTerms(renter)
        signIn(renter)
        return open(Intent(context, SearchPageActivity::class.java).putExtra("initialSearchLoc", "Austin, TX"))
    }

    @Test
    fun theSearchPageSortsByPriceAndCountsWhatItFindsOverThePricesHistogram() {
        val page = searchPage()
        cards(page, 3)
        tap(page, "Filter")
        val prices = awaitOnMain("no price histogram") { (page as SearchPageActivity).filterViewModel.priceGraphPoints.value?.data?.pricePoints }
        // Each histogram point counts the listings at one price, so the points together must add
        // up to the three listings found.
        assertEquals(3, prices.sumOf { it.numberOfListings })
        tap(page, "Recommended")
        tap(page, "Price: high to low")
        tap(page, "Show 3 listings")
        // substringAfter drops the size, so "10x10 garage" becomes "garage"; the order is 120, 90,
        // 60.
        assertEquals(listOf("garage", "carport", "self_storage"), cards(page, 3).map { it.substringAfter(" ") })
    }

    @Test
    fun theSearchPagesPriceRangeLeavesOutDearerSpacesAndCountsTheRest() {
        val page = searchPage()
        cards(page, 3)
        tap(page, "Filter")
        // The range slider's upper thumb, moved to $100 as a finger drags it.
        awaitOnMain("no price slider") { nodes(page.window.decorView).lastOrNull { SemanticsActions.SetProgress in it.config } }
            .config[SemanticsActions.SetProgress].action!!(100f)
        // Setting the upper thumb to 100 leaves out the garage at 120, so two listings remain.
        tap(page, "Show 2 listings")
        assertEquals(setOf("carport", "self_storage"), cards(page, 2).map { it.substringAfter(" ") }.toSet())
    }

    @Test
    fun theSearchPagesFirstMonthDealsLeaveOutSpacesWithoutTheDiscount() {
        val deal = listing("Austin", 200.0, "warehouse", "latitude" to 30.27, "longitude" to -97.74)
        // Only this warehouse gets the first_month_discount metadata, so the deal filter leaves
        // out the three listings that searchPage adds, and the button reads "Show 1 listings".
        call(host, "listing_metadata", """[{"listing_id": $deal, "key": "first_month_discount", "value": "true"}]""")
        val page = searchPage()
        tap(page, "Filter")
        tap(page, "50% off 1st month")
        tap(page, "Show 1 listings")
        assertEquals(listOf("warehouse"), cards(page, 1).map { it.substringAfter(" ") })
    }
}
