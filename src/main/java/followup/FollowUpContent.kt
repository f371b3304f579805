/*
 * Draws a scrollable form with only the account steps that the state supplies: role choice, phone
 * number and agreement to the terms. Each section appears only when its row is non-null, and every
 * input goes back through callbacks carried in the state. A form-level error, the finish button
 * and the contact-support link always follow.
 */
package followup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import contactsupport.ContactSupportComposables
import contactsupport.ScreenState

/** The steps the account still needs (role, phone number, the terms), the finish button and the support link. */
@Composable
fun FollowUpContent(state: ScreenState) {
    // The whole column scrolls, so the form stays reachable when the keyboard or a small screen
    // shortens the view.
    Column(Modifier.fillMaxSize().padding(horizontal = 24.dp).verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.complete_the_items_below_to_proceed), Modifier.padding(vertical = 16.dp), style = MaterialTheme.typography.h6)
        // Draws the role question only when a role selection row is present.
        state.roleSelection?.let { row ->
            Text(stringResource(R.string.what_do_you_want_to_do), style = MaterialTheme.typography.subtitle1)
            // The row and its radio button call the same callback with the option's tag object, so
            // tapping the label or the button selects the same option.
            row.roleOptions.forEach { option ->
                Row(Modifier.fillMaxWidth().clickable { option.onOptionClicked(option.tagObject) }, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = option.isSelected, onClick = { option.onOptionClicked(option.tagObject) })
                    Text(option.name)
                }
            }
        }
        state.phoneInputRow?.let { row ->
            Text(stringResource(R.string.whats_your_phone_number), style = MaterialTheme.typography.subtitle1)
            // The field shows whatever text the state holds, so each keystroke goes through
            // onPhoneUpdated and appears only once a new state comes back.
            OutlinedTextField(
                value = row.text,
                onValueChange = row.onPhoneUpdated,
                modifier = Modifier.fillMaxWidth(),
                label = ContactSupportComposables.phoneNumberComposable,
                leadingIcon = ContactSupportComposables.phoneIconComposable,
                isError = row.errorMessage != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            )
            // Any error message marks the field red and is shown under it.
            row.errorMessage?.let { Text(it, color = MaterialTheme.colors.error) }
            Text(stringResource(R.string.by_entering_a_number_more), style = MaterialTheme.typography.caption)
        }
        state.toSCheckRow?.let { row ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The new checked value is ignored; onCheckChanged is called, and the box shows
                // whatever isChecked the next state carries.
                Checkbox(checked = row.isChecked, onCheckedChange = { row.onCheckChanged() })
                Text(stringResource(R.string.i_agree_to_nbrs))
                // The terms and privacy links each open through their own row callback.
                Text(stringResource(R.string.terms_of_service), Modifier.clickable(onClick = row.onToSWebPageLinkClicked), color = MaterialTheme.colors.primary)
            }
            Row {
                // Leading whitespace is trimmed from the resource text.
                Text(stringResource(R.string.signup_disclaimer_part_3).trimStart())
                Text(stringResource(R.string.signup_disclaimer_part_4_privacy), Modifier.clickable(onClick = row.onPPWebPageLinkClicked), color = MaterialTheme.colors.primary)
            }
        }
        state.errorMessage?.let { Text(it, color = MaterialTheme.colors.error) }
        // The finish button's label, action and enabled flag all come from the state's button
        // data.
        Button(onClick = state.finishButtonData.onClick, Modifier.fillMaxWidth().padding(vertical = 16.dp), enabled = state.finishButtonData.isEnabled) {
            Text(state.finishButtonData.text)
        }
        // The support link is shown on every state, whichever sections are present.
        TextButton(onClick = state.onContactSupportClicked, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.contact_customer_support))
        }
    }
}
