/*
 * Holds one fixed composable lambda that renders DidYouMakeUpdateBlock with a no-op callback.
 */
package com.gardarel.rentals.rentalDetails

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsRentalItemsEpoxyModel {
  val `lambda-1`: @Composable () -> Unit = {
    DidYouMakeUpdateBlock {
    }
  }
}
