/*
 * Turns each one-time event from OptimizeFMDViewModel into an action on the activity: going back
 * through the dispatcher, showing an error toast, or showing a new listing optimization bottom
 * sheet under a fixed tag.
 */
package com.gardarel.listings.optimize.fmd

import com.gardarel.neighborutils.ErrorUtils
import com.gardarel.neighborutils.listingoptimization.ListingOptimizationBottomSheet

internal fun handleOneTimeEvent(
  activity: OptimizeFMDActivity,
  event: OptimizeFMDViewModel.OneTimeEvent
) {
  when (event) {
    OptimizeFMDViewModel.OneTimeEvent.GoBack -> activity.onBackPressedDispatcher.onBackPressed()
    is OptimizeFMDViewModel.OneTimeEvent.ShowErrorToast -> ErrorUtils.showErrorToast(activity, event.toastData)
    OptimizeFMDViewModel.OneTimeEvent.OpenQuestionsScreen -> ListingOptimizationBottomSheet().show(
      activity.supportFragmentManager,
      "listing_optimization_bottom_sheet",
    )
  }
}
