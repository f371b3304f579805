package com.gardarel.listings.questionnaire.quantity

import actionbutton.ActionButtonData
import com.gardarel.listings.R
import com.gardarel.repositories.network.listing.LQDataBundle

/**
 * The purpose of this function is to construct the state of [LQQuantityViewModel.QuantityScreenState] on the latest
 * state of [LQDataBundle].
 */
internal suspend fun LQQuantityViewModel.refreshScreenState() {
    // Any value other than an LQDataBundle posts nothing, leaving the previous screen state in
    // place. The field text is the first variation's quantity, or empty when there is no variation
    // or no quantity.
    when(val data = dataBundle.value) {
        // The state is only rebuilt when a data bundle is available
        is LQDataBundle -> {
            // Try fetching the current quantity. Always picks the first element of the variation list.
            val currentQuantity = data
                .stagedVariations
                .firstOrNull()
                ?.let { variation ->
                    variation.quantity?.toString()
                } ?: ""
            // Get body text string
            val bodyText = when {
                // Checks run in priority order and only the first match becomes the label; with no
                // match the label is null and hidden.
                !hasValidQuantity(data) -> resources.getString(R.string.lq_review_data_loading_error)
                hasReservedQuantity(data) -> {
                    // Try fetching reserved quantity
                    val variationReservedQuantity =
                        data.stagedVariations.firstOrNull()?.reservedQuantity ?: 0
                    // With no variation the reserved count formats as 0.
                    resources.getString(R.string.lq_quantity_data_loading_failed, variationReservedQuantity)
                }
                // The limit is formatted into the message as 100.
                exceedsQuantityLimit(data) -> resources.getString(R.string.lq_quantity_list_quantity_stepper_limit, 100)
                else -> null
            }
            // postValue lets this run off the main thread. If several refreshes post before
            // delivery, only the last state is seen.
            val title = resources.getString(R.string.lq_quantity_stepper_title)
            // Title of the action button
            val hostText = _hostText.value ?: ""
            // Get action button state
            val actionButtonState = ActionButtonData(
                buttonTitle = hostText,
                spinnerVisible = !hasReservedQuantity(data)
                        && !exceedsQuantityLimit(data)
                        && hasValidQuantity(dataBundle.value),
                callback = { onActionButtonClick() },
            )

            // Update the livedata
            _screenState.postValue(
                LQQuantityViewModel.QuantityScreenState(
                    // Update the screen header
                    screenTitle = title,
                    // Update the text of Quantity view
                    hostText = currentQuantity,
                    // Update screen description
                    quantityLabel = bodyText,
                    // Update the action button state
                    actionButtonData = actionButtonState,
                    onQuantityChange = { updateQuantity(it) },
                )
            )
        }
    }
}
