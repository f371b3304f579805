package com.gardarel.search

import android.widget.EditText
import com.gardarel.js.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** The sort and filter page over the results: the order, the price range and the count of what they find. */
class SortAndFilterTest : SearchProgramTest() {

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
        awaitOnMain("no price fields") { search.findViewById<EditText>(R.id.maxEditText) }.setText("100")
        tap(search, "Show 2 listings")
        assertEquals(setOf("10' x 10' carport", "5' x 5' self_storage"), results(search).toSet())
    }
}
