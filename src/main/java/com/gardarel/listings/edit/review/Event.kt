/*
 * Signals that the listing review screen sends to its host. Data classes carry what the target
 * screen needs, such as the listing id or the questionnaire screen, while objects are bare prompts
 * for dialogs.
 */
package com.gardarel.listings.edit.review

import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem

sealed class Event {
    data class LaunchEditListing(
        val listingId: Int,
        val screen: LQScreen,
        val listing: Listing?,
        val listingMetaData: List<ListingMetadataItem>?
    ) : Event()
    object PromptDeactivationConfirmation : Event()
    data class GoToPreviewListingDetailScreen(val listingId: Int) : Event()
    object PromptCanNotEditDialog : Event()
}
