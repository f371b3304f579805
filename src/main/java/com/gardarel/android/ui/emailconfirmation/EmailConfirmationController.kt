/*
 * Turns a list of confirmation states into Epoxy models, and builds nothing when the data is null.
 * Each lambda forwards a row action to the click delegate.
 */
package com.gardarel.android.ui.emailconfirmation

import com.airbnb.epoxy.TypedEpoxyController

class EmailConfirmationController(
    private val clickDelegate: EmailConfirmationClickDelegate
) : TypedEpoxyController<List<EmailConfirmationState>>() {

    override fun buildModels(data: List<EmailConfirmationState>?) {
        data?.forEach { item ->
            when (item) {
                is EmailConfirmationState.DifferentAccountVerified -> {
                    // Every DifferentAccountVerified model gets the same id, "diffVerified", so
                    // Epoxy treats a new state of this kind as an update of the same row.
                    DifferentAccountVerifiedEpoxyModel(
                        item = item,
                        onContinueClick = { clickDelegate.onContinueAsLoggedInUserClicked() },
                        onEmailSubmit = { clickDelegate.onSwitchAccountClicked(it) },
                    ).id("diffVerified").addTo(this)
                }
            }
        }
    }
}
