/*
 * Renders the extra rental-agreement consent row: a checkbox with an in-flight spinner, a sentence
 * whose agreement name is a tappable link, and an optional error line below it. Every tap goes to
 * the TosRequired status object, whose onHostToSCheckboxToggled and onToSLinkClicked callbacks do
 * the work, so this code keeps no state of its own. While inFlight is true, row and text taps stop
 * toggling, the checkbox receives !inFlight and a spinner fades in over it, but the link can still
 * be tapped.
 */
package com.gardarel.checkout.rentalpayments

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.gardarel.js.R
import app.ui.theme.Checkbox as AppCheckbox
import theme.CaptionTextStyle
import theme.textBody
import theme.textError
import theme.textLink
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import modifiers.conditional
import app.compose3.toDp

@OptIn(ExperimentalTextApi::class)
@Composable
fun AdditionalTosSection(additionalTosStatus: RentalPaymentsViewModel.AdditionalTosStatus.TosRequired) {
    Row(
        modifier = Modifier.conditional(!additionalTosStatus.inFlight) {
            val onClick = remember(additionalTosStatus) { TosCallbackAction(additionalTosStatus) }
            clickable(onClick = onClick)
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        TosCheckboxRow(tosStatus = additionalTosStatus)

        val textStyle = CaptionTextStyle
        val baseStyle = textStyle.copy(color = MaterialTheme.colors.textBody)
        val text = buildAnnotatedString {
            // The paragraph style and then the span style are pushed, so the two pop calls below
            // close them in reverse order. The prefix text takes the body colour.
            pushStyle(baseStyle.toParagraphStyle())
            pushStyle(baseStyle.toSpanStyle())
            append(stringResource(id = R.string.i_have_read_and_agreed_to_))
            val linkColor = MaterialTheme.colors.textLink
            val agreementText = stringResource(id = R.string.Xs_rental_agreement, additionalTosStatus.name)
            // The agreement name is tagged "ToS" with the link as its value, and the click handler
            // looks this tag up by offset. For example, a tap inside the name finds this range,
            // while a tap on the prefix finds none.
            withAnnotation(tag = "ToS", annotation = additionalTosStatus.link) {
                withStyle(textStyle.copy(color = linkColor).toSpanStyle()) {
                    append(agreementText)
                }
            }
            pop()
            pop()
        }

        HorizontalSpacer(12)

        Column {
            ClickableText(
                text = text,
                onClick = remember(text, additionalTosStatus) {
                    { offset: Int ->
                        // A tap on the agreement link opens it; any other tap toggles the checkbox
                        val annotation = text.getStringAnnotations(tag = "ToS", start = offset, end = offset).firstOrNull()
                        if (annotation != null) {
                            additionalTosStatus.onToSLinkClicked()
                        } else if (!additionalTosStatus.inFlight) {
                            additionalTosStatus.onHostToSCheckboxToggled()
                        }
                    }
                }
            )

            additionalTosStatus.errorMessage?.let { error ->
                VerticalSpacer(4)
                Text(
                    text = error,
                    color = MaterialTheme.colors.textError,
                    style = textStyle
                )
            }
        }
    }
}

@Composable
fun TosCheckboxRow(tosStatus: RentalPaymentsViewModel.AdditionalTosStatus.TosRequired) {
    // The 28 sp box is converted to dp so the checkbox scales with font size. The spinner, drawn
    // after the checkbox in the same box, stacks on top of it.
    Box(Modifier.size(28.sp.toDp())) {
        AppCheckbox(tosStatus.tosAccepted, Modifier.fillMaxSize(), !tosStatus.inFlight)

        AnimatedVisibility(
            visible = tosStatus.inFlight,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            CircularProgressIndicator()
        }
    }
}
