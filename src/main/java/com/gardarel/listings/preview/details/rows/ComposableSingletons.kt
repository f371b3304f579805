/*
 * Holds one parameterless composable lambda that lays out a single RenterReview inside a Column,
 * built entirely from fixed literal review values rather than any passed-in state.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.gardarel.listings.preview.details.ListingDetailItem

internal object `ComposableSingletons$ReviewComposablesKt` {
  /**
   * Because it is stored as a val, every reference to it reuses the same lambda instance.
   */
  internal val `lambda-1`: @Composable () -> Unit = @Composable {
    // IntrinsicSize.Min sizes the Column to the smallest height its child reports, so it wraps the
    // review instead of stretching.
    Column(
      modifier = Modifier.height(IntrinsicSize.Min),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // The item gets null as its first argument and an empty renterReviewCallback, so invoking
      // that callback has no effect.
      RenterReview(
        renterReview = ListingDetailItem.SingleReviewItem(
          null,
          "Sam T.",
          "Jordan",
          "This was a nice and clean space. I stored there for 5 months and had to access 6 times a month. Jordan was friendly and was quick to respond.",
          true,
          renterReviewCallback = {
          }
        ),
        modifier = Modifier.fillMaxWidth()
      )
    }
  }
}
