/*
 * Turns the view model's current size input into the ordered list of screen rows for the size step
 * and publishes it to rows, replacing the previous list. The rows run in this order: title,
 * tape-measure tip, the length/width/height input row, a storage-type suggestion row and up to two
 * warning alerts. Each interactive row carries an action object wrapping the same view model, so
 * edits, suggestion taps and alert dismissals flow back into it.
 */
package app.listing.size

import com.gardarel.js.R
import com.gardarel.listings.questionnaire.size.DismissAreaWarningAction
import com.gardarel.listings.questionnaire.size.DismissMinSizeWarningAction
import com.gardarel.listings.questionnaire.size.HeightChangeAction
import com.gardarel.listings.questionnaire.size.LQSizeViewModel
import com.gardarel.listings.questionnaire.size.LengthChangeAction
import com.gardarel.listings.questionnaire.size.SizeScreenState
import com.gardarel.listings.questionnaire.size.WidthChangeAction
import kotlinx.coroutines.CoroutineScope
import listings.questionnaire.rows.BulletInfoModel

class BuildSizeItemsLambda(
    val viewModel: LQSizeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val localViewModel = viewModel

        // Get the current state of the size input
        val sizeInput = localViewModel.sizeInput.value
        // With no size input nothing is published, so rows keeps whatever list it held before.
        if (sizeInput != null) {
            // Elements are nullable so the optional suggestion row can be added in place and then
            // dropped by the final filterNotNull.
            val sizeItemsList = ArrayList<SizeScreenState?>()
            // Create the title of this page
            sizeItemsList.add(SizeScreenState.LQPageTitle())
            // Create the measuring tape info model
            val measuringTapeInfo = BulletInfoModel.BulletInfoData(
                bodyTextRes = R.string.use_a_tape_measure,
                titleIconRes = R.drawable.ic_tape_measure,
            )
            sizeItemsList.add(SizeScreenState.BulletInfo(measuringTapeInfo))

            // Create the user input row for length, width, and height.
            val length = sizeInput.length
            val width = sizeInput.width
            val height = sizeInput.height
            // Only length and width get an error message, built from the value and the localized
            // field name; height has none. The height field is hidden only when canStoreVehicle is
            // true or null and exposureParamValue is exactly "outdoor_uncovered", so
            // canStoreVehicle false always shows it.
            sizeItemsList.add(
                SizeScreenState.LQSizeInputRow(
                    length = length,
                    lengthError = localViewModel.getErrorMessage(
                        length,
                        localViewModel.resources.getString(R.string.listing_size_length)
                    ),
                    width = width,
                    widthError = localViewModel.getErrorMessage(
                        width,
                        localViewModel.resources.getString(R.string.listing_size_width)
                    ),
                    height = height,
                    onLengthUpdated = LengthChangeAction(localViewModel),
                    onWidthUpdated = WidthChangeAction(localViewModel),
                    onHeightUpdated = HeightChangeAction(localViewModel),
                    showHeightInput = sizeInput.canStoreVehicle == false ||
                            sizeInput.exposureParamValue != "outdoor_uncovered",
                )
            )

            // Create the size suggestion row
            val storageType = sizeInput.storageType
            // Storage type picks the preset list by exact, case-sensitive match; a null type
            // becomes an empty string and, like any unlisted type, yields no suggestions and so no
            // suggestion row.
            val suggestions = when (storageType.orEmpty()) {
                "Closet" -> localViewModel.ioDispatcher.smallLotSizes
                "Bedroom" -> localViewModel.ioDispatcher.compactMixSizes
                "Self Storage Unit" -> localViewModel.ioDispatcher.shortSpanSizes
                "Shed" -> localViewModel.ioDispatcher.narrowSizes
                "Attic" -> localViewModel.ioDispatcher.lowCapacitySizes
                "Garage" -> localViewModel.ioDispatcher.shortTwoCarSizes
                "Street Parking" -> localViewModel.ioDispatcher.wideSizes
                "Driveway" -> localViewModel.ioDispatcher.mixedCarSizes
                "Carport" -> localViewModel.ioDispatcher.oneAndTwoCarSizes
                "Parking Garage" -> localViewModel.ioDispatcher.regularSpotSizes
                "Parking Lot" -> localViewModel.ioDispatcher.regularSpaceSizes
                "Basement" -> localViewModel.ioDispatcher.midCapacitySizes
                "Warehouse" -> localViewModel.ioDispatcher.largeSizes
                "Shipping Container" -> localViewModel.ioDispatcher.tallSizes
                "Unpaved Lot" -> localViewModel.ioDispatcher.compactSpaceSizes
                "Other" -> localViewModel.ioDispatcher.extendedSizes
                else -> emptyList()
            }

            val currentWidth = sizeInput.width
            val currentLength = sizeInput.length

            // A suggestion matching the entered size (in either orientation) is disabled
            val shorterSide = if (currentLength != null && currentWidth != null) {
                // Sorting the sides makes the match orientation-free: length 10 and width 20 give
                // shorter 10 and longer 20, the same as length 20 and width 10.
                minOf(currentLength, currentWidth)
            } else {
                null
            }
            val longerSide = if (currentLength != null && currentWidth != null) {
                maxOf(currentLength, currentWidth)
            } else {
                null
            }

            // Read-only text puts a prime after each side and wraps the sides in parentheses after
            // a name, so name Small, maxSide 10 and minSide 5 give Small (10′ x 5′), or 10′ x 5′
            // with no name. An option stays enabled while either entered side is missing and is
            // disabled only when its minSide and maxSide equal the sorted entered sides.
            val sizeSuggestions = suggestions.map { sizeSuggestion ->
                SizeScreenState.SizeSuggestionOption(
                    text = if (localViewModel.isReadOnly) {
                        "${
                            sizeSuggestion.name?.let { "$it (" }.orEmpty()
                        }${
                            sizeSuggestion.maxSide
                        }\u2032 x ${
                            sizeSuggestion.minSide
                        }\u2032${
                            if (sizeSuggestion.name?.let { ")" }.isNullOrBlank()) "" else ")"
                        }"
                    } else {
                        // Editable text is compact, so the same suggestion reads Small, 10x5.
                        buildString {
                            sizeSuggestion.name?.let { append("$it, ") }
                            append(sizeSuggestion.maxSide)
                            append("x")
                            append(sizeSuggestion.minSide)
                        }
                    },
                    enabled = shorterSide == null
                            || longerSide == null
                            || sizeSuggestion.minSide != shorterSide
                            || sizeSuggestion.maxSide != longerSide,
                    sizeSuggestion = sizeSuggestion,
                    onClick = SizeOptionSelectedLambda(viewModel = localViewModel)
                )
            }

            // The row exists only when the storage type produced at least one suggestion.
            val sizeSuggestionsRow = if (sizeSuggestions.isNotEmpty()) {
                // "Other" gets a generic title; any other type is lowercased into the formatted
                // title, so Garage appears as garage.
                val title = if (storageType == "Other") {
                    localViewModel.resources.getString(R.string.common_sizes)
                } else {
                    localViewModel.resources.getString(R.string.common_x_sizes, storageType?.lowercase())
                }
                // Read-only mode shows only the first five suggestions with showCommonSizesV2
                // false; editable mode shows them all with it true.
                if (localViewModel.isReadOnly) {
                    SizeScreenState.SizeSuggestionsRow(
                        title = title,
                        sizeSuggestions = sizeSuggestions.take(5),
                        showCommonSizesV2 = !localViewModel.isReadOnly,
                    )
                } else {
                    SizeScreenState.SizeSuggestionsRow(
                        title = title,
                        sizeSuggestions = sizeSuggestions,
                        showCommonSizesV2 = !localViewModel.isReadOnly,
                    )
                }
            } else {
                null
            }
            // Adding a null row here is harmless because nulls are removed before publishing.
            sizeItemsList.add(sizeSuggestionsRow)

            // Create the alerts
            if (localViewModel.needsAreaWarning(
                    length = currentLength,
                    width = currentWidth,
                )
            ) {
                // Create and add the extra large space alert
                sizeItemsList.add(
                    SizeScreenState.ExtraLargeSpaceAlert(
                        onDismissClicked = DismissAreaWarningAction(localViewModel)
                    )
                )
            }
            // The area check is given possibly-null sides, while this check runs only when both
            // sides are set, since the alert it adds shows the two values; both alerts can appear
            // together, area alert first.
            if (currentLength != null && currentWidth != null &&
                localViewModel.needsMinSizeWarning(
                    length = currentLength,
                    width = currentWidth,
                )
            ) {
                sizeItemsList.add(
                    SizeScreenState.ExtraSmallVehicleSpaceAlert(
                        length = currentLength,
                        width = currentWidth,
                        onDismissClicked = DismissMinSizeWarningAction(localViewModel),
                    )
                )
            }

            // Update the rows with the new list
            localViewModel.rows.value = sizeItemsList.filterNotNull()
        }
    }
}
