package app.listing.delete

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonPrimary
import app.button.SheetHeader
import app.listing.VariationsAction
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.gardarel.js.R

/**
 * Confirmation sheet for deleting the listings in event.variationIds; every path out ends in
 * dismiss.
 */
@Composable
fun DeleteListingsDialog(
    event: VariationsAction.PromptDeleteConfirmation,
    dismiss: () -> Unit
) {
    Column(
        modifier = Modifier.padding(24.dp)
    ) {
        // Closing from the header only dismisses, so nothing is deleted.
        SheetHeader(
            title = stringResource(R.string.are_you_sure),
            onCloseClick = { dismiss.invoke() }
        )
        Text(
            text = stringResource(R.string.deleted_listings_cannot_be_recovered),
            color = AppColorPalette.textColor(neutrals = MaterialTheme.colors),
            style = Typography.textM,
        )
        Spacer(Modifier.height(16.dp))
        ButtonPrimary(
            {
                // The ids are handed over before dismissing, so the delete request is sent even
                // though the sheet closes at once.
                event.onDeleteOptionClicked(event.variationIds)
                dismiss.invoke()
            },
            text = pluralStringResource(
                id = R.plurals.delete_listing,
                count = event.variationIds.size
            ),
            modifier = Modifier.fillMaxWidth(),
            colors = AppColorPalette.primaryButtonColors(neutrals = MaterialTheme.colors),
            secondaryColors = AppColorPalette.secondaryButtonColors(neutrals = MaterialTheme.colors),
        )
    }
}
