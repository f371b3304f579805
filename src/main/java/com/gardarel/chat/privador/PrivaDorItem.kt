/*
 * Defines the closed set of rows the picker list can show, which lets the controller's when cover
 * every case without an else branch.
 */
package com.gardarel.chat.privador

import com.gardarel.models.Listing

/**
 * Each subtype maps to exactly one Epoxy model in PrivaDorController.
 */
sealed class PrivaDorItem {

    /**
     * The callback takes part in data-class equality, so equal items require the same lambda
     * instance.
     */
    data class GroupTitle(
        val title: String,
        val isExpanded: Boolean,
        val onClickAddress: (String) -> Unit
    ) :
        PrivaDorItem()

    data class ListingDetailRow(
        val listing: Listing,
        val title: String,
        val monthlyPrice: String,
        val address: String,
        val imageUrl: String,
        val isSelected: Boolean,
        val onClickListing: (Listing) -> Unit
    ) :
        PrivaDorItem()

    /**
     * The Int id only goes into the divider's Epoxy id string.
     */
    data class ListingDivider(val id: Int) :
        PrivaDorItem()

    data class SectionDivider(val id: String) :
        PrivaDorItem()

    object EmptyStateItem :
        PrivaDorItem()
}
