/*
 * Draws a sign-off form in Compose. SignatureSection shows a titled header whose close icon runs a
 * callback from the caller, and ContactForm places it above two prompts, a single-line initials
 * field and a submit button. ContactForm keeps the typed initials in its own remembered state. It
 * reports outward only through its two callbacks: onValueChange with the initials on submit, and
 * onDismiss on close or on a Done with invalid input.
 */
package app.checkout.di

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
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
import com.gardarel.js.R
import app.ui.theme.Typography
import theme.text as textPrimary
import theme.textSecondary
import app.compose3.VerticalSpacer
import app.button.drawButton as PrimaryButton

@Composable
public fun SignatureSection(onClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the title all the width the icon does not use, so the close button sits
        // at the row's end.
        Text(
            text = stringResource(R.string.signature),
            style = Typography.titleLarge,
            color = MaterialTheme.colors.textPrimary,
            modifier = Modifier.weight(1f),
        )
        IconButton(onClick = onClick) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}

@Composable
public fun ContactForm(
    onValueChange: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    Column(modifier = Modifier.padding(24.dp)) {
        // Held with remember, so the text survives recomposition but starts empty each time the
        // form enters composition; empty text keeps the submit button disabled.
        val (initials, setInitials) = remember { mutableStateOf("") }
        // Initials made only of whitespace do not count.
        val isValid = initials.trim().isNotBlank()
        val focusRequester = remember { FocusRequester() }
        SignatureSection(onClick = { onDismiss() })
        Text(
            text = stringResource(R.string.i_decline_to_provide_an_optional_alternative_contact_person),
            style = Typography.bodyLarge.copy(color = MaterialTheme.colors.textSecondary),
        )
        VerticalSpacer(20)
        Text(
            text = stringResource(R.string.please_type_your_initials),
            style = Typography.bodyLarge.copy(color = MaterialTheme.colors.textSecondary),
        )
        VerticalSpacer(8)
        TextField(
            value = initials,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = MaterialTheme.colors.surface,
                textColor = MaterialTheme.colors.onSurface,
            ),
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = {
                if (isValid) {
                    // The raw text goes out untrimmed, so "  AB " is submitted with its spaces.
                    // Characters capitalization only asks the keyboard for capitals and does not
                    // change lowercase letters already typed.
                    onValueChange(initials)
                } else {
                    // Pressing Done on blank input, such as "   ", closes the form instead of
                    // submitting it.
                    onDismiss()
                }
            }),
            onValueChange = { setInitials(it) },
            placeholder = { Text(text = stringResource(R.string.signature)) },
            singleLine = true,
        )
        // Keyed on Unit, this runs once when the form enters composition, after the TextField has
        // attached focusRequester, so the initials field gets focus without a tap.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        VerticalSpacer(12)
        // Submits through the same callback as a valid Done. It is disabled while isValid is
        // false, so it never passes blank initials.
        PrimaryButton(
            onClick = { onValueChange(initials) },
            text = stringResource(R.string.submit_reservation),
            modifier = Modifier.fillMaxWidth(),
            enabled = isValid,
        )
    }
}
