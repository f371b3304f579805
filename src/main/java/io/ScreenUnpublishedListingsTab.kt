/*
 * Unpublished listings tab, with the view mode sent under the key listingView.
 */
package io

data class ScreenUnpublishedListingsTab(
    val listingsViewMode: String
) : Screen("unpublished listings", ListingsGroup.instance, "listingView" to listingsViewMode)
