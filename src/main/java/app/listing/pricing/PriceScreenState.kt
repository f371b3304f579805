/*
 * Describes four price screen variants: single-listing fixed and smart pricing, and multi-listing
 * versions that hold one block per listing. The sealed base exposes each variant's footer button.
 * It also exposes the variant's useMeltaFen or useFixedPricing button data as secondaryButtonData,
 * so callers can render both buttons without checking which variant they have.
 */
package app.listing.pricing

import meltafen.MeltaFenViewModel.MeltaFenState
import app.ui.theme.ActionButtonData

/**
 * footerButtonInfo is open, so each variant overrides it with its own constructor property.
 * secondaryButtonData is set here from the argument each variant passes up.
 */
sealed class PriceScreenState(
	open val footerButtonInfo: ActionButtonData,
	val secondaryButtonData: ActionButtonData,
) {

	data class FixedPriceScreenState(
		val recommendedPrice: Int?,
		val renterPays: String?,
		val loadingRenterPaymentPrice: Boolean,
		val enteredPrice: String,
		val suggestionText: String?,
		val onPriceUpdated: (String) -> Unit,

		val recommendedPriceClickAction: () -> Unit,
		override val footerButtonInfo: ActionButtonData,
		val useMeltaFenButtonData: ActionButtonData,
		val smartPriceBannerState: MeltaFenState,
	) : PriceScreenState(footerButtonInfo, useMeltaFenButtonData)

	data class SmartPriceScreenState(
		val startingMonthlyPrice: Int?,
		val minimumSmartPrice: String,
		val maximumSmartPrice: String?,
		val minimumSmartPriceWarning: String?,
		val onMinimumSmartPriceUpdated: (String) -> Unit,
		override val footerButtonInfo: ActionButtonData,
		val useFixedPricingButtonData: ActionButtonData,
		val smartPriceBannerState: MeltaFenState,
		val meltaFenRange: Boolean,
	) : PriceScreenState(footerButtonInfo, useFixedPricingButtonData)

	data class MultiSmartPriceScreenState(
		val blocks: List<SmartPriceSingleInfoBlock>,
		override val footerButtonInfo: ActionButtonData,
		val useFixedPricingButtonData: ActionButtonData,
		val smartPriceBannerState: MeltaFenState,
	) : PriceScreenState(footerButtonInfo, useFixedPricingButtonData)


	data class MultiFixedPriceScreenState(
		val blocks: List<FixedPriceSingleInfoBlock>,
		override val footerButtonInfo: ActionButtonData,
		val useMeltaFenButtonData: ActionButtonData,
		val smartPriceBannerState: MeltaFenState,
	) : PriceScreenState(footerButtonInfo, useMeltaFenButtonData)

	/**
	 * Holds one listing's fields inside MultiFixedPriceScreenState, like the single fixed state
	 * but without buttons, renter payment or banner.
	 */
	data class FixedPriceSingleInfoBlock(
		val listingName: String,
		val recommendedPrice: Int?,
		val enteredPrice: String,
		val suggestionText: String?,
		val onPriceUpdated: (String) -> Unit,
		val recommendedPriceClickAction: () -> Unit,
	)

	/**
	 * Per-listing counterpart of SmartPriceScreenState, without the maximum price, range flag,
	 * buttons or banner.
	 */
	data class SmartPriceSingleInfoBlock(
		val listingName: String,
		val startingMonthlyPrice: Int?,
		val minimumSmartPrice: String,
		val minimumSmartPriceWarning: String?,
		val onMinimumSmartPriceUpdated: (String) -> Unit,
	)
}
