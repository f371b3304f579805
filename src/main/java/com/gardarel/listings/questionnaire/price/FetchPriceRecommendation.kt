/*
 * Loads the price recommendation, an optional monthly renter-payment estimate and the listing
 * limits in sequence, and only after all three calls returns does it write anything to live data.
 * The recommendation comes from the first staged variation in staged launch mode, and from the
 * questionnaire's storage type, dimensions and location otherwise. Each result is stored only on
 * success, and failures are dropped silently. Spot pricing, minimums and price errors are then
 * recomputed from the same questionnaire state whether or not any call succeeded.
 */
package com.gardarel.listings.questionnaire.price

import com.gardarel.listings.questionnaire.LaunchMode
import com.gardarel.models.ListingPriceInfo
import com.gardarel.models.Money
import com.gardarel.neighborutils.mapAsync
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.PriceRecommendationBundle
import kotlinx.coroutines.withContext

internal suspend fun LQPriceViewModel.privateGetPriceRecommendationAndMinimums() {
  val currentBundle = bundleLiveData.value
  val lqState = currentBundle?.lqState

  // A recommendation that is already loaded stops any refetch, so later calls do nothing once one
  // call has succeeded.
  if (loadedPriceRecommendation.value != null || currentBundle == null || lqState == null) return

  val recommendationResult: Resource<PriceRecommendationBundle> = when (launchMode) {
    LaunchMode.Staged -> {
      val variation = currentBundle.stagedVariations.firstOrNull()
      if (variation == null) {
        // This Failure is never stored, so the recommendation stays null and a later call will try
        // again.
        Failure("Missing variation info")
      } else {
        repository.getVariationPriceRecommendation(variation)
      }
    }
    else -> {
      // The environment becomes two nullable flags: "indoor" gives true and true,
      // "outdoor_covered" gives false and true, any other value gives false and false, and null
      // passes null for both.
      val environment = lqState.storageEnvironment

      // Indoor spaces count as covered as well
      repository.getPriceRecommendation(
          lqState.storageTypeId,
          lqState.length,
          lqState.width,
          lqState.height,
          lqState.address,
          lqState.zipCode,
          environment?.let { it == "indoor" },
          lqState.latitude,
          lqState.longitude,
          environment?.let { it == "indoor" || it == "outdoor_covered" }
      )
    }
  }

  // The estimate is requested only when both a price and a lot id exist; otherwise it is null and
  // the estimate live data keeps its old value.
  val renterPaymentResult: Resource<ListingPriceInfo>? =
      lqState.price?.let { price ->
        lqState.lotId?.let { lotId ->
          repository.getMonthEstimate(
              price,
              lotId,
              idProvider.currentId
          )
        }
      }

  // A listing with no id is queried as listing 0.
  val minimumsResult = repository.getListingLimits(
      lqState.listingId?.toInt() ?: 0
  )

  withContext(ioContext) {
    if (recommendationResult is Success) {
      _loadedPriceRecommendation.value = recommendationResult.data
    }

    if (renterPaymentResult is Success) {
      monthEstimateLiveData.value = renterPaymentResult.mapAsync {
        resources.getString(R.string.format_renter_payment, Money.format(it.renterPayment, 3))
      }
    }

    if (minimumsResult is Success) {
      _minimumsLiveData.value = minimumsResult.data.minimums
    }

    // These updates run even when every result failed, so they work from whatever values were
    // already present.
    updateSpotPricing(lqState)
    updateMinimums(lqState)
    updatePriceErrors(lqState)
  }
}
