/*
 * Rebuilds this questionnaire screen's list from the current listing state, but only when a state
 * is present. The list is a quantity header, four illustrated rows, an extra row only for indoor
 * spaces, and a final button that opens the photo picker.
 */
package com.gardarel.listings.questionnaire.obvaRio

import illustrations.IllustratedText
import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.refreshItems(viewModel: LQObvaRioViewModel) {
    viewModel.listingState.value?.let {
        val items = listOf(
            LQObvaRioListItem.QuantityScreenState(),
            // Each row pairs a string resource id with a drawable resource id.
            *mutableListOf(
                LQObvaRioListItem.Item(IllustratedText.Content(2132083087, 2131231194)),
                LQObvaRioListItem.Item(IllustratedText.Content(2132083928, 2131231303)),
                LQObvaRioListItem.Item(IllustratedText.Content(2132083894, 2131231170)),
                LQObvaRioListItem.Item(IllustratedText.Content(2132084234, 2131231258)),
            ).apply {
                // The extra row is added to the mutable list before the list is spread, so it
                // comes just before the button.
                if (it.spaceType == "indoor") {
                    add(LQObvaRioListItem.Item(IllustratedText.Content(2132085867, 2131231179)))
                }
            }.toTypedArray(),
            LQObvaRioListItem.Button { viewModel.launchPhotoPicker() },
        )
        viewModel.items.value = items
    }
}
