/*
 * Renders a scrollable form for choosing why listings are deactivated, with one tappable row per
 * entry in RemovalReasons.reasons and a confirm button. showDeactivateDialog keeps the selected
 * reason and the free text in remembered state and passes both values and their setters to
 * showReasonOption for every row. A row reports taps through onSelect. When a row is selected and
 * its reason requires custom text, it also edits the shared text.
 */
package app.listing.delete

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.button.SheetHeader
import app.button.drawButton
import app.listing.VariationsAction
import app.listings.RemovalReason
import app.listings.RemovalReasons
import app.ui.theme.Typography
import app.ui.theme.optionBorder
import app.ui.theme.optionText
import app.ui.theme.removeButtonBackground
import app.ui.theme.selectedOption
import app.listing.delete.ReasonDialogs
import com.gardarel.js.R

@Composable
fun showDeactivateDialog(event: VariationsAction.PromptDeactivationReason, dismiss: () -> Unit) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()).padding(24.dp)
    ) {
        SheetHeader(stringResource(R.string.why_do_you_want_to_deactivate), close = { dismiss() })

        // Stays null until a row is tapped, which keeps the confirm button disabled.
        val (selected, setSelected) = remember { mutableStateOf<RemovalReason?>(null) }

        // One text value is shared by all rows and is not cleared when the selection changes, so
        // text typed under one custom-text reason remains when another reason is picked.
        val (text, setText) = remember { mutableStateOf("") }

        Spacer(Modifier.height(16.dp))

        for (reason in RemovalReasons.reasons) {
            showReasonOption(selected, reason, setSelected, text, setText)

            Spacer(Modifier.height(8.dp))
        }

        // The enabled flag gates clicks, and selected?.let also makes a click a no-op while
        // nothing is selected.
        drawButton(
            onClick = {
                selected?.let {
                    // The text is sent whatever the chosen reason is, including a reason that
                    // shows no text field. Dismiss runs only after the callback.
                    event.onDeactivationOptionClicked(event.variationIds, it.key, text)
                    dismiss()
                }
            },
            text = pluralStringResource(
                R.plurals.deactivate_listing,
                event.variationIds.size
            ),
            modifier = Modifier
                .fillMaxWidth(),
            contentColor = MaterialTheme.colors.removeButtonBackground,
            // a reason that needs custom text is only accepted with at least 5 non-blank characters
            enabled = selected != null && (!selected.requireCustomText || text.trim().length >= 5)
        )
    }
}

@Composable
fun showReasonOption(selected: RemovalReason?, option: RemovalReason, onSelect: (RemovalReason) -> Unit, text: String, onTextChange: (String) -> Unit) {
    // Rows are matched by key, not identity, so a different RemovalReason instance with the same
    // key also shows as selected.
    val isSelected = selected?.key == option.key

    // Border and label colours animate between the selected and unselected palettes whenever the
    // selection moves.
    val borderColor by animateColorAsState(if (isSelected) MaterialTheme.colors.selectedOption else MaterialTheme.colors.optionBorder)

    val textColor by animateColorAsState(if (isSelected) MaterialTheme.colors.selectedOption else MaterialTheme.colors.optionText)

    // animateContentSize animates the height change as the text field below the row appears or
    // disappears.
    Column(modifier = Modifier.animateContentSize()) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .clip(MaterialTheme.shapes.small)
                .background(MaterialTheme.colors.surface)
                .border(1.5.dp, borderColor, MaterialTheme.shapes.small)
                .clickable { onSelect(option) }
                .padding(horizontal = 20.dp, vertical = 16.dp)
                .animateContentSize()
        ) {
            Text(
                stringResource(option.readableStringRes),
                modifier = Modifier
                    .weight(1f),
                style = Typography.titleMedium,
                color = textColor
            )
        }

        // The field appears only while this row is selected and its reason requires custom text.
        // Switching rows hides it, but the typed value is kept.
        if(isSelected && option.requireCustomText) {
            OutlinedTextField(
            value = text, onValueChange = { onTextChange(it) }, modifier = Modifier.fillMaxWidth(),
            label = ReasonDialogs.reasonContent,
            placeholder = ReasonDialogs.briefReasonContent,
            colors = TextFieldDefaults.outlinedTextFieldColors(backgroundColor = MaterialTheme.colors.surface, textColor = MaterialTheme.colors.onSurface),
        )
        }
    }

}
