/*
 * Builds a single price screen state from the current questionnaire state and cached live data,
 * then publishes it to uiStateLiveData. Two flags pick the screen: with the feature enabled,
 * opted-in gives per-spot smart items and opted-out gives per-spot fixed items. With the feature
 * disabled, opted-in gives one recommended-price state and opted-out gives one fixed-price state.
 * Nothing is fetched here, so the loaded recommendation, minimums, button text and banner appear
 * as they stand when this runs. Run it again after any of them changes.
 */
package com.gardarel.listings.questionnaire.price

import com.gardarel.android.ui.appupdateprompt.AppUpdatePromptHandler
import com.gardarel.android.ui.debug.PriceEditHandler
import com.gardarel.android.ui.debug.PriceSaveHandler
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.cancel.SmartActionHandler
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.cancel.SmartOptOutHandler
import com.gardarel.listings.smartpriceoptout.banner.SmartPriceOptOutBannerUseCaseHelper
import com.gardarel.neighborutils.AddressFormatter
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Success
import com.gardarel.utils.ListingChecks
import components.ActionButtonData
import kotlin.math.ceil

internal fun LQPriceViewModel.privateRefreshState() {
  val currentBundle = bundleLiveData.value ?: return
  val lqState = currentBundle.lqState

  val isMeltaFenEnabled = lqState.isMeltaFenEnabled

  val address = lqState.address

  // A null opt-in flag counts as opted in in both outer branches, because they test for != false.
  val newState = when {
    isMeltaFenEnabled -> {
      if (lqState.isMeltaFenOptedIn != false) {
        // If there are no spot types, the list is empty and not null.
        val spotItems = lqState.spotTypes?.map { listingSpot ->
          val currentPriceCents = listingSpot.minimumPrice
          // Minimum prices above 85% of the recommendation get a warning
          val priceLimit = ceil(listingSpot.priceRecommendation.meltaFen.recommendedPrice.toFloat() * 0.85)

          // The limit is in whole units and prices are in cents, hence the factor 100. For
          // example, a recommendation of 50 gives a limit of ceil(42.5) = 43, so 4300 cents is
          // within the limit and 4400 cents is not.
          val isPriceSet = currentPriceCents != null
          val isWithinPriceLimit = currentPriceCents != null &&
              currentPriceCents <= 100 * priceLimit

          val displayAddress = AddressFormatter.format(
              listingSpot.length, listingSpot.width, address ?: "", lqState.unit
          )

          val defaultPriceDisplay = listingSpot.priceRecommendation.meltaFen.recommendedPrice

          // The shown price is truncated to whole units, so 4399 cents shows as "43".
          val userPriceText = if (isPriceSet) {
            (currentPriceCents?.div(100.0) ?: 0.0).toInt().toString()
          } else ""

          // A spot with no price set never shows a warning.
          val warningText = if (isPriceSet && !isWithinPriceLimit) {
            resources.getString(
                R.string.highest_item_in_spot_price_too_low,
                ListingChecks.formatPrice(2, priceLimit)
            )
          } else null

          PriceUiState.SmartSpotItem(
              displayAddress,
              defaultPriceDisplay,
              userPriceText,
              warningText,
              SpotClickListener(0, this, listingSpot)
          )
        }.orEmpty()

        // The first button is enabled only when isPriceChanged reports a change, and the banner
        // falls back to Hidden when no banner state is loaded.
        PriceUiState.SmartState(
            spotItems,
            ActionButtonData(
                text = priceDescriptionLiveData.value.orEmpty(),
                isEnabled = isPriceChanged(lqState),
                onClick = SmartActionHandler(this, 1)
            ),
            ActionButtonData(
                text = resources.getString(R.string.mark_spot_and_continue),
                onClick = AppUpdatePromptHandler(this, 1)
            ),
            bannerStateLiveData.value ?: SmartPriceOptOutBannerUseCaseHelper.BannerState.Hidden
        )
      } else {
        // Opted-out spots are judged by their own price, not by the minimumPrice used above.
        val spotItems = lqState.spotTypes?.map { listingSpot ->
          val currentPriceCents = listingSpot.price
          // The minimums amount becomes cents by rounding to a tenth of a cent and then
          // truncating. For example, 12.345 gives round(12345) / 10 = 1234 cents. Before minimums
          // load this is null, and the minimum check is skipped.
          val minAcceptablePriceCents = minimumsLiveData.value?.let { (Math.round(it.price.amount * 1000) / 10).toInt() }

          val isPriceSet = currentPriceCents != null
          val isAboveMinimum = currentPriceCents != null && minAcceptablePriceCents != null &&
              currentPriceCents >= minAcceptablePriceCents

          val fixedSpecs = listingSpot.priceRecommendation.fixedPricing
          // The fixed-pricing bounds are whole units, so they are scaled to cents before being
          // compared.
          val isOutsideRating = currentPriceCents != null &&
              (currentPriceCents < fixedSpecs.minPrice * 100 || currentPriceCents > fixedSpecs.maxPrice * 100)

          val topText = resources.getString(
              R.string.value_in_listing_price_screen2,
              ListingChecks.formatPrice(2, fixedSpecs.recommendedPrice.toDouble())
          )

          val displayAddress = AddressFormatter.format(
              listingSpot.length, listingSpot.width, address ?: "", lqState.unit
          )

          val defaultAmount = fixedSpecs.recommendedPrice

          val userPriceText = if (isPriceSet) {
            (currentPriceCents?.div(100.0) ?: 0.0).toInt().toString()
          } else ""

          // A price below the minimum takes priority and gets the recommendation text appended. A
          // price that is only outside the min/max range shows the recommendation text alone.
          val bottomText = if (isPriceSet && !isAboveMinimum && minAcceptablePriceCents != null) {
            "${resources.getString(
                R.string.listing_minimum_does_not_too_low,
                ListingChecks.formatPriceDigits(minAcceptablePriceCents.toDouble() / 100, 2, false)
            )} $topText"
          } else if (isPriceSet && isOutsideRating) topText else null

          PriceUiState.FixedSpotItem(
              displayAddress,
              defaultAmount,
              userPriceText,
              bottomText,
              FixedSpotListener(this, listingSpot, 0),
              FixedSpotAmountListener(this, listingSpot, defaultAmount)
          )
        }.orEmpty()

        PriceUiState.FixedSpotsState(
            spotItems,
            ActionButtonData(
                text = priceDescriptionLiveData.value.orEmpty(),
                isEnabled = isPriceChanged(lqState),
                onClick = com.braze.push.h(this, 1)
            ),
            ActionButtonData(
                text = resources.getString(R.string.mark_fixed_spot_and_continue),
                onClick = com.braze.push.l_2(this, 1)
            ),
            bannerStateLiveData.value ?: SmartPriceOptOutBannerUseCaseHelper.BannerState.Hidden
        )
      }
    }
    // Feature disabled but opted in, or flag unset: one recommended price for the whole listing.
    lqState.isMeltaFenOptedIn != false -> {
      // This uses the same 85% threshold as the per-spot items. The warning appears only when the
      // listing's minimum price is above it, and never before a recommendation loads.
      val recommendationVal = loadedPriceRecommendation.value?.let {
        ceil(it.meltaFen.recommendedPrice.toFloat() * 0.85)
      }
      val minAcceptableRenterPay = lqState.minimumPrice
      val renterPaymentWarningStr = if (minAcceptableRenterPay != null && recommendationVal != null && minAcceptableRenterPay > recommendationVal) {
        resources.getString(R.string.highest_item_in_spot_price_too_low, ListingChecks.formatPrice(2, recommendationVal))
      } else null

      // The third value is 130% of the recommendation, rounded up. A recommendation of 50 gives
      // "65", and a minimum of 25.0 is shown as "25".
      PriceUiState.Recommended(
          loadedPriceRecommendation.value?.meltaFen?.recommendedPrice,
          minAcceptableRenterPay?.toString()?.removeSuffix(".0") ?: "",
          loadedPriceRecommendation.value?.meltaFen?.recommendedPrice?.let { ceil(it * 1.3).toInt().toString() },
          renterPaymentWarningStr,
          PriceEditHandler(this, 2),
          ActionButtonData(
              text = priceDescriptionLiveData.value.orEmpty(),
              isEnabled = isPriceChanged(lqState),
              onClick = com.braze.push.o_2(this, 1)
          ),
          ActionButtonData(
              text = resources.getString(R.string.mark_spot_and_continue),
              onClick = SmartOptOutHandler(this, 1)
          ),
          bannerStateLiveData.value ?: SmartPriceOptOutBannerUseCaseHelper.BannerState.Hidden,
          lqState.isEditMode
      )
    }
    else -> {
      // Feature disabled and explicitly opted out: a single fixed price.
      val recommendedPrice = loadedPriceRecommendation.value?.fixedPricing?.recommendedPrice
      val recommendationResource = priceRecommendationLiveData.value
      val fixedRecommendation = loadedPriceRecommendation.value?.fixedPricing
      val minimums = minimumsLiveData.value
      val price = lqState.price

      // Here prices are compared in whole units, not cents. A price below the minimum wins over
      // the range warning. For example, with minimum 20, range 30 to 60 and price 15, only the
      // minimum message is shown.
      val priceWarning = when {
        minimums != null && price != null && minimums.price.amount > price ->
            resources.getString(R.string.minimum_price_may_result_some_items, minimums.price.amount.toInt().toString())
        fixedRecommendation != null && price != null &&
            (price < fixedRecommendation.minPrice || price > fixedRecommendation.maxPrice) ->
            resources.getString(
                R.string.format_price_may_result_no_item_sale,
                fixedRecommendation.minPrice,
                fixedRecommendation.maxPrice
            )
        else -> null
      }

      // The recommendation text appears only once the resource is a Success, and the loading flag
      // is true only while it is Loading.
      PriceUiState.Fixed(
          recommendedPrice,
          (recommendationResource as? Success<*>)?.data as String?,
          recommendationResource is Loading,
          price?.toString()?.removeSuffix(".0") ?: "",
          priceWarning,
          GraphCardData(this, 0),
          PriceSliderHandler(recommendedPrice, this),
          ActionButtonData(
              text = priceDescriptionLiveData.value.orEmpty(),
              isEnabled = isPriceChanged(lqState),
              onClick = PriceSaveHandler(this, 1)
          ),
          ActionButtonData(
              text = resources.getString(R.string.mark_fixed_spot_and_continue),
              onClick = com.braze.push.m_2(this, 1)
          ),
          bannerStateLiveData.value ?: SmartPriceOptOutBannerUseCaseHelper.BannerState.Hidden
      )
    }
  }

  uiStateLiveData.value = newState
}
