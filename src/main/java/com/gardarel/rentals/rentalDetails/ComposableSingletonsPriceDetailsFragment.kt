/*
 * Holds two fixed composable lambdas that render ScreenComposable with hard-coded
 * PriceBreakdownInfo. They differ only in the second amount and the boolean flag, and both
 * callbacks are empty.
 */
package com.gardarel.rentals.rentalDetails

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsPriceDetailsFragment {
  val `lambda-1`: @Composable () -> Unit = {
    ScreenComposable(
      PriceBreakdownInfo("$27.00", "$5.99", true, "$6.70", "$39.69") {
      },
    )
  }
  val `lambda-2`: @Composable () -> Unit = {
    ScreenComposable(
      PriceBreakdownInfo("$27.00", "$0.00", false, "$6.70", "$39.69") {
      },
    )
  }
}
