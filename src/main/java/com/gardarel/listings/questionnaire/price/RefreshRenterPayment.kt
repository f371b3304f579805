/*
 * Waits one second, then fetches a monthly estimate for the typed price and publishes the
 * formatted renter payment as a network-sourced Success. The bundle is read after the delay, so
 * the estimate uses the state current at that moment. Empty input or a missing lot id changes
 * nothing.
 */
package com.gardarel.listings.questionnaire.price

import com.gardarel.models.Money
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun LQPriceViewModel.privateRefreshRenterPayment(updatedPrice: String) {
  delay(1000L)

  val currentBundle = bundleLiveData.value ?: return
  val lqState = currentBundle.lqState

  if (updatedPrice.isNotEmpty()) {
    val monthEstimateResource = lqState?.lotId?.let { lotId ->
      repository.getMonthEstimate(
          updatedPrice.toDouble(),
          lotId,
          idProvider.currentId
      )
    }

    withContext(ioContext) {
      if (monthEstimateResource is Success) {
        // postValue hands the value to the main thread, so it can be published from inside
        // ioContext.
        monthEstimateLiveData.postValue(
            Success(
                resources.getString(
                    R.string.format_renter_payment,
                    Money.format(monthEstimateResource.data.renterPayment, 3)
                ),
                Resource.Source.Network
            )
        )
      }
    }
  }
}
