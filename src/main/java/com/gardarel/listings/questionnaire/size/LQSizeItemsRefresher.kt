/*
 * Turns the view model's current questionnaire state into the ordered rows of the size screen and
 * publishes them to sizeItems. One run reads lqState, isInitialized, resources and the
 * per-category item lists from the view model and formats the dimension labels. It then builds
 * rows in a fixed order: spacer, header, input row, an optional item group, an optional add row
 * and an optional range row. Optional rows that are skipped are either never added or added as
 * null and removed by filterNotNull before assignment.
 */
package com.gardarel.listings.questionnaire.size

import com.gardarel.chat.conversation.home.SizeItemClickHandler
import headers.HeaderContent

/**
 * Rebuilds the [LQSizeViewModel.sizeItems] list from the current LQ state,
 * space dimensions, and category-specific size items.
 */
internal class LQSizeItemsRefresher(
    private val viewModel: LQSizeViewModel,
) {
    suspend fun run() {
        // With no state the run ends before building anything, so sizeItems keeps its previous
        // list.
        val state = viewModel.lqState.value ?: return
        val newItems = buildList<SizeListItem?> {
            add(SizeListItem.SizeSpacer())
            // Header title string and illustration drawable
            add(SizeListItem.SizeHeader(HeaderContent.WithImage(2132086092, 2131231414)))

            val isInitialized = viewModel.isInitialized.value == true
            val context = viewModel.resources

            val length = state.length
            val lengthText = when {
                // && binds tighter than ||, so the formatted limit shows for any nonzero length or
                // at any time before initialization. Example: length 0 while initialized gives the
                // indeterminate text, but the same length before initialization gives
                // formatLimit(0, …).
                length != null && length != 0 || !isInitialized -> viewModel.formatLimit(
                    value = length,
                    format = context.getString(R.string.lq_size_limit_length),
                )
                else -> context.getString(R.string.lq_size_indeterminate)
            }

            val width = state.width
            val widthText = when {
                // Same rule as for length, applied to width.
                width != null && width != 0 || !isInitialized -> viewModel.formatLimit(
                    value = width,
                    format = context.getString(R.string.lq_size_limit_width),
                )
                else -> context.getString(R.string.lq_size_indeterminate)
            }

            val category = state.category
            // isCovered must be explicitly false, since null does not count. A category in
            // COVERED_CATEGORIES with spaceType outdoor_uncovered also qualifies, and such a space
            // gets a disabled input row.
            val isUncoveredOutdoor =
                category in SizeConstants.COVERED_CATEGORIES &&
                    (state.isCovered == false || state.spaceType == "outdoor_uncovered")
            val isInputEnabled = !isUncoveredOutdoor

            val height = state.height
            // heightText is non-null in just one case: height is null or 0, the screen is
            // initialized and the space is uncovered outdoor. A nonzero height always leaves it
            // null.
            val heightText = if (height != null && height != 0) {
                null
            } else if (isInitialized && isUncoveredOutdoor) {
                context.getString(R.string.lq_size_indeterminate)
            } else {
                null
            }

            add(
                SizeListItem.SizeInputRow(
                    lengthFeet = length,
                    lengthText = lengthText,
                    widthFeet = width,
                    widthText = widthText,
                    heightFeet = height,
                    heightText = heightText,
                    enabled = isInputEnabled,
                    onLengthChanged = SizeAddClickHandler(viewModel, 0),
                    onWidthChanged = SizeRemoveClickHandler(viewModel),
                    onHeightChanged = SizeSelectClickHandler(viewModel, 0),
                    addButtonEnabled = state.isCovered == false || state.spaceType != "outdoor_uncovered",
                ),
            )

            // A null category becomes an empty string and falls to else. Matching is exact and
            // case-sensitive, and any unmatched name yields no item rows.
            val itemList = when (category.orEmpty()) {
                "Carport" -> viewModel.categoryItems.carport.value
                "Basement" -> viewModel.categoryItems.basement.value
                "Unpaved Lot" -> viewModel.categoryItems.unpavedLot.value
                "Driveway" -> viewModel.categoryItems.driveway.value
                "Parking Lot" -> viewModel.categoryItems.parkingLot.value
                "Shed" -> viewModel.categoryItems.shed.value
                "Warehouse" -> viewModel.categoryItems.warehouse.value
                "Attic" -> viewModel.categoryItems.attic.value
                "Other" -> viewModel.categoryItems.other.value
                "Shipping Container" -> viewModel.categoryItems.shippingContainer.value
                "Self Storage Unit" -> viewModel.categoryItems.selfStorageUnit.value
                "Street Parking" -> viewModel.categoryItems.streetParking.value
                "Bedroom" -> viewModel.categoryItems.bedroom.value
                "Parking Garage" -> viewModel.categoryItems.parkingGarage.value
                "Closet" -> viewModel.categoryItems.closet.value
                "Garage" -> viewModel.categoryItems.garage.value
                else -> emptyList()
            }

            // The shorter side becomes spaceLength and the longer side spaceWidth. Example: length
            // 20 and width 10 give 10 and 20. Both stay null unless both dimensions are known.
            val spaceLength = if (length != null && width != null) minOf(length, width) else null
            val spaceWidth = if (length != null && width != null) maxOf(length, width) else null

            val rows = buildList {
                // A row is disabled only when its widthFeet equals the shorter side and its
                // lengthFeet equals the longer side. Example: for a 20 by 10 space, an item with
                // width 10 and length 20 is disabled, but one with width 20 and length 10 is not.
                itemList.forEach { item ->
                    add(
                        SizeListItem.SizeItemRow(
                            text = "${item.label?.let { "$it (" } ?: ""}${item.lengthFeet.value}′ x ${item.widthFeet.value}′${if (item.label != null) ")" else ""}",
                            enabled = spaceLength == null || spaceWidth == null ||
                                item.widthFeet.value != spaceLength ||
                                item.lengthFeet.value != spaceWidth,
                            item = item,
                            onClick = SizeItemClickHandler(viewModel, 2),
                        ),
                    )
                }
            }

            // The group shows at most the first five rows. No rows adds null, which filterNotNull
            // drops.
            if (rows.isNotEmpty()) {
                // Rows exist only for a matched category, so category is non-null here and is
                // lowercased into the heading.
                val categoryLabel = if (category == "Other") {
                    context.getString(R.string.lq_size_list_heading_other)
                } else {
                    context.getString(R.string.lq_size_list_heading_item, category?.lowercase())
                }
                add(SizeListItem.SizeItemGroup(categoryLabel, rows.take(5)))
            } else {
                add(null)
            }

            if (viewModel.canAddItems(length, width)) {
                add(SizeListItem.SizeAddRow(com.braze.ui.i_2(viewModel, 3)))
            }

            // Both dimensions must be known before showRangeRow is consulted.
            if (length != null && width != null && viewModel.showRangeRow(length, width)) {
                add(SizeListItem.SizeRangeRow(length, width, com.braze.ui.k_2(viewModel, 3)))
            }
        }.filterNotNull()
        // The list is assigned once after it is fully built, never row by row.
        viewModel.sizeItems.value = newItems
    }
}
