/*
 * Turns a listing's saved questionnaire state into the preview screen model: one InfoRowData per
 * section, plus header labels and flags. build returns null when there is no listing. Each row
 * takes its text from Resources. An editable row gets an edit button whose click handler is a
 * navigation object wrapping the view model. Draft status drives most choices: drafts with several
 * spot types get plural titles and per-spot-type lists, and drafts lose the edit buttons for size,
 * address and space type.
 */
package com.gardarel.listings.questionnaire.preview

import android.content.res.Resources
import animation.FormatUtils
import com.gardarel.js.R
import app.listing.repository.LQState
import com.gardarel.models.ListingFeatureType
import app.ui.theme.ActionButtonData
import app.vehicle.PriceFormatFunction
import kotlin.math.max

/**
 * Holds the inputs for one build call: features supplies labels for the selected feature values,
 * and featureIds decides whether an "Items" restriction can be shown.
 */
class PreviewStateBuilder(
    private val resources: Resources,
    private val listing: LQState?,
    private val features: List<ListingFeatureType>,
    private val featureIds: Set<String>,
    private val vm: PreviewViewModel,
) {

    fun build(): PreviewViewModel.PreviewState? {
        // With no listing there is nothing to preview, so the whole state is null rather than a
        // partial model.
        val listing: LQState = listing ?: return null
        val availableFeatureOptions = features

        val photos = listing.photos
        // The photo count falls back to 0 when the photo list is null, so a listing without photos
        // still gets a quantity line formatted with "0".
        val photosValue = resources.getString(R.string.qty_colon_x, (photos?.size ?: 0).toString())
        val edit = resources.getString(R.string.edit)
        val editBtn = ActionButtonData(edit, onClick = PhotoHighlightScreenNavigation(vm))
        val title = resources.getString(R.string.photos)
        val attentionNote = resources.getString(R.string.double_check_photos)
        val photosSection = PreviewViewModel.PreviewState.InfoRowData(
            title = title,
            description = photosValue,
            attentionNote = attentionNote,
            editButtonData = editBtn,
            photos = photos,
        )

        val isDraft = listing.isDraftStorageType
        val spotTypeCount = if (listing.spotTypes != null) listing.spotTypes.size else 0
        // Plural mode holds only for drafts with more than one spot type; for example, a draft
        // with 3 spot types gets plural titles and a bracket companion built from "3".
        val pluralize = isDraft && spotTypeCount > 1

        val title2 = if (pluralize) R.string.prices else R.string.pricing
        val titleCompanion = if (pluralize) resources.getString(R.string.X_in_round_brackets, spotTypeCount.toString()) else null
        val isMeltaFen = listing.smartPriceEnabled

        // Three cases: a multi-spot-type draft lists one price per spot type; a single-spot-type
        // draft formats that spot type's cents; anything else uses listing-level dollar amounts.
        val price = when {
            pluralize -> {
                // Spot type prices are stored in cents and shown in whole dollars
                val prices2 = listing.spotTypes!!.map { spotType ->
                    when (isMeltaFen) {
                        // With smart pricing on, the result is the larger of the mid
                        // recommendation (already in dollars) and the minimum converted from cents
                        // and truncated; for example, mid 45 and minimum 5099 cents gives max(45,
                        // 50) = 50.
                        true -> max(spotType.priceRecommendationBundle.smartPriceRecommendation.midDollars, ((spotType.minimumSmartPriceCents ?: 0) / 100.0).toInt())
                        else -> ((spotType.fixedPriceCents ?: 0) / 100.0).toInt()
                    }
                }
                // joinToString's default ", " separator is used, so three spot types give three
                // formatted prices separated by commas.
                val pricesString = prices2.joinToString(
                    transform = PriceFormatFunction
                )
                if (isMeltaFen == true) {
                    resources.getString(R.string.X_auto_adjusted_with_smart_pricing, pricesString)
                } else {
                    pricesString
                }
            }
            isDraft && listing.spotTypes?.size == 1 -> {
                val spotType = listing.spotTypes!!.first()
                when (isMeltaFen) {
                    true -> {
                        // Here the comparison runs in cents: mid 45 becomes 4500, and against a
                        // minimum of 5099 the larger value, 5099, is what gets formatted as
                        // dollars.
                        val smartPriceCents = max(spotType.priceRecommendationBundle.smartPriceRecommendation.midDollars * 100, spotType.minimumSmartPriceCents ?: 0)
                        // A missing minimum counts as 0 both in the comparison above and in the
                        // "min" text.
                        val smartPriceSource = spotType.minimumSmartPriceCents ?: 0
                        val smartPriceMin = FormatUtils.formatCurrency(0, smartPriceSource / 100.0)
                        FormatUtils.formatCurrency(0, smartPriceCents / 100.0) + " " + resources.getString(R.string.smart_pricing_min_desc, smartPriceMin)
                    }
                    else -> FormatUtils.formatCurrency(0, (spotType.fixedPriceCents ?: 0) / 100.0)
                }
            }
            else -> {
                // Non-drafts, and drafts whose spot types are null or empty, show listing-level
                // dollar values instead of per-spot-type cents.
                val smartPriceSource = listing.minimumSmartPriceDollars
                val smartPriceMin = FormatUtils.formatCurrency(0, smartPriceSource)
                val monthlyPrice = FormatUtils.formatCurrency(0, listing.monthlyPriceDollars)
                when (isMeltaFen) {
                    true -> monthlyPrice + " " + resources.getString(R.string.smart_pricing_min_desc, smartPriceMin)
                    else -> monthlyPrice
                }
            }
        }

        // The pricing row always carries the smart pricing suggestion as its attention note,
        // whether or not smart pricing is already on.
        val pricingSection = run {
            val edit2 = resources.getString(R.string.edit)
            val smartHint = resources.getString(R.string.we_suggest_smart_pricing)
            PreviewViewModel.PreviewState.InfoRowData(
                title = resources.getString(title2),
                description = price,
                titleCompanion = titleCompanion,
                attentionNote = smartHint,
                editButtonData = ActionButtonData(edit2, onClick = PriceScreenNavigation(vm)),
            )
        }

        val descriptionSection = run {
            val title3 = resources.getString(R.string.description)
            val summary = listing.summary ?: ""
            val attentionNote2 = resources.getString(R.string.double_check_description)
            val edit3 = resources.getString(R.string.edit)
            PreviewViewModel.PreviewState.InfoRowData(
                title = title3,
                description = summary,
                attentionNote = attentionNote2,
                editButtonData = ActionButtonData(edit3, onClick = DescriptionScreenNavigation(vm)),
            )
        }

        val title4 = if (pluralize) R.string.sizes else R.string.size

        // In plural mode each spot type is labelled by SpotTypeLabelFormatter and the labels are
        // joined with commas.
        val sizeStr = if (pluralize) {
            listing.spotTypes!!.joinToString(
                transform = SpotTypeLabelFormatter(vm)
            )
        } else {
            // Outside plural mode a draft has at most one spot type, so lastOrNull yields that one
            // or null; null falls back to the listing's own width and length.
            val size = when (isDraft) {
                true -> listing.spotTypes?.lastOrNull()
                else -> null
            }
            val width = if (size != null) size.width else listing.width
            val length = if (size != null) size.length else listing.length
            // The area is length times width, so 10 by 20 gives 200. If either dimension is
            // missing, the description is empty.
            if (length != null && width != null) {
                // Height always comes from the listing, even when width and length come from the
                // spot type.
                if (listing.height == null) {
                    resources.getString(R.string.preview_size_desc, length, width, length * width)
                } else {
                    resources.getString(R.string.preview_size_desc_with_height, length, width, listing.height, length * width)
                }
            } else {
                ""
            }
        }
        val titleCompanion2 = if (pluralize) resources.getString(R.string.X_in_round_brackets, listing.spotTypes!!.size.toString()) else null
        val checkMeasurements = resources.getString(R.string.double_check_size)

        val sizeSection = run {
            // Drafts get no size edit button; instead a tooltip says the sizes were chosen when
            // the spots were laid out on the map.
            val sizeEditBtn = when (isDraft) {
                true -> null
                false -> ActionButtonData(
                    text = resources.getString(R.string.edit),
                    onClick = NavigateToSizeScreen(vm)
                )
            }
            val toolTip = when (isDraft) {
                true -> resources.getString(R.string.these_are_the_sizes_you_picked_when_you_laid_out_your_parking_spots_on_the_map)
                else -> null
            }
            val sizesText = resources.getString(title4)
            PreviewViewModel.PreviewState.InfoRowData(
                title = sizesText,
                description = sizeStr,
                titleCompanion = titleCompanion2,
                attentionNote = checkMeasurements,
                toolTipInfo = toolTip,
                editButtonData = sizeEditBtn,
            )
        }

        val address = listing.formatAddress ?: ""
        val addressSection = PreviewViewModel.PreviewState.InfoRowData(
            title = resources.getString(R.string.address),
            description = address,
            editButtonData = when (isDraft) {
                false -> ActionButtonData(resources.getString(R.string.edit), onClick = AddressScreenNavigation(vm))
                true -> null
            }
        )

        // Options are grouped by paramValue so that each selected value maps to the label of the
        // first matching option.
        val optionsByValue = availableFeatureOptions.groupBy { it.paramValue }
        // Selected values with no matching option are dropped silently, and null features give an
        // empty description.
        val selectedFeatures = listing.features?.mapNotNull { optionsByValue[it]?.first()?.label }?.joinToString(", ") ?: ""

        val featuresSection = PreviewViewModel.PreviewState.InfoRowData(
            title = resources.getString(R.string.features),
            description = selectedFeatures,
            editButtonData = ActionButtonData(resources.getString(R.string.edit), onClick = FeatureScreenNavigation(vm)),
        )

        // The restrictions row exists only when canStoreVehicle is exactly true; otherwise
        // extraRow is null.
        val restrictionsSection = if (listing.canStoreVehicle == true) {
            // Copying into a new ArrayList lets the "Items" removal below leave the listing's own
            // list untouched.
            val disallowedTypes = ArrayList(listing.disallowedVehicleTypes.orEmpty())
            // "Items" restrictions are hidden unless the can-store-items option is among the
            // feature ids.
            if (featureIds.contains("can_store_items_option").not()) {
                disallowedTypes.removeAll { it.key == "Items" }
            }

            // If nothing is left after filtering, the row shows the "none" string instead of an
            // empty description.
            val vehiclesString2 = if (disallowedTypes.isNotEmpty()) {
                disallowedTypes.joinToString(
                    ", ",
                    transform = VehicleOptionValueMapper
                )
            } else {
                resources.getString(R.string.none)
            }

            PreviewViewModel.PreviewState.InfoRowData(
                title = resources.getString(R.string.restrictions),
                description = vehiclesString2,
                editButtonData = ActionButtonData(resources.getString(R.string.edit), onClick = RestrictionsScreenNavigation(vm))
            )
        } else {
            null
        }

        val accessSection = run {
            // listOfNotNull drops a missing frequency or missing hours, but the appointment part
            // is always present; with both missing, only the appointment text remains, with no " /
            // " separators.
            val accessText = listOfNotNull(
                listing.accessFrequency,
                listing.accessHours,
                if (listing.appointmentRequired == true)
                    resources.getString(R.string.appointment_required_abbreviation)
                else
                    resources.getString(R.string.appointment_not_required_abbreviation),
            ).joinToString(" / ")
            PreviewViewModel.PreviewState.InfoRowData(
                title = resources.getString(R.string.access_to_your_space),
                description = accessText,
                editButtonData = ActionButtonData(resources.getString(R.string.edit), onClick = AccessScreenNavigation(vm))
            )
        }

        // When the storage type is "Other", the custom type name is shown instead, and a null
        // value becomes an empty string.
        val spaceTypeSection = PreviewViewModel.PreviewState.InfoRowData(
            title = resources.getString(R.string.spaceType),
            description = (if (listing.storageType == "Other") listing.otherStorageTypeName else listing.storageType) ?: "",
            editButtonData = when (isDraft) {
                true -> null
                false -> ActionButtonData(resources.getString(R.string.edit), onClick = NavigateToTypeScreen(vm))
            }
        )

        val discountSection = PreviewViewModel.PreviewState.InfoRowData(
            title = resources.getString(R.string.firstMonthDiscount),
            description = when (listing.firstMonthDiscount) {
                // Only an explicit true shows the offer text; false and null both show the
                // don't-offer text.
                true -> resources.getString(R.string.offer_discount)
                else -> resources.getString(R.string.dont_offer_discount)
            },
            editButtonData = ActionButtonData(
                text = resources.getString(R.string.edit),
                onClick = DiscountScreenNavigation(vm)
            )
        )

        // isEnabled is the opposite of isDraft, while isVisible equals it; only non-drafts get a
        // subtitle.
        val isEnabled = isDraft.not()
        val topLabel = if (isDraft) resources.getString(R.string.are_your_ready_to_submit) else resources.getString(R.string.edit_and_preview_you_listing_before_submitting_for_review)
        val bottomLabel = if (isDraft) null else resources.getString(R.string.take_a_look_at_your_listing_and_submit_it_to_our_team_for_review)

        return PreviewViewModel.PreviewState.ContentState(
            title = topLabel,
            subtitle = bottomLabel,
            photosRow = photosSection,
            descriptionRow = descriptionSection,
            priceRow = pricingSection,
            discountRow = discountSection,
            sizeRow = sizeSection,
            addressRow = addressSection,
            spaceTypeRow = spaceTypeSection,
            featuresRow = featuresSection,
            extraRow = restrictionsSection,
            accessRow = accessSection,
            isEnabled = isEnabled,
            isVisible = isDraft,
        )
    }

}
