/*
 * Draws two bottom-sheet bodies for deleting listings: a plain confirmation that deletes the
 * prompt's variation IDs at once, and a reason picker that lists every RemovalReason as a
 * selectable row. The picker keeps the chosen reason and the typed text in remembered state. It
 * passes both down to ReasonRow, which reports taps and edits back through callbacks. Both bodies
 * call the event's onDeleteOptionClicked before dismiss, so the action fires even though the sheet
 * closes right after.
 */
package app.listing.delete

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.SheetHeader
import app.button.drawButton
import app.listing.VariationsAction
import app.listings.RemovalReason
import app.listings.RemovalReasons
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.ui.theme.textColor
import app.ui.theme.accent
import app.ui.theme.buttonContainer
import app.ui.theme.buttonContent
import app.ui.theme.cardColor
import app.ui.theme.inactive
import app.ui.theme.primaryText
import app.ui.theme.secondaryText
import app.ui.theme.textFieldBorder
import com.gardarel.js.R

/**
 * This confirmation-only overload deletes without asking for a reason. The button label is
 * pluralised by the number of variation IDs the event carries.
 */
@Composable
fun DeleteListingsDialog(
    event: VariationsAction.PromptDeleteConfirmation,
    dismiss: () -> Unit
) {
    Column(
        modifier = Modifier.padding(24.dp)
    ) {
        SheetHeader(
            titleText = stringResource(R.string.are_you_sure),
            close = { dismiss.invoke() }
        )
        Text(
            text = stringResource(R.string.deleted_listings_cannot_be_recovered),
            color = AppColorPalette.textColor(androidx.compose.material.MaterialTheme.colors),
            style = Typography.bodyLarge,
        )
        Spacer(Modifier.height(16.dp))
        drawButton(
            {
                // The event callback runs first, and dismiss closes the sheet only after that.
                event.onDeleteOptionClicked(event.variationIds)
                dismiss.invoke()
            },
            text = pluralStringResource(
                id = R.plurals.delete_listing,
                count = event.variationIds.size
            ),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * This overload is chosen when the event is a PromptDeletionReason. Deletion needs a selected
 * reason. If that reason requires custom text, it also needs at least five characters after
 * trimming.
 */
@Composable
fun DeleteListingsDialog(
    event: VariationsAction.PromptDeletionReason,
    dismiss: ()->Unit
) {
    Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(24.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        SheetHeader(stringResource(R.string.why_do_you_want_to_delete), close = dismiss)

        // The selection and the typed text survive recomposition through remember. The text is
        // kept when the user switches reasons, so it is still sent even if the final reason does
        // not require it.
        var reason: RemovalReason? by remember{ mutableStateOf(null) }
        var reasonText by remember{ mutableStateOf("") }

        Text(
            text = pluralStringResource(R.plurals.deleted_listings_cannot_be_recovered, event.variationIds.size),
            color = MaterialTheme.colorScheme.primaryText(),
            style = Typography.titleMedium
        )

        Spacer(Modifier.height(16.dp))

        // Each row gets the current selection and the shared text. Only the selected row whose
        // reason needs custom text shows the input field.
        RemovalReasons.all.forEach { removalReason ->
            ReasonRow(reason, removalReason, { reason = it }, reasonText, onCustomTextChanged = { reasonText = it })
            Spacer(Modifier.height(8.dp))
        }

        // The button is enabled only when a reason is chosen and, if that reason requires custom
        // text, the trimmed text has at least 5 characters. For example, "  abcd " trims to 4 and
        // stays disabled, while "abcde" enables the button. The let guard repeats the null check,
        // so a click does nothing while no reason is set.
        drawButton({ reason?.let { r -> event.onDeleteOptionClicked(event.variationIds, r.key, reasonText); dismiss() } }, stringResource(R.string.delete), Modifier.fillMaxWidth(), enabled = reason != null && (!(reason?.requireCustomText ?:false) || reasonText.trim().length >= 5), contentColor = MaterialTheme.colorScheme.buttonContainer())

    }
}

/**
 * Selection is compared by key, so two RemovalReason instances with the same key count as the same
 * choice.
 */
@Composable
fun ReasonRow(selectedReason: RemovalReason?, reason: RemovalReason, onSelected: (RemovalReason)->Unit, customText: String, onCustomTextChanged: (String)->Unit){

    val selected = selectedReason?.key == reason.key

    // When the selection changes, the border and label colours animate between accent and the
    // inactive or secondary colours.
    val borderColor by animateColorAsState(if(selected) MaterialTheme.colorScheme.accent() else MaterialTheme.colorScheme.inactive())
    val foreground by animateColorAsState(if(selected) MaterialTheme.colorScheme.accent() else MaterialTheme.colorScheme.secondaryText())

    Column(modifier = Modifier.animateContentSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // Clip comes before background and border so both follow the extraSmall shape. Clickable
        // comes before padding, so the whole padded row is the tap target.
        Row(modifier = Modifier.clip(MaterialTheme.shapes.extraSmall).background(MaterialTheme.colorScheme.cardColor()).border(1.5.dp, borderColor, MaterialTheme.shapes.extraSmall).clickable(onClick = { onSelected(reason) }).padding(horizontal = 20.dp, vertical = 16.dp).animateContentSize(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){

            Text(stringResource(reason.readableStringRes), modifier = Modifier.weight(1f), color = foreground, style = Typography.titleMedium)

        }

        // The text field appears only under the selected row that asks for custom text.
        // animateContentSize on the enclosing column animates the height change when it appears.
        if(selected && reason.requireCustomText){
            OutlinedTextField(value = customText, onValueChange = onCustomTextChanged, modifier = Modifier.fillMaxWidth(), label = {
                SecondaryReasonDialogs.reasonContent()
            }, placeholder = {
                SecondaryReasonDialogs.briefReasonContent()
            }, colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = MaterialTheme.colorScheme.textFieldBorder(), unfocusedContainerColor = MaterialTheme.colorScheme.cardColor()))
        }

    }

}
