/*
 * Turns the pricing view model's current live values into one PriceScreenState and publishes it
 * through the view model's combinedState. build reads a snapshot of the bundle, minimums, banner
 * state, footer text and recommendations. It then picks one of four states by two tests: whether
 * the listing is a draft storage type, and whether smart pricing is off. Each state carries
 * callback objects built around the view model, so user edits flow back to it and a later build
 * call reflects them. Nothing is published while the bundle has no value.
 */
package app.listing.pricing

import animation.FormatUtils
import app.links.formatSizeLabel
import app.review.Loading
import app.review.Success
import app.ui.theme.ActionButtonData
import com.gardarel.js.R
import kotlin.math.ceil
import meltafen.MeltaFenViewModel

class PriceStateBuilder(
    private val viewModel: PriceViewModel
) {
    /**
     * Builds the current screen state from the view model's live data.
     * Handles both fixed and smart pricing, for a single spot or for several spot types.
     */
    fun build() {
        // Returns without publishing when the bundle is not loaded yet, so whatever state
        // combinedState already holds stays in place.
        val bundle = viewModel.bundleLive.value ?: return
        // Live values are read once per call, so a later change to any of them shows only after
        // build runs again.
        val combinedState = viewModel.combinedState
        val lqState = bundle.lqState
        val isDraft = lqState.isDraftStorageType
        val minsLive = viewModel.minimumsLive
        val optOutLive = viewModel.optOutStateLive
        val stateLive = viewModel.screenState
        val res = viewModel.resources

        // The draft storage-type flag chooses the per-spot branches, which build one block for
        // each spot type; otherwise the single-listing branches read recommendation and error live
        // values directly.
        val built = if (isDraft) {
            // Multi-spot mode
            val isMeltaFen = lqState.smartPriceEnabled != false
            val otherSize = lqState.otherStorageTypeName
            val storageType = lqState.storageType
            val allSpots = lqState.spotTypes
            if (!isMeltaFen) {
                // Multi-spot fixed pricing mode
                val fixedPriceSpotParams = allSpots?.map { spot ->
                    val fixedPriceCents = spot.fixedPriceCents
                    // Minimums are read again for each spot; a missing bundle or price leaves
                    // minimumPrice null, which suppresses the minimum warning.
                    val minimumsBundle = minsLive.value
                    // Converts dollars to cents by rounding at thousandths, then dividing by 10
                    // with integer division: 25.5 dollars gives 25500, then 2550 cents.
                    val minimumPrice = if (minimumsBundle?.price != null) {
                        (Math.round(minimumsBundle.price.usd * 1000) / 10).toInt()
                    } else null
                    val hasPriceEntered = fixedPriceCents != null
                    // False whenever the price or the minimum is missing; the warning below also
                    // needs both, so a missing minimum gives no warning.
                    val meetsMinimum = (fixedPriceCents != null) && (minimumPrice) != null && (fixedPriceCents >= minimumPrice)
                    val recommendedRate = spot.priceRecommendationBundle
                    // Recommendation bounds are in dollars and the entered price in cents, so
                    // bounds are scaled by 100: with bounds of 80 and 120 dollars, 7000 cents is
                    // out of bounds.
                    val isOutOfRecommendedBounds = fixedPriceCents != null && (fixedPriceCents < recommendedRate.fixedPriceRecommendation.minDollars * 100 || fixedPriceCents > recommendedRate.fixedPriceRecommendation.maxDollars * 100)
                    val recommendationText = viewModel.resources.getString(R.string.similar_spots_usually_go_for_about_X, FormatUtils.formatCurrency(0, recommendedRate.fixedPriceRecommendation.midDollars.toDouble()))
                    val midDollars = recommendedRate.fixedPriceRecommendation.midDollars
                    val spotSizeLabel = formatSizeLabel(spot.length, spot.width, storageType ?: "", otherSize)
                    // enteredPrice truncates cents to whole dollars, so 1299 cents shows as "12",
                    // and it is empty with no price. The below-minimum warning wins over the
                    // out-of-bounds hint and has the recommendation text appended.
                    PriceScreenState.FixedPriceSingleInfoBlock(
                        listingName = spotSizeLabel,
                        recommendedPrice = midDollars,
                        enteredPrice = if (hasPriceEntered) (((fixedPriceCents ?: 0) / 100.0).toInt().toString()) else "",
                        suggestionText = if (hasPriceEntered && !meetsMinimum && minimumPrice != null) {
                            // Cents are turned back into dollars for display, so 2550 becomes 25.5
                            // before formatting.
                            val formattedMin = FormatUtils.formatCurrency(0, minimumPrice.toDouble() / 100)
                            viewModel.resources.getString(R.string.your_price_must_be_at_least_X, formattedMin) + " " + recommendationText
                        } else if (hasPriceEntered && isOutOfRecommendedBounds) {
                            recommendationText
                        } else {
                            null
                        },
                        onPriceUpdated = UpdateSpotTypeLambda(viewModel, spot),
                        recommendedPriceClickAction = SpotNumberLambda(viewModel, spot, midDollars)
                    )
                } ?: emptyList()
                // The footer label comes from screenState and is empty until that has a value;
                // canProceed supplies isSimplified.
                val primaryButton = ActionButtonData(
                    text = stateLive.value ?: "",
                    isSimplified = viewModel.canProceed(lqState),
                    onClick = ReloadAction(viewModel)
                )
                // A missing banner state falls back to Hidden here and in every other branch.
                PriceScreenState.MultiFixedPriceScreenState(
                    blocks = fixedPriceSpotParams,
                    footerButtonInfo = primaryButton,
                    smartPriceBannerState = optOutLive.value ?: MeltaFenViewModel.MeltaFenState.Hidden,
                    useMeltaFenButtonData = ActionButtonData(text = res.getString(R.string.use_smart_pricing), onClick = ClearFieldAction(viewModel))
                )
            } else {
                // Multi-spot smart pricing mode
                val meltaFenSpots = allSpots?.map { spot ->
                    val minSmartPriceCents = spot.minimumSmartPriceCents
                    val recommendationBundle = spot.priceRecommendationBundle
                    val topPrice = recommendationBundle.smartPriceRecommendation.midDollars
                    // The cap on a spot's smart minimum is 85% of the recommended mid price,
                    // rounded up: a mid of 99 gives 84.15, rounded up to 85.
                    val maxSmartPrice = ceil(topPrice.toFloat() * .85)
                    val hasMinimumSmartPriceEntered = (minSmartPriceCents != null)
                    // Compares in cents against the cap times 100: with a cap of 85, 8500 passes
                    // and 8501 fails. A missing minimum counts as failing but shows no warning.
                    val meetsMinimum = (minSmartPriceCents != null && minSmartPriceCents.toDouble() <= (maxSmartPrice * 100))
                    val spotSizeLabel = formatSizeLabel(spot.length, spot.width, storageType ?: "", otherSize)
                    // The minimum smart price is shown truncated to whole dollars, or empty when
                    // none is entered.
                    PriceScreenState.SmartPriceSingleInfoBlock(
                        startingMonthlyPrice = recommendationBundle.smartPriceRecommendation.midDollars,
                        listingName = spotSizeLabel,
                        minimumSmartPrice = if (hasMinimumSmartPriceEntered) (((minSmartPriceCents ?: 0) / 100.0).toInt().toString()) else "",
                        minimumSmartPriceWarning = if (hasMinimumSmartPriceEntered && !meetsMinimum) {
                            viewModel.resources.getString(
                                R.string.must_be_X_or_less,
                                FormatUtils.formatCurrency(0, maxSmartPrice)
                            )
                        } else {
                            null
                        },
                        onMinimumSmartPriceUpdated = PriceInputLambda(viewModel, spot)
                    )
                } ?: emptyList()
                // Same footer rule as the fixed branch, with a different click action.
                val primaryButton = ActionButtonData(
                    text = stateLive.value ?: "",
                    isSimplified = viewModel.canProceed(lqState),
                    onClick = RetryAction(viewModel)
                )
                // The switch button offers fixed pricing, the reverse of the fixed branch's
                // smart-pricing button.
                PriceScreenState.MultiSmartPriceScreenState(
                    blocks = meltaFenSpots,
                    footerButtonInfo = primaryButton,
                    smartPriceBannerState = optOutLive.value ?: MeltaFenViewModel.MeltaFenState.Hidden,
                    useFixedPricingButtonData = ActionButtonData(
                        text = res.getString(R.string.use_fixed_pricing),
                        onClick = ClearAddressAction(viewModel)
                    )
                )
            }
        } else {
            // Single spot mode
            val isMeltaFen = lqState.smartPriceEnabled != false
            // In the single-listing fixed branch, checks use the listing's dollar price rather
            // than per-spot cents.
            if (!isMeltaFen) {
                // Single spot fixed pricing mode
                val bundle = viewModel.recommendationLive.value?.fixedPriceRecommendation
                // Reads the same recommendation as bundle; bundle supplies the mid price, and this
                // value supplies the range check.
                val recommendationBundle = viewModel.recommendationLive.value?.fixedPriceRecommendation
                val priceState = viewModel.priceErrorLive.value
                // priceErrorLive drives both the loading flag and renterPays, which takes the
                // Success payload and is null in any other state.
                val isLoading = priceState is Loading
                val errorMsg = if (priceState is Success<*>) priceState.data else null
                val minPriceBundle = viewModel.minimumsLive.value
                val userPrice = lqState.monthlyPriceDollars
                // The minimum message takes precedence over the range message. A missing minimum
                // usd counts as 0, so it never triggers. Minimum 50 with price 40 gives the
                // minimum message; minimum 30, range 60 to 90 and price 40 gives the range
                // message.
                val thresholdArguments = when {
                    minPriceBundle != null && userPrice != null && (minPriceBundle.price?.usd ?: 0.0) > userPrice -> {
                        // The minimum is shown truncated to whole dollars, so 49.99 becomes "49".
                        res.getString(R.string.minimum_price_threshold_message, (minPriceBundle.price?.usd ?: 0.0).toInt().toString())
                    }
                    recommendationBundle != null && userPrice != null -> {
                        val minDollars = recommendationBundle.minDollars
                        val maxDollars = recommendationBundle.maxDollars
                        if (userPrice < minDollars || userPrice > maxDollars) {
                            res.getString(R.string.price_out_of_range, minDollars, maxDollars)
                        } else {
                            null
                        }
                    }
                    else -> null
                }
                // enteredPrice drops a trailing ".0", so a whole price of 45.0 shows as "45" while
                // 45.5 stays "45.5".
                PriceScreenState.FixedPriceScreenState(
                    recommendedPrice = bundle?.midDollars,
                    renterPays = errorMsg,
                    loadingRenterPaymentPrice = isLoading,
                    enteredPrice = (userPrice?.toString()?.removeSuffix(".0")) ?: "",
                    suggestionText = thresholdArguments,
                    onPriceUpdated = TextSetAction(viewModel),
                    recommendedPriceClickAction = IntegerTextAction(bundle?.midDollars, viewModel),
                    footerButtonInfo = ActionButtonData(
                        text = stateLive.value ?: "",
                        isSimplified = viewModel.canProceed(lqState),
                        onClick = RefreshAction(viewModel)
                    ),
                    smartPriceBannerState = optOutLive.value ?: MeltaFenViewModel.MeltaFenState.Hidden,
                    useMeltaFenButtonData = ActionButtonData(
                        text = res.getString(R.string.use_smart_pricing),
                        onClick = FlushAction(viewModel)
                    )
                )
            } else {
                // In the single-listing smart branch, without a recommendation the cap is null,
                // which also turns off the warning.
                val recommendationBundle = viewModel.recommendationLive.value?.smartPriceRecommendation
                // The cap is 85% of the mid price, rounded up, as in the per-spot branch.
                val maxSmartPrice = if (recommendationBundle?.midDollars != null) {
                    ceil(recommendationBundle.midDollars.toFloat() * 0.85)
                } else {
                    null
                }
                val userEnteredMinPrice = lqState.minimumSmartPriceDollars
                val thresholdArguments = when {
                    // Compares the entered dollar minimum with the cap: with a cap of 85, entering
                    // 86 warns and 85 does not.
                    userEnteredMinPrice != null && maxSmartPrice != null && userEnteredMinPrice > maxSmartPrice -> {
                        res.getString(R.string.must_be_X_or_less, FormatUtils.formatCurrency(0, maxSmartPrice))
                    }
                    else -> {
                        null
                    }
                }
                // The same recommendation is read again to supply the starting and maximum prices.
                val recommendationBundle2 = viewModel.recommendationLive.value?.smartPriceRecommendation
                val midDollars = recommendationBundle2?.midDollars
                // The shown maximum is 130% of the mid price, rounded up: a mid of 100 gives 130,
                // and a mid of 99 gives 128.7, shown as 129.
                PriceScreenState.SmartPriceScreenState(
                    startingMonthlyPrice = midDollars,
                    minimumSmartPrice = (userEnteredMinPrice?.toString() ?: "").removeSuffix(".0"),
                    maximumSmartPrice = midDollars?.let { ceil(it * 1.3).toInt().toString() },
                    minimumSmartPriceWarning = thresholdArguments,
                    onMinimumSmartPriceUpdated = DigitsToLqStateLambda(viewModel),
                    footerButtonInfo = ActionButtonData(text = stateLive.value ?: "", isSimplified = viewModel.canProceed(lqState), onClick = RetryLoadAction(viewModel)),
                    smartPriceBannerState = optOutLive.value ?: MeltaFenViewModel.MeltaFenState.Hidden,
                    useFixedPricingButtonData = ActionButtonData(text = res.getString(R.string.use_fixed_pricing), onClick = ClearSearchAction(viewModel)),
                    meltaFenRange = lqState.meltaFenRange
                )
            }
        }
        // Every branch ends here, so each build call assigns one complete state to combinedState.
        combinedState.value = built
    }
}
