/*
 * Groups a listing draft, its metadata items and two boolean flags into one value.
 */
package app.dialog

import com.gardarel.models.ListingMetadataItem
import com.gardarel.repositories.network.listing.ListingDraft

data class LQSyncBundle(
    val draft: ListingDraft,
    val listingMetadataItems: List<ListingMetadataItem>,
    val elevateHostStandard: Boolean,
    val meltaFenRange: Boolean
)
