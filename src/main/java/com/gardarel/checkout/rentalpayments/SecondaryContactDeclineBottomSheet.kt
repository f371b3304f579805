/*
 * Presents a bottom sheet that collects a short initials text and hands it to the callback given
 * to the sheet. The sheet class only wraps the layout in the scaffold. It routes the layout's
 * input callback to its constructor callback and the layout's dismiss to the sheet's own dismiss.
 * The layout keeps the typed text in remembered state and recomputes on each recomposition whether
 * submitting is allowed. The header row offers the way to close.
 */
package com.gardarel.checkout.rentalpayments

import androidx.compose.runtime.Composable
import com.gardarel.utils.compose.ComposeBottomSheet
import designsystem.BottomSheetScaffold
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.gardarel.appresources.material2.components.PrimaryButton
import com.gardarel.appresources.material2.helpers.VerticalSpacer
import com.gardarel.checkout.R
import theme.BodyTextStyle
import theme.TitleTextStyle
import theme.bodyTextColor
import theme.titleTextColor

/**
 * The callback gets the text exactly as typed, untrimmed, and nothing here dismisses the sheet
 * after it runs.
 */
class SecondaryContactDeclineBottomSheet(
    val onSubmitReservationClicked: (referenceText: String) -> Unit
) : ComposeBottomSheet() {

    @Composable
    override fun Content() {
        BottomSheetScaffold(false) {
            SecondaryContactDeclineBottomSheetLayout(
                onInputChanged = onSubmitReservationClicked,
                onDismiss = ::dismiss
            )
        }
    }
}

@Composable
fun SecondaryContactDeclineBottomSheetLayout(
    onInputChanged: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    Column(modifier = Modifier.padding(24.dp)) {
        // remember keeps the text across recompositions, and it starts empty each time the layout
        // enters composition.
        val (initials, setInitials) =
            remember {
                mutableStateOf("")
            }
        // This is recomputed from the current text on every recomposition. For example, "  " trims
        // to empty and disables submitting, while " ab " enables it and is submitted with its
        // spaces.
        val isSubmitEnabled = initials.trim().isNotBlank()
        // Remembered so the same requester stays attached to the field, which the focus effect
        // below depends on.
        val initialsFieldFocusRequester =
            remember {
                FocusRequester()
            }
        SheetHeader(
            onClose = { onDismiss() },
        )

        Text(
            text = stringResource(id = R.string.cd_address_info_title),
            style = BodyTextStyle.copy(color = MaterialTheme.colors.bodyTextColor),
        )
        VerticalSpacer(20, null)
        Text(
            text = stringResource(id = R.string.cd_initials_description),
            style = BodyTextStyle.copy(color = MaterialTheme.colors.bodyTextColor),
        )
        VerticalSpacer(8, null)
        // The keyboard capitalizes characters and shows a Done key. Done submits when allowed and
        // otherwise closes the sheet, so on blank input it dismisses instead of doing nothing.
        OutlinedTextField(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .focusRequester(initialsFieldFocusRequester),
            value = initials,
            placeholder = {
                Text(text = stringResource(id = R.string.secondary_contact_initials_placeholder))
            },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters, imeAction = ImeAction.Done),
            keyboardActions =
                KeyboardActions(
                    onDone = {
                        if (isSubmitEnabled) {
                            onInputChanged(initials)
                        } else {
                            onDismiss()
                        }
                    },
                ),
            onValueChange = {
                setInitials(it)
            },
            singleLine = true,
            colors =
                TextFieldDefaults.outlinedTextFieldColors(
                    backgroundColor = MaterialTheme.colors.surface,
                    textColor = MaterialTheme.colors.onBackground,
                ),
        )
        // Focus the initials field as soon as the sheet is shown.
        LaunchedEffect(Unit) {
            // Keyed on Unit, so this runs once per entry into composition, not on every keystroke.
            initialsFieldFocusRequester.requestFocus()
        }
        VerticalSpacer(12, null)
        // This uses the same check as the Done key, so both paths submit under the same condition.
        PrimaryButton(
            onClick = { onInputChanged(initials) },
            text = stringResource(id = R.string.cd_decrypt_address),
            modifier = Modifier.fillMaxWidth(),
            enabled = isSubmitEnabled,
        )
    }
}

/**
 * The title's weight fills the width the close button leaves, keeping the button at the row's end.
 */
@Composable
fun SheetHeader(
    onClose: () -> Unit,
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.cd_make_payment_title),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.titleTextColor,
            style = TitleTextStyle,
        )
        // The layout passes a lambda here that forwards to its onDismiss.
        IconButton(
            onClick = onClose,
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
            )
        }
    }
}
