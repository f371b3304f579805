/*
 * Renders the preapproval status content taken from the given card model's item.
 */
package com.gardarel.chat.dialog

import androidx.compose.runtime.Composable

@Composable
fun DialogBodyLambda(myListingCardEpoxyModel: MyListingCardEpoxyModel) {
    PreApprovalStatusContent(myListingCardEpoxyModel.item.cardPreApprovalStatus)
}
