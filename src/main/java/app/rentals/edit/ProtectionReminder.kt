/*
 * Renders a reminder paragraph whose trailing support email address can be tapped. The three
 * string resources are joined into one annotated string: part1 in the secondary title style, part2
 * in the base body style, and the email in link color inside a "protectionSupportEmail"
 * annotation. A ClickableText placed below an 8dp spacer maps each tap offset back to that
 * annotation. It calls onProtectionEmailClicked only when the tap lands on the email.
 */
package app.rentals.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.ui.theme.textSecondary
import app.ui.theme.linkText

@OptIn(ExperimentalTextApi::class)
@Composable
fun ProtectionReminder(onProtectionEmailClicked: () -> Unit) {
    val part1 = stringResource(id = R.string.protection_item_reminder_part1)
    val part2 = stringResource(id = R.string.protection_item_reminder_part2)
    val email = stringResource(id = R.string.protection_plan_help_email_address)
    val colors = MaterialTheme.colors

    val annotatedString = buildAnnotatedString {
        // The base style applies to the whole text, both as paragraph and as span style
        val baseStyle = Typography.bodyLarge.copy(
            color = AppColorPalette.textPrimary(colors)
        )
        // The paragraph style and span style pushed here stay open across all three appends. The
        // two pop calls at the end close them, so the number of pushes and pops must match.
        pushStyle(baseStyle.toParagraphStyle())
        pushStyle(baseStyle.toSpanStyle())
        withStyle(
            style = Typography.titleSmall.copy(
                color = AppColorPalette.textSecondary(colors)
            ).toSpanStyle()
        ) {
            append(part1)
        }
        append(part2)
        // The tag and the annotation hold the same value. The click handler below looks
        // annotations up only by this tag, so renaming it in one place alone stops the email from
        // responding to taps.
        withAnnotation(tag = "protectionSupportEmail", annotation = "protectionSupportEmail") {
            withStyle(
                style = Typography.bodyLarge.copy(
                    color = AppColorPalette.linkText(colors)
                ).toSpanStyle()
            ) {
                append(email)
            }
        }
        // Pops the span style first and then the paragraph style, in reverse push order.
        pop()
        pop()
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            modifier = Modifier.size(8.dp)
        )
        ClickableText(
            text = annotatedString,
            onClick = { position ->
                annotatedString.getStringAnnotations(
                    tag = "protectionSupportEmail",
                    start = position,
                    end = position
                ).firstOrNull()?.let {
                    onProtectionEmailClicked()
                }
            }
        )
    }
}
