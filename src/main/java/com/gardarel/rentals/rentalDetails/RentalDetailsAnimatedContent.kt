/*
 * Composable row content for a DMV item box: a 16-unit spacer followed by an ActionSheet showing
 * deleteButtonContent, whose dismissal calls the item's removeButtonAction.
 */
package com.gardarel.rentals.rentalDetails

import androidx.compose.animation.c_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import composables.deleteButtonContent
import sheets.ActionSheet
import spacing.Spacer

@Composable
fun RowScope.RentalDetailsAnimatedContent(item: EditVehicleInfoModel.DmvItemBox) {
    Spacer(16)
    ActionSheet(
        onDismiss = {
            item.removeButtonAction()
        },
        modifier = c_2.a(Modifier),
        content = deleteButtonContent
    )
    
}
