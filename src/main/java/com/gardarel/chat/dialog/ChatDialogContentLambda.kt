/*
 * Composable callable that renders the pre-approval status of the outer card model's item.
 */
package com.gardarel.chat.dialog

import androidx.compose.runtime.Composable

internal class ChatDialogContentLambda(
    val outer: OtherListingCardModel,
) {
    @Composable
    operator fun invoke() {
        PreApprovalStatusContent(cardPreApprovalStatus = outer.item.cardPreApprovalStatus)
    }
}
