package com.gardarel.rentals.rentalDetails

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.js.R
import app.rentals.edit.RentalDetailListener
import com.gardarel.utils.ui.epoxy.HorizontalDividerEpoxyModel

/**
 * Turns the view model's item list into one Epoxy model per item. Ids must stay unique within a
 * single build.
 */
class RentalDetailController(private val clickDelegate: RentalDetailListener) : TypedEpoxyController<List<RentalDetailsRow>>() {
    override fun buildModels(data: List<RentalDetailsRow>?) {
        // A null list builds nothing. The fixed ids assume at most one title, options, vehicle,
        // location and rating item per list. Details items are told apart by title, items by
        // hashCode, and dividers by position, so a divider's id changes when items above it move.
        data?.forEachIndexed { index, item ->
            add(
                when (item) {
                    is RentalDetailsRow.RentalTitle ->
                        RentalTitleEpoxyModel(item, clickDelegate).id("title")

                    is RentalDetailsRow.TitledRow ->
                        RentalDetailRowItemEpoxyModel(item).id("details${item.titleRes}")

                    is RentalDetailsRow.RentalAction ->
                        RentalOptionsEpoxyModel(item, clickDelegate).id("options")

                    is RentalDetailsRow.RentalStorageItems ->
                        RentalItemModel(item, clickDelegate).id("items${item.hashCode()}")

                    is RentalDetailsRow.RentalVehicleItems ->
                        RentalVehiclesEpoxyModel(item).id("vehicle")

                    is RentalDetailsRow.RentalLocation ->
                        RentalLocationModel(item, clickDelegate).id("location")

                    is RentalDetailsRow.Divider ->
                        HorizontalDividerEpoxyModel(
                            item.color,
                            null,
                            R.dimen.grid_4
                        ).id("divider$index")

                    is RentalDetailsRow.RatingInputRow ->
                        RentalRatingEpoxyModel(item).id("rating")
                }
            )
        }
    }
}
