/*
 * Shows one ListingWillWork row inside a Column, built from fixed WillItWork data. The data holds
 * a title, a no-vehicle message and icon, an indoor type with its icon, and three size guides.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable

import com.gardarel.listings.R
import com.gardarel.listings.preview.details.ListingDetailItem
import com.gardarel.neighborutils.SizeGuideHelper

@Composable
private fun ListingWillItWorkSample() {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // The three size guides share the same 5 by 5 values and differ only in GuideType; the
    // trailing empty lambda fills WillItWork's last, function-typed parameter.
    ListingWillWork(
      item = ListingDetailItem.WillItWork(
        title = "Will it work for your items?",
        noVehicleText = "No vehicles may be stored here",
        noVehicleDrawableRes = R.drawable.ic_vehicle_suv_strike,
        listingType = "Indoor",
        listingIcon = R.drawable.ic_home,
        sizeGuides = listOf(
          SizeGuideHelper.SizeGuideExample(5, 5, SizeGuideHelper.GuideType.StorageItems, "abc.com"),
          SizeGuideHelper.SizeGuideExample(5, 5, SizeGuideHelper.GuideType.StorageCars, "abc.com"),
          SizeGuideHelper.SizeGuideExample(5, 5, SizeGuideHelper.GuideType.StorageBoats, "abc.com"),
        ),
      ) {},
    )
  }
}
