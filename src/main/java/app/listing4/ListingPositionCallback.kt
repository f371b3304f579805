/*
 * Binds a listing and its 1-based card position to a callback, and invokes it with both when
 * called with no arguments.
 */
package app.listing4

import com.gardarel.repositories.network.search.result.SearchResultListing

class ListingPositionCallback(
    private val callback: (SearchResultListing, Int) -> Unit,
    private val listing: SearchResultListing,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        callback(listing, position)
    }
}
