package com.gardarel.rentals.rentalDetails

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.js.R
import app.rentals.edit.RentalDetailListener

/**
 * Turns the view model's item list into one Epoxy model per item. Ids must stay unique within a
 * single build.
 */
class RentalDetailController(private val clickDelegate: RentalDetailListener) : TypedEpoxyController<List<RentalDetailItem>>() {
    override fun buildModels(data: List<RentalDetailItem>?) {
        // A null list builds nothing. The fixed ids assume at most one title, options, vehicle,
        // location and rating item per list. Details items are told apart by key, items by
        // hashCode, and dividers by position, so a divider's id changes when items above it move.
        data?.forEachIndexed { index, item ->
            add(
                when (item) {
                    is RentalDetailItem.TitleItem ->
                        TitleModel(item, clickDelegate).id("title")

                    is RentalDetailItem.DetailsItem ->
                        DetailsModel(item).id("details${item.key}")

                    is RentalDetailItem.OptionsItem ->
                        OptionsModel(item, clickDelegate).id("options")

                    is RentalDetailItem.ItemsItem ->
                        ItemsModel(item, clickDelegate).id("items${item.hashCode()}")

                    is RentalDetailItem.VehicleItem ->
                        VehicleModel(item).id("vehicle")

                    is RentalDetailItem.LocationItem ->
                        LocationModel(item, clickDelegate).id("location")

                    is RentalDetailItem.DividerItem ->
                        ui.epoxy.HorizontalDividerEpoxyModel(
                            item.color,
                            divider.DividerMargin(),
                            R.dimen.grid_4
                        ).id("divider$index")

                    is RentalDetailItem.RatingItem ->
                        RatingModel(item).id("rating")
                }
            )
        }
    }
}
