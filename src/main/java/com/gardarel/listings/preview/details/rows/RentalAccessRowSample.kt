/*
 * Renders one RentalAccessRow from a fixed RenterAccessItem: unrestricted view, daily 24-hour
 * access, no default instructions, toggle shown and indoor access.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.runtime.Composable

import com.gardarel.listings.preview.details.ListingDetailItem

@Composable
private fun RentalAccessRowSample() {
  RentalAccessRow(
    ListingDetailItem.RenterAccessItem(
      isViewRestricted = false,
      descriptionInfo = "Daily",
      timesInfo = "Open 24 hours",
      defaultAccessInstructions = listOf(),
      showToggle = true,
      isIndoorAccess = true,
    ),
  )
}
