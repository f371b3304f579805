/*
 * Builds a billing-address form in Compose from a nullable BillingAddressState: a street line, a
 * second address line, a city, and then a row with a state picker and a postal code field. Each
 * field reads its text from the state object and sends edits back through that object's optional
 * callbacks, so the fields keep no text of their own. A field shows new text only after the state
 * changes. When billing is null, every field shows an empty string and every edit is dropped.
 * Focus moves down on each Next key and is cleared on Done. Only the dropdown keeps local
 * remembered state, which records whether its menu is open.
 */
package app.address.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import autofill.autofill
import app.payment.billing.BillingAddressState

@Composable
fun AddressForm(
    billing: BillingAddressState?,
) {

    // Read once here and passed down, so every field moves focus through the same manager.
    val focusManager = LocalFocusManager.current

    val modifier = Modifier

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // Fields stack top to bottom with 4dp gaps, and the FocusDirection.Down moves in each
        // field follow this layout.
        StreetField(billing, focusManager)
        Spacer(modifier = modifier.height(4.dp))
        NameField(billing, focusManager)
        Spacer(modifier = modifier.height(4.dp))
        LocalityField(billing, focusManager)
        Spacer(modifier = modifier.height(4.dp))
        RegionAndPostalRow(billing, focusManager)
    }
}

@Composable
fun StreetField(
    billing: BillingAddressState?,
    focusManager: FocusManager,
) {

    // If the state or street1 is null, the field is empty.
    val street = billing?.street1 ?: ""
    val modifier = Modifier

    // Typing and autofill both go to the same onAddress1Updated handler. If billing or the handler
    // is null, the input is dropped and the field keeps showing the old value.
    OutlinedTextField(
        value = street,
        onValueChange = { billing?.onAddress1Updated?.invoke(it) },
        modifier = modifier
            .fillMaxWidth()
            .autofill(listOf(AutofillType.AddressStreet)) { billing?.onAddress1Updated?.invoke(it) },
        label = AddressFieldLabels.streetAddressLabel,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = { focusManager.moveFocus(FocusDirection.Down) }
        ),
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = MaterialTheme.colors.surface,
            textColor = MaterialTheme.colors.onSurface,
        )
    )

}

@Composable
fun NameField(
    billing: BillingAddressState?,
    focusManager: FocusManager,
) {

    // This field is bound to street2 and its handler, and it has no autofill type.
    val name = billing?.street2 ?: ""
    val modifier = Modifier


    OutlinedTextField(
        value = name,
        onValueChange = { billing?.onAddress2Updated?.invoke(it) },
        modifier = modifier.fillMaxWidth(),
        label = AddressFieldLabels.aptSuiteLabel,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = { focusManager.moveFocus(FocusDirection.Down) }
        ),
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = MaterialTheme.colors.surface,
            textColor = MaterialTheme.colors.onSurface,
        )
    )
}

@Composable
fun LocalityField(
    billing: BillingAddressState?,
    focusManager: FocusManager,
) {

    val city = billing?.city ?: ""
    val modifier = Modifier

    // Registers for AddressLocality autofill, and autofilled text takes the same path as typed
    // text through onCityUpdated.
    OutlinedTextField(
        value = city,
        onValueChange = { billing?.onCityUpdated?.invoke(it) },
        modifier = modifier
            .fillMaxWidth()
            .autofill(listOf(AutofillType.AddressLocality)) { billing?.onCityUpdated?.invoke(it) },
        label = AddressFieldLabels.cityLabel,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = { focusManager.moveFocus(FocusDirection.Down) }
        ),
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = MaterialTheme.colors.surface,
            textColor = MaterialTheme.colors.onSurface,
        )
    )
}

@Composable
fun RegionAndPostalRow(
    billing: BillingAddressState?,
    focusManager: FocusManager,
) {

    val modifier = Modifier

    // Both children take weight 1f, so they split the width left after the 8dp spacer equally: in
    // a 328dp row, each gets 160dp.
    Row(
        modifier = modifier.fillMaxWidth()
    ) {
        // No focus manager is passed, because the dropdown is read-only and sets no keyboard
        // action.
        StateDropdown(
            billing = billing,
        )
        Spacer(modifier = modifier.width(8.dp))
        PostalCodeField(
            billing = billing,
            focusManager = focusManager
        )
    }
}

@Composable
fun RowScope.StateDropdown(
    billing: BillingAddressState?,
) {
    val modifier = Modifier

    Box(
        modifier = modifier.weight(1.0f, fill = true),
    ) {
        // Held both as a state object, which ToggleExpandedAction can flip, and as a delegated var
        // for the lambdas here; both read and write the same value.
        val expandedState = remember { mutableStateOf(false) }
        var expanded by expandedState
        // The arrow points up while the menu is open.
        val icon = if (expanded) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown
        // Given to the text field so that its press state can be observed below.
        val interactionSource = remember { MutableInteractionSource() }
        val state = billing?.state ?: ""

        // onValueChange does nothing and readOnly is set, so the shown text changes only when
        // billing.state changes after a menu pick.
        OutlinedTextField(
            value = state,
            onValueChange = {},
            modifier = modifier
                .fillMaxWidth()
                .clickable { expanded = !expanded },
            readOnly = true,
            label = AddressFieldLabels.stateLabel,
            trailingIcon = {
                Icon(
                    imageVector = icon,
                    contentDescription = "Open state dropdown",
                    modifier = modifier.clickable(onClick = remember { ToggleExpandedAction(expandedState) })
                )
            },
            singleLine = true,
            interactionSource = interactionSource,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = MaterialTheme.colors.surface,
                textColor = MaterialTheme.colors.onSurface,
            )
        )
        // A press on the read-only field opens the menu
        if (interactionSource.collectIsPressedAsState().value) {
            // This runs during composition, so each recomposition forces expanded back to true for
            // as long as the press state stays true.
            expanded = true
        }
        // A tap outside the menu calls onDismissRequest, which closes the menu and leaves the
        // state value unchanged.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // When billing is null, the menu opens with no items.
            val stateSuggestions = billing?.allStateNames ?: emptyList()

            // Choosing an item always closes the menu. If onStateUpdated is null, the choice itself
            // is ignored.
            stateSuggestions.forEach { suggestion: String ->
                DropdownMenuItem(
                    onClick = {
                        billing?.onStateUpdated?.invoke(suggestion)
                        expanded = false
                    }
                ) {
                    Text(suggestion)
                }
            }
        }
    }
}

@Composable
fun RowScope.PostalCodeField(
    billing: BillingAddressState?,
    focusManager: FocusManager,
) {

    val postalCode = billing?.zipCode ?: ""
    val modifier = Modifier

    // Uses a number keyboard and Done, which clears focus and so ends editing. Unlike the other
    // text fields, it is not singleLine.
    OutlinedTextField(
        value = postalCode,
        onValueChange = { billing?.onZipCodeUpdated?.invoke(it) },
        modifier = modifier
            .weight(1.0f, fill = true)
            .autofill(listOf(AutofillType.PostalCode)) { billing?.onZipCodeUpdated?.invoke(it) },
        label = AddressFieldLabels.zipLabel,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() }
        ),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = MaterialTheme.colors.surface,
            textColor = MaterialTheme.colors.onSurface,
        )
    )
}
