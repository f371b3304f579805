package app.listing

import com.gardarel.models.Listing

/** The name a listing goes by in a chat: [listingLabel] when the host gave one, else its size and storage type. */
fun listingLabel(listing: Listing, listingLabel: String?): String =
    listingLabel ?: "${listing.getDimensions()} ${listing.storageTypeLabel.orEmpty()}".trim()
