/*
 * Callbacks from the search results list to the screen hosting it.
 */
package com.gardarel.search

interface SearchResultsDelegate {
    fun searchItemSelected(listingId: Int, listingIndex: Int)
    fun filtersSelected()
}
