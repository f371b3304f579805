package app.listing.delete

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.oblanex.StringResources
import app.button.Button
import app.button.SheetHeader
import app.button.drawButton
import app.listing.VariationsAction
import app.ui.theme.Typography
import app.ui.theme.bodyText
import app.ui.theme.removeButtonBackground
import app.ui.theme.removeButtonText
import app.ui.theme.secondaryButton
import com.gardarel.js.R

/**
 * Offers both deactivate and delete for the same variation ids. Every string is a plural keyed on
 * the id count, so the wording switches between one listing and several.
 */
@Composable
fun showOptions(event: VariationsAction.PromptDeactivateOrDelete, dismiss: () -> Unit) {
    Column(
        modifier = Modifier.padding(24.dp)
    ) {
        SheetHeader(StringResources.getQuantityString(R.plurals.remove_listing_question_mark, event.variationIds.size), onClick = { dismiss() })

        Text(
            StringResources.getQuantityString(R.plurals.remove_listing_option_dialog_body, event.variationIds.size),
            style = Typography.titleMedium,
            color = LocalColors.current.bodyText
        )

        Spacer(Modifier.height(16.dp))

        // The callback receives the ids before the sheet is dismissed, so the action is reported
        // even though the sheet then closes.
        Button(
            onClick = {
                event.onDeactivateOptionClicked(event.variationIds)
                dismiss()
            },
            text = StringResources.getQuantityString(R.plurals.deactivate_listing, event.variationIds.size),
            modifier = Modifier.fillMaxWidth(),
            color = LocalColors.current.secondaryButton
        )

        Spacer(Modifier.height(12.dp))

        // Same order as the deactivate button: report the ids first, then dismiss.
        drawButton(
            onClick = {
                event.onDeleteOptionClicked(event.variationIds)
                dismiss()
            },
            text = StringResources.getQuantityString(R.plurals.delete_listing, event.variationIds.size),
            modifier = Modifier.fillMaxWidth(),
            textColor = LocalColors.current.removeButtonText,
            backgroundColor = LocalColors.current.removeButtonBackground
        )
    }
}
