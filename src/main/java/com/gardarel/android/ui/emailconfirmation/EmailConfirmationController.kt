package com.gardarel.android.ui.emailconfirmation

import com.airbnb.epoxy.TypedEpoxyController
import handlers.ClickDelegate

class EmailConfirmationController(
    private val clickDelegate: ClickDelegate
) : TypedEpoxyController<List<EmailConfirmationState>>() {

    /**
     * Null data builds no rows. Each state in the list adds one model.
     */
    override fun buildModels(data: List<EmailConfirmationState>?) {
        data?.forEach { item ->
            when (item) {
                is EmailConfirmationState.DifferentAccountVerified -> {
                    DifferentAccountVerifiedEpoxyModel(
                        item = item,
                        onContinueClick = { clickDelegate.onContinueClick() },
                        onEmailSubmit = { clickDelegate.onEmailSubmit(it) },
                    ).id("diffVerified").addTo(this)
                }
            }
        }
    }
}
