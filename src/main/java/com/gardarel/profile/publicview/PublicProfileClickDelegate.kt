/*
 * Declares two tap callbacks: one for the message button, one for a listing given by its id.
 */
package com.gardarel.profile.publicview

interface PublicProfileClickDelegate {
    fun onMessageButtonClick()
    fun onListingItemClick(listingId: Int)
}
