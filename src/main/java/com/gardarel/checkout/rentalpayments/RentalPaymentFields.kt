/*
 * Renders an optional secondary contact block as Compose UI driven entirely by a
 * SecondaryContactFormState. SecondaryContactSection shows a heading and explanation, then either
 * an expand button or the full form, depending on the state's expanded flag. SecondaryContactForm
 * stacks the name and address sections, then adds a phone section or an "or"-separated email
 * section according to the state's uiMode. Every text field reads its value from the state and
 * sends each edit, and any autofill result, to that state's matching update handler, so what the
 * fields show comes from the state. The sections share one FocusManager, so the keyboard's Next
 * action steps focus downward and the ZIP field's Done action clears it.
 */
package com.gardarel.checkout.rentalpayments

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.button.drawButtonData as ButtonWithData
import com.gardarel.js.R
import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel.SecondaryContactFormState
import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel.StateUiMode
import androidx.compose.ui.res.stringResource as localizedString
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.foundation.interaction.collectIsPressedAsState
import com.gardarel.appresources.Black
import theme.bodyTextColor
import theme.bodyTextStyle
import theme.dividerTextColor
import theme.dividerTextStyle
import theme.headingTextColor
import theme.headingTextStyle
import theme.labelTextColor
import theme.labelTextStyle
import app.compose3.VerticalSpacer
import autofill.autofill

/**
 * Nothing is remembered locally here, so which branch shows depends only on the expanded flag read
 * during each composition.
 */
@Composable
fun SecondaryContactSection(secondaryContactFormState: SecondaryContactFormState) {
    // animateContentSize animates the column's height when the expand button is replaced by the
    // taller form, rather than letting it jump.
    Column(modifier = Modifier.fillMaxWidth().animateContentSize()) {
        Text(
            text = localizedString(R.string.secondary_alternative_contact_optional),
            style = headingTextStyle,
            color = MaterialTheme.colors.headingTextColor,
        )
        VerticalSpacer(8.dp)
        
        Text(
            text = localizedString(R.string.the_alternate_contact_is_a_person_to_whom_required_notices_may_be_sent),
            style = bodyTextStyle,
            color = MaterialTheme.colors.bodyTextColor,
        )

        if (secondaryContactFormState.expanded) {
            SecondaryContactForm(formState = secondaryContactFormState)
        } else {
            // The button's look and click behaviour come from expandButtonData. The -8dp x offset
            // draws it 8dp left of the column's start edge without changing the space it takes in
            // the layout.
            ButtonWithData(
                buttonData = secondaryContactFormState.expandButtonData,
                modifier = Modifier.offset(x = (-8).dp),
            )
        }
    }
}

/**
 * The FocusManager is read once here and handed to each section, so every field's keyboard action
 * moves focus through the same manager.
 */
@Composable
fun SecondaryContactForm(formState: SecondaryContactFormState) {
    val focusManager = LocalFocusManager.current
    Column(modifier = Modifier.fillMaxWidth()) {
        NameSection(formState = formState, focusManager = focusManager)
        AddressSection(formState = formState, focusManager = focusManager)
        // Hawaii adds a phone section and California adds the divider plus an email section.
        // Because uiMode holds one value, at most one of the two appears, and any other mode shows
        // only name and address.
        val uiMode = formState.uiMode
        if (uiMode == StateUiMode.Hawaii) {
            PhoneSection(formState = formState, focusManager = focusManager)
        }
        if (uiMode == StateUiMode.California) {
            OrDivider()
            EmailSection(formState = formState, focusManager = focusManager)
        }
    }
}

/**
 * Shows a label above a row of two fields. Each field gets weight(1f), so they split the width
 * left after the 8dp spacer equally: a 328dp row leaves 320dp, which gives 160dp to each field.
 */
@Composable
private fun NameSection(formState: SecondaryContactFormState, focusManager: FocusManager) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 12.dp),) {
        Text(
            text = localizedString(R.string.name),
            style = labelTextStyle,
            color = MaterialTheme.colors.labelTextColor,
        )
        VerticalSpacer(8.dp)
        Row(modifier = Modifier.fillMaxWidth()) {
            FirstNameField(
                formState = formState,
                focusManager = focusManager,
                modifier = Modifier.weight(1f),
            )
            Spacer(modifier = Modifier.width(8.dp))
            LastNameField(
                formState = formState,
                focusManager = focusManager,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * A controlled field that shows only formState.firstName, so typed text appears only once
 * onFirstNameUpdated changes that value and the field recomposes. Words capitalization starts each
 * word in upper case, and Next moves focus downward.
 */
@Composable
private fun FirstNameField(
    formState: SecondaryContactFormState,
    focusManager: FocusManager,
    modifier: Modifier,
) {
    val value = formState.firstName
    // Every field in this file builds the same background and Black text colour pair, so a colour
    // change has to be repeated in each one.
    val colors = TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = MaterialTheme.colors.background,
        textColor = MaterialTheme.colors.Black,
    )
    // onValueChange and the autofill onFill both call onFirstNameUpdated, so a value supplied by
    // PersonFirstName autofill follows the same update path as typing.
    OutlinedTextField(
        value = value,
        onValueChange = { formState.onFirstNameUpdated(it) },
        modifier = modifier.autofill(autofillTypes = listOf(AutofillType.PersonFirstName),
            onFill = { formState.onFirstNameUpdated(it) }),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        singleLine = true,
        colors = colors,
        placeholder = {
            Text(text = "First name")
        },
    )
}

/**
 * Mirrors FirstNameField, but reads lastName, reports through onLastNameUpdated and uses
 * PersonLastName as the autofill hint. fillMaxWidth is chained after the caller's weight modifier.
 */
@Composable
private fun LastNameField(
    formState: SecondaryContactFormState,
    focusManager: FocusManager,
    modifier: Modifier,
) {
    val value = formState.lastName
    val colors = TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = MaterialTheme.colors.background,
        textColor = MaterialTheme.colors.Black,
    )
    OutlinedTextField(
        value = value,
        onValueChange = { formState.onLastNameUpdated(it) },
        modifier = modifier.fillMaxWidth().autofill(autofillTypes = listOf(AutofillType.PersonLastName),
            onFill = { formState.onLastNameUpdated(it) }),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        singleLine = true,
        colors = colors,
        placeholder = {
            Text(text = "Last name")
        },
    )
}

/**
 * Stacks the street field, city field and state/ZIP row under an address label, with 8dp gaps
 * between them. The ZIP field at the end of this section carries the Done action.
 */
@Composable
private fun AddressSection(formState: SecondaryContactFormState, focusManager: FocusManager) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 12.dp),) {
        Text(
            text = localizedString(R.string.address),
            style = labelTextStyle,
            color = MaterialTheme.colors.labelTextColor,
        )
        Spacer(modifier = Modifier.height(8.dp))
        StreetField(formState = formState, focusManager = focusManager)
        Spacer(modifier = Modifier.height(8.dp))
        CityField(formState = formState, focusManager = focusManager)
        Spacer(modifier = Modifier.height(8.dp))
        StateAndZipRow(formState = formState, focusManager = focusManager)
    }
}

/**
 * Sends both typing and AddressStreet autofill to onAddressLineUpdated. It takes no modifier from
 * its caller, so it fills the section's full width.
 */
@Composable
private fun StreetField(
    formState: SecondaryContactFormState,
    focusManager: FocusManager,
) {
    val value = formState.addressLine
    val colors = TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = MaterialTheme.colors.background,
        textColor = MaterialTheme.colors.Black,
    )
    OutlinedTextField(
        value = value,
        onValueChange = { formState.onAddressLineUpdated(it) },
        modifier = Modifier.fillMaxWidth().autofill(autofillTypes = listOf(AutofillType.AddressStreet),
            onFill = { formState.onAddressLineUpdated(it) }),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        singleLine = true,
        colors = colors,
        placeholder = {
            Text(text = "Street address")
        },
    )
}

@Composable
private fun CityField(
    formState: SecondaryContactFormState,
    focusManager: FocusManager,
) {
    // city can be null in the state. A null city is shown as an empty field, and each edit sends
    // the new text to onCityUpdated.
    val value = formState.city ?: ""
    val colors = TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = MaterialTheme.colors.background,
        textColor = MaterialTheme.colors.Black,
    )
    OutlinedTextField(
        value = value,
        onValueChange = { formState.onCityUpdated(it) },
        modifier = Modifier.fillMaxWidth().autofill(autofillTypes = listOf(AutofillType.AddressLocality),
            onFill = { formState.onCityUpdated(it) }),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        singleLine = true,
        colors = colors,
        placeholder = {
            Text(text = "City")
        },
    )
}

/**
 * Composed only in Hawaii mode. It wraps the single phone field in a row under a phone label,
 * using the same 12dp vertical padding as the other sections.
 */
@Composable
private fun PhoneSection(formState: SecondaryContactFormState, focusManager: FocusManager) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 12.dp),) {
        Text(
            text = localizedString(R.string.phone),
            style = labelTextStyle,
            color = MaterialTheme.colors.labelTextColor,
        )
        VerticalSpacer(8.dp)
        Row(modifier = Modifier.fillMaxWidth()) {
            PhoneField(
                formState = formState,
                focusManager = focusManager,
            )
        }
    }
}

/**
 * Sends edits and PhoneNumber autofill to onPhoneNumberUpdated. Capitalization is off and
 * keyboardType is left at its default.
 */
@Composable
private fun PhoneField(
    formState: SecondaryContactFormState,
    focusManager: FocusManager,
) {
    val value = formState.phoneNumber
    val colors = TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = MaterialTheme.colors.background,
        textColor = MaterialTheme.colors.Black,
    )
    OutlinedTextField(
        value = value,
        onValueChange = { formState.onPhoneNumberUpdated(it) },
        modifier = Modifier.fillMaxWidth().autofill(autofillTypes = listOf(AutofillType.PhoneNumber),
            onFill = { formState.onPhoneNumberUpdated(it) }),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        singleLine = true,
        colors = colors,
        placeholder = {
            Text(text = "Phone number")
        },
    )
}

/**
 * Splits the width left after the 8dp spacer 55/45 by weight. For example, a 358dp row leaves
 * 350dp, which gives the state dropdown 192.5dp and the ZIP field 157.5dp.
 */
@Composable
private fun StateAndZipRow(formState: SecondaryContactFormState, focusManager: FocusManager) {
    Row(modifier = Modifier.fillMaxWidth()) {
        StateDropdownField(
            formState = formState,
            modifier = Modifier.weight(0.55f),
        )
        Spacer(modifier = Modifier.width(8.dp))
        ZipField(
            formState = formState,
            focusManager = focusManager,
            modifier = Modifier.weight(0.45f),
        )
    }
}

/**
 * A read-only field that displays the chosen state and opens a DropdownMenu built from
 * allStateOptions. The text can't be typed into, so the value changes only through onStateUpdated.
 * formState is nullable here: with null, the field is empty and the menu has no items.
 */
@Composable
private fun StateDropdownField(formState: SecondaryContactFormState?, modifier: Modifier) {
    Box(modifier = modifier) {
        // The open/closed flag lives in remembered local state, not in formState. It survives
        // recompositions of this field but is reset if the field leaves composition.
        var expanded by remember { mutableStateOf(false) }
        val icon = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown
        val interactionSource = remember { MutableInteractionSource() }
        // A null formState or state is displayed as an empty field, which lets the "State"
        // placeholder show.
        val stateValue = formState?.state ?: ""
        // Both the field, through this modifier, and the trailing icon toggle expanded. A tap on
        // either one opens a closed menu or closes an open one.
        val menuModifier = Modifier.fillMaxWidth().clickable { expanded = !expanded }
        val colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = MaterialTheme.colors.background,
            textColor = MaterialTheme.colors.Black,
        )

        OutlinedTextField(
            value = stateValue,
            onValueChange = {},
            modifier = menuModifier,
            readOnly = true,
            placeholder = {
                Text(text = "State")
            },
            trailingIcon = {
                Icon(
                    imageVector = icon,
                    contentDescription = "Open state dropdown",
                    modifier = Modifier.clickable { expanded = !expanded },
                )
            },
            singleLine = true,
            interactionSource = interactionSource,
            colors = colors,
        )

        // The read-only field opens the menu through its interaction source.
        if (interactionSource.collectIsPressedAsState().value) {
            // This line only ever sets expanded to true, so a press can open the menu but never
            // close it. Closing is left to an item click, a dismissal or the toggles.
            expanded = true
        }

        // onDismissRequest, for example a tap outside the menu, closes the menu without changing
        // the selected state.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // orEmpty turns a null formState or a null option list into an empty menu. Each item
            // sends its own label to onStateUpdated and then closes the menu, so the field shows
            // that label once the state holds it.
            formState?.allStateOptions.orEmpty().forEach { label ->
                DropdownMenuItem(
                    onClick = {
                        formState?.onStateUpdated?.invoke(label)
                        expanded = false
                    },
                ) {
                    Text(text = label)
                }
            }
        }
    }
}

/**
 * Uses a numeric keyboard with a Done action that clears focus, ending the Next chain that starts
 * at the name fields. Edits and PostalCode autofill both go to onZipCodeUpdated, and with a null
 * formState or handler they are dropped.
 */
@Composable
private fun ZipField(formState: SecondaryContactFormState?, focusManager: FocusManager, modifier: Modifier) {
    // A null formState or null zipCode is shown as an empty field.
    val zip = formState?.zipCode ?: ""
    val colors = TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = MaterialTheme.colors.background,
        textColor = MaterialTheme.colors.Black,
    )
    OutlinedTextField(
        value = zip,
        onValueChange = { formState?.onZipCodeUpdated?.invoke(it) },
        modifier = modifier.autofill(autofillTypes = listOf(AutofillType.PostalCode),
            onFill = { formState?.onZipCodeUpdated?.invoke(it) }),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        maxLines = 1,
        colors = colors,
        placeholder = {
            Text(text = "ZIP code")
        },
    )
}

/**
 * Composed only in California mode, after the "or" divider. It wraps the email field in a row
 * under an email label.
 */
@Composable
private fun EmailSection(formState: SecondaryContactFormState, focusManager: FocusManager) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 12.dp),) {
        Text(
            text = localizedString(R.string.email),
            style = labelTextStyle,
            color = MaterialTheme.colors.labelTextColor,
        )
        VerticalSpacer(8.dp)
        Row(modifier = Modifier.fillMaxWidth()) {
            EmailField(
                formState = formState,
                focusManager = focusManager,
            )
        }
    }
}

/**
 * Places the divider line and the "or" label on top of each other, both centred in the Box.
 */
@Composable
private fun OrDivider() {
    Box(
        modifier = Modifier.padding(vertical = 8.dp).fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Divider()
        // The label's background, painted in the theme background colour, covers the middle of the
        // line behind it. The 12dp horizontal padding widens that gap on both sides of the word.
        Text(
            text = localizedString(R.string.or),
            modifier = Modifier.background(MaterialTheme.colors.background).padding(horizontal = 12.dp),
            style = dividerTextStyle,
            color = MaterialTheme.colors.dividerTextColor,
        )
    }
}

/**
 * Sends edits and EmailAddress autofill to onEmailUpdated, with capitalization off. Like the other
 * fields, it displays only what formState.email holds.
 */
@Composable
private fun EmailField(
    formState: SecondaryContactFormState,
    focusManager: FocusManager,
) {
    val value = formState.email
    val colors = TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = MaterialTheme.colors.background,
        textColor = MaterialTheme.colors.Black,
    )
    OutlinedTextField(
        value = value,
        onValueChange = { formState.onEmailUpdated(it) },
        modifier = Modifier.fillMaxWidth().autofill(autofillTypes = listOf(AutofillType.EmailAddress),
            onFill = { formState.onEmailUpdated(it) }),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        singleLine = true,
        colors = colors,
        placeholder = {
            Text(text = "Email")
        },
    )
}
