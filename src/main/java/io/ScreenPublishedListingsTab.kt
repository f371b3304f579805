/*
 * Published listings tab, with the view mode sent under the key listingView.
 */
package io

data class ScreenPublishedListingsTab(
    val listingsViewMode: String
) : Screen("published listings", ListingsGroup.instance, "listingView" to listingsViewMode)
