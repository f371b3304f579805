/*
 * Builds the Compose screen where a user opts out of selling, sharing and targeted advertising of
 * their personal information. PrivacyChoicesScreen puts OptOutOptions inside a Scaffold whose
 * top-bar close icon calls closeActivity. OptOutOptions picks its middle block from the
 * OptOutStatus it receives: Loading shows a spinner, and the other listed states show the opt-out
 * button followed by an error or success row. The composables keep no opt-out state of their own
 * and report every user action through the callbacks they are given.
 */
package com.gardarel.profile.yourprivacychoices

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import com.gardarel.profile.yourprivacychoices.YourPrivacyChoicesViewModel.OptOutStatus
import app.ui.theme.ActionButtonData
import androidx.compose.ui.res.stringResource
import app.button.drawButtonData
import app.ui.theme.AppTypography
import com.gardarel.appresources.NeighborGreen
import theme.linkTextColor
import theme.text

/**
 * Row shown under the opt-out button only in the Error state, with a red-tinted icon and message
 * centred vertically and 4 dp apart.
 */
@Composable
public fun ErrorContent() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painter = painterResource(R.drawable.ic_close_circle), contentDescription = stringResource(R.string.error), tint = MaterialTheme.colors.error)
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = stringResource(R.string.something_went_wrong_please_contact_privacy_neighbor_com_to_opt_out), color = MaterialTheme.colors.text, style = AppTypography.bodyLarge)
    }
}

/**
 * Row shown under the opt-out button only in the OptedOut state, laid out like ErrorContent but
 * with a green check icon.
 */
@Composable
public fun SuccessContent() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painter = painterResource(R.drawable.ic_check_circle), contentDescription = stringResource(R.string.done), tint = NeighborGreen)
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = stringResource(R.string.you_ve_successfully_opted_out_of_sharing_your_personal_information), color = MaterialTheme.colors.text, style = AppTypography.bodyLarge)
    }
}

@Composable
public fun PrivacyChoicesScreen(
    state: YourPrivacyChoicesViewModel.OptOutStatus,
    optOutPressed: Function0<Unit>,
    showPrivacyPolicy: Function0<Unit>,
    closeActivity: Function0<Unit>
) {
    // The padding values from the Scaffold are passed on as the content modifier so the options
    // are not drawn under the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.your_privacy_choices)) },
                actions = {
                    IconButton(onClick = closeActivity) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                },
                backgroundColor = MaterialTheme.colors.surface
            )
        }
    ) { paddingValues ->
        OptOutOptions(state, optOutPressed, showPrivacyPolicy, Modifier.padding(paddingValues))
    }
}

@Composable
public fun OptOutOptions(
    optOutStatus: YourPrivacyChoicesViewModel.OptOutStatus,
    onOptOut: Function0<Unit>,
    onPrivacyPolicy: Function0<Unit>,
    modifier: Modifier
) {
    // Padding comes after fillMaxWidth, so the content is inset 16 dp inside the full width
    // instead of the padding being added outside it.
    val modifier2 = modifier.fillMaxWidth().padding(16.dp)
    Column(
        modifier = modifier2,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = stringResource(R.string.opt_out_of_selling_sharing_and_targeted_advertising), color = MaterialTheme.colors.text, style = AppTypography.headlineSmall)
        Text(text = stringResource(R.string.your_privacy_choices_description), color = MaterialTheme.colors.text, style = AppTypography.titleMedium)
        // Any status other than the four named here falls to the else branch and draws no status
        // block at all.
        when (optOutStatus) {
            OptOutStatus.Loading -> {
                CircularProgressIndicator()
            }
            OptOutStatus.NotOptedOut, OptOutStatus.OptedOut, OptOutStatus.Error -> {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The button is enabled only for NotOptedOut, so in the OptedOut and Error
                    // states it stays on screen but cannot be pressed.
                    drawButtonData(
                        ActionButtonData(
                            stringResource(R.string.i_want_to_opt_out),
                            isEnabled = optOutStatus == OptOutStatus.NotOptedOut,
                            onClick = onOptOut
                        ),
                        Modifier.fillMaxWidth()
                    )
                    if (optOutStatus == OptOutStatus.Error) {
                        ErrorContent()
                    } else if (optOutStatus == OptOutStatus.OptedOut) {
                        SuccessContent()
                    }
                }
            }
            else -> {}
        }
        // The text is a plain lead-in followed by a link-coloured part, and only that part is
        // covered by the "PrivacyPolicy" annotation.
        val annotatedText = buildAnnotatedString {
            append(stringResource(R.string.you_can_read_more_about_how_we_use_your_personal_information_in_our))
            withStyle(SpanStyle(color = MaterialTheme.colors.linkTextColor)) {
                // The tag marks the clickable privacy policy link
                pushStringAnnotation("PrivacyPolicy", "Privacy Policy")
                append(stringResource(R.string.tos_part4_privacy_policy))
                pop()
            }
        }
        val textStyle = AppTypography.titleMedium.copy(color = MaterialTheme.colors.text)
        // The handler is rebuilt only when the callback or the text changes. A tap's character
        // offset is checked against the annotation range. For example, with a 10-character
        // lead-in, offset 3 matches nothing and is ignored, while offset 12 falls inside the link
        // and calls onPrivacyPolicy.
        val onTextClick = remember(onPrivacyPolicy, annotatedText) {
            { offset: Int ->
                annotatedText.getStringAnnotations(tag = "PrivacyPolicy", start = offset, end = offset)
                    .firstOrNull()
                    ?.let { onPrivacyPolicy() }
                // The ?.let expression gives Unit?, so this explicit Unit makes the lambda an
                // (Int) -> Unit as the onClick parameter expects.
                Unit
            }
        }
        // ClickableText gives the handler the offset of the tapped character, and the handler uses
        // it to tell link taps from taps on the plain text.
        ClickableText(text = annotatedText, style = textStyle, onClick = onTextClick)
    }
}
