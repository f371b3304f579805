/*
 * Observes priceViewModel.combinedState as Compose state and draws QuestionnairePriceComposables
 * with the scaffold padding; nothing is drawn until that LiveData holds a non-null value.
 */
package com.gardarel.listings.questionnaire.price

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.livedata.observeAsState

@Composable
fun PriceContent(
    fragment: LQPriceFragment,
    padding:PaddingValues
) {
    val bundleState = fragment.priceViewModel.combinedState.observeAsState().value
    if (bundleState != null) {
        QuestionnairePriceComposables(state = bundleState, contentPadding = padding)
    }
}
