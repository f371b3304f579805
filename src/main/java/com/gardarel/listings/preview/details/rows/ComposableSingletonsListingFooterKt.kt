/*
 * Renders ListingFooter three times in one column, each built from a FooterData with different
 * Boolean and price arguments and an empty callback.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.gardarel.listings.preview.details.FooterData

internal object ComposableSingletonsListingFooterKt {
  // Preview content: the footer in its three states, stacked in a column
  val lambda1: @Composable () -> Unit = @Composable {
    // Top arrangement and start alignment stack the footers from the top-left.
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // First case: both Boolean arguments false, with two different prices.
      ListingFooter(
        FooterData(
          false,
          false,
          "$47.20",
          "$92.40",
          {}
        )
      )
      // Second case: both Booleans true, with the same two prices.
      ListingFooter(
        FooterData(
          true,
          true,
          "$47.20",
          "$92.40",
          {}
        )
      )
      // Third case: Booleans true then false, with equal prices.
      ListingFooter(
        FooterData(
          true,
          false,
          "$92.40",
          "$92.40",
          {}
        )
      )
    }
  }
}
