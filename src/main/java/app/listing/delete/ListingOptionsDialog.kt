/*
 * Shows a sheet asking whether to deactivate or delete the listings in event.variationIds. The
 * header, body and both buttons are worded by pluralStringResource using the number of ids. Each
 * button passes the same ids to its own event callback and then calls dismiss, while the header's
 * close button only dismisses.
 */
package app.listing.delete

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import button.Button
import app.button.SheetHeader
import app.button.drawButton
import app.listing.VariationsAction
import app.ui.theme.Typography
import app.ui.theme.bodyText
import app.ui.theme.removeButtonBackground
import app.ui.theme.secondaryButton
import com.gardarel.js.R

@Composable
fun showOptions(event: VariationsAction.PromptDeactivateOrDelete, dismiss: () -> Unit) {
    Column(
        modifier = Modifier.padding(24.dp)
    ) {
        SheetHeader(pluralStringResource(R.plurals.remove_listing_question_mark, event.variationIds.size), close = { dismiss() })

        Text(
            pluralStringResource(R.plurals.remove_listing_option_dialog_body, event.variationIds.size),
            style = Typography.titleMedium,
            color = MaterialTheme.colors.bodyText
        )

        Spacer(Modifier.height(16.dp))

        // Deactivate is drawn with Button in the secondary colour, above the full-width,
        // remove-coloured delete button.
        Button(
            onClick = {
                event.onDeactivateOptionClicked(event.variationIds)
                dismiss()
            },
            text = pluralStringResource(R.plurals.deactivate_listing, event.variationIds.size),
            textColor = MaterialTheme.colors.secondaryButton
        )

        Spacer(Modifier.height(12.dp))

        // Delete calls onDeleteOptionClicked directly and asks for no reason, unlike the
        // deactivation form, which needs one.
        drawButton(
            onClick = {
                event.onDeleteOptionClicked(event.variationIds)
                dismiss()
            },
            text = pluralStringResource(R.plurals.delete_listing, event.variationIds.size),
            modifier = Modifier.fillMaxWidth(),
            contentColor = MaterialTheme.colors.removeButtonBackground
        )
    }
}
