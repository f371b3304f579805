/*
 * Turns the list of tab rows into Epoxy models, one per row in order, and routes their clicks to
 * the delegate. A null list builds no models.
 */
package com.gardarel.rentals.tab

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.js.R
import com.gardarel.utils.ui.epoxy.EmptyStateEpoxyModel
import com.gardarel.utils.ui.epoxy.SectionTitleEpoxyModel

internal class RentalsTabController(
    private val clickDelegate: RentalsTabClickDelegate
) : TypedEpoxyController<List<TabRow>>() {
    override fun buildModels(data: List<TabRow>?) {
        data?.forEach { row ->
            when (row) {
                is TabRow.ReservationRow -> {
                    val id = row.reservationId
                    // The reservation id is the model id, which keeps each reservation's model
                    // stable across rebuilds.
                    RentalRowEpoxyModel(row) { clickDelegate.onReservationClicked(it) }.id(id).addTo(this)
                }
                is TabRow.SectionRow -> {
                    val title = row.title
                    // The title doubles as the id, so two sections with the same title share an
                    // id.
                    SectionTitleEpoxyModel(title).id(title).addTo(this)
                }
                // A DividerRow shows the zero-state card, whose button opens browsing.
                TabRow.DividerRow -> {
                    EmptyStateEpoxyModel(R.string.rentals_zero_state_title, R.drawable.house_empty_state, R.string.find_space_button_text) {
                        clickDelegate.onBrowseClicked()
                    }.id("empty").addTo(this)
                }
                // A SpacerRow shows the same card with a sign-in button.
                TabRow.SpacerRow -> {
                    EmptyStateEpoxyModel(R.string.rentals_zero_state_title, R.drawable.house_empty_state, R.string.sign_in_create_account) {
                        clickDelegate.onSignInClicked()
                    }.id("loggedOut").addTo(this)
                }
                is TabRow.CollapsibleSectionRow -> {
                    // The prefix keeps this id apart from a plain section title id.
                    CollapsibleSectionHeader(row)
                        .id("collapsible${row.title}")
                        .addTo(this)
                }
            }
        }
    }
}
