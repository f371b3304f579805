/*
 * Renders the follow-up screen from a FollowUpScreenState: a scrolling column holds a title and up
 * to three optional sections, and a support notice with a contact link sits below it. Each
 * optional section is drawn only when its state in screenState is non-null, always in the order
 * options, phone number, buttons. The composables keep no state of their own. Phone input, typed
 * or autofilled, goes to the section's validateInput, and the field then shows whatever value that
 * state exposes.
 */
package contactsupport

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardarel.js.R
import app.selection.OptionItem
import app.ui.theme.ButtonTextStyle
import app.ui.theme.CaptionTextStyle
import app.ui.theme.HeadingTextStyle
import app.ui.theme.TitleTextStyle
import app.ui.theme.textError
import app.ui.theme.textPrimary
import app.ui.theme.textSecondary
import app.compose3.VerticalSpacer
import app.compose3.autofill
import app.button.FollowUpButtons
import app.button.LinkText
import app.button.NoticeText

/**
 * Splits the screen into a weighted scrolling area and a fixed footer, so the support section
 * stays visible however long the sections above it get.
 */
@Composable
public fun FollowUpContent(screenState: FollowUpScreenState) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp)
    ) {
        // weight(1f) gives this column only the height left after the footer is measured, and
        // verticalScroll scrolls within that bound. The vertical padding comes after the scroll
        // modifier, so it sits inside the scrolling content.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(vertical = 16.dp)
        ) {
            Text(
                text = stringResource(id = R.string.complete_the_items_below_to_proceed),
                color = MaterialTheme.colors.textPrimary,
                style = TitleTextStyle
            )
            Divider(Modifier.padding(vertical = 16.dp))
            // A null state skips its section entirely. For example, a state with only
            // phoneInputState set shows the title, the divider and the phone section, then the
            // footer.
            screenState.contactInfoState?.let { OptionsSection(it) }
            screenState.phoneInputState?.let { PhoneNumberSection(it) }
            screenState.buttonsState?.let { ButtonsSection(it) }
        }
        // Placed outside the scrolling column, so it is never scrolled away.
        ContactSupportSection(screenState)
    }
}

@Composable
public fun ContactSupportSection(screenState: FollowUpScreenState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        NoticeText(screenState.notice, Modifier.fillMaxWidth())
        VerticalSpacer(12.dp)
        LinkText(
            screenState.phoneLink,
            stringResource(id = R.string.contact_customer_support),
            Modifier.fillMaxWidth()
        )
    }
}

@Composable
public fun PhoneNumberSection(row: FollowUpSection.PhoneNumber) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.whats_your_phone_number),
            color = MaterialTheme.colors.textPrimary,
            style = HeadingTextStyle
        )
        VerticalSpacer(4.dp)
        // OutlinedTextField needs a non-null String, so a null buttonText shows as an empty field.
        val viewValue = row.buttonText ?: ""
        val viewError = row.error
        // The field is controlled: its value comes from row, so a keystroke appears only once
        // validateInput has changed what row.buttonText returns.
        OutlinedTextField(
            value = viewValue,
            onValueChange = { row.validateInput(it) },
            // Autofilled numbers go through the same handler as typed input
            modifier = Modifier
                .autofill(listOf(AutofillType.PhoneNumber)) { row.validateInput(it) }
                .fillMaxWidth(),
            label = { Text("Phone number") },
            leadingIcon = { Text("+1") },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = if (viewError) ImeAction.Done else ImeAction.None
            ),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = MaterialTheme.colors.l(),
                textColor = MaterialTheme.colors.g()
            )
        )
        VerticalSpacer(4.dp)
        // Shown while phoneError is non-null. The empty-string fallback inside keeps the Text
        // valid during the exit animation, when phoneError has already become null.
        AnimatedVisibility(visible = row.phoneError != null) {
            Text(
                text = row.phoneError ?: "",
                color = MaterialTheme.colors.textError,
                style = CaptionTextStyle
            )
            VerticalSpacer(4.dp)
        }
        Text(
            text = stringResource(id = R.string.by_entering_a_number_more),
            color = MaterialTheme.colors.textSecondary,
            style = CaptionTextStyle
        )
    }
}

@Composable
public fun OptionsSection(row: FollowUpSection.Options) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.what_do_you_want_to_do),
            color = MaterialTheme.colors.textPrimary,
            style = HeadingTextStyle
        )
        VerticalSpacer(8.dp)
        // Draws one OptionItem per entry, each followed by a 4dp spacer, so the list ends with a
        // trailing gap. An empty list leaves just the heading.
        row.options.forEach { option ->
            OptionItem(option, true)
            VerticalSpacer(4.dp)
        }
    }
}

@Composable
public fun ButtonsSection(row: FollowUpSection.Buttons) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
    ) {
        // Passes the enabled flag and the three click callbacks straight through; this section
        // adds only the padding around them.
        FollowUpButtons(
            row.enabled,
            row.onPrimaryClick,
            row.onSecondaryClick,
            row.onTertiaryClick,
            28.sp,
            ButtonTextStyle
        )
    }
}
