/*
 * Renders a terms-of-service consent row: a checkbox whose checked state comes only from `agreed`,
 * a spacer, and one sentence built from four localized parts, where the second and fourth parts
 * are tagged, link-colored spans. Taps on the row or on plain words call tosBoxClicked, while taps
 * inside a tagged span call tosLinkClicked or privacyPolicyLinkClicked instead. The composable
 * holds no state, so the caller must flip `agreed` itself.
 */
package app.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.gardarel.js.R
import androidx.compose.ui.res.stringResource
import app.ui.theme.Checkbox as AppCheckbox
import theme.bodyTextStyle as DefaultTextStyle
import theme.textLink
import theme.text as textPrimary
import app.compose3.HorizontalSpacer
import app.compose3.toDp

@OptIn(ExperimentalTextApi::class)
@Composable
fun TosAgreementSection(
    agreed: Boolean,
    tosBoxClicked: () -> Unit,
    tosLinkClicked: () -> Unit,
    privacyPolicyLinkClicked: () -> Unit,
    padding: TextUnit = 20.sp,
    textStyle: TextStyle = DefaultTextStyle,
) {
    // Localized text parts from resources
    val part1 = stringResource(R.string.tos_part1)
    val part2 = stringResource(R.string.tos_part2_terms_of_service)
    val part3 = stringResource(R.string.tos_part3)
    val part4 = stringResource(R.string.tos_part4_privacy_policy)

    // Colors for plain text and links
    val primary = MaterialTheme.colors.textPrimary
    // Color used for the two link spans; the other two parts use the primary text color.
    val fg200 = MaterialTheme.colors.textLink

    // Parts are appended in order, so character offsets run through part1 to part4 in sequence;
    // for example, if part1 has 10 characters and part2 has 16, offsets 10 to 25 fall inside the
    // TOS span.
    val annotatedText = buildAnnotatedString {
        withStyle(style = SpanStyle(color = primary)) { append(part1) }
        // The tag string must match the one queried in onClick; the annotation value itself is
        // never read.
        withAnnotation(tag = "TOS", annotation = "TOS") {
            withStyle(style = SpanStyle(color = fg200)) { append(part2) }
        }
        withStyle(style = SpanStyle(color = primary)) { append(part3) }
        // Matched by tag "PrivacyPolicy" in onClick; the value "Privacy Policy" is not read.
        withAnnotation(tag = "PrivacyPolicy", annotation = "Privacy Policy") {
            withStyle(style = SpanStyle(color = fg200)) { append(part4) }
        }
    }
    // This Row handles the checkbox, its own clickability, and layout.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { tosBoxClicked() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The TextUnit padding is converted to Dp so the checkbox is a square of that size, 20.sp
        // by default.
        Box(modifier = Modifier.size(padding.toDp())) {
            AppCheckbox(
                checked = agreed,
                modifier = Modifier.fillMaxSize(),
            )
        }
        // The gap after the checkbox equals the text style's font size.
        HorizontalSpacer(textStyle.fontSize.toDp())
        // onClick receives the tapped character offset; querying with start equal to end returns
        // only annotations that cover that single character.
        ClickableText(
            text = annotatedText,
            style = textStyle,
            onClick = { offset ->
                val spans = annotatedText.getStringAnnotations(tag = "TOS", start = offset, end = offset)
                if (spans.firstOrNull() != null) {
                    // The TOS span is checked first, and the privacy span only when no TOS
                    // annotation covers the offset.
                    tosLinkClicked()
                } else {
                    val pp = annotatedText.getStringAnnotations(tag = "PrivacyPolicy", start = offset, end = offset)
                    if (pp.firstOrNull() != null) {
                        privacyPolicyLinkClicked()
                    } else {
                        // Taps on untagged text fall through to the same toggle action as the row.
                        tosBoxClicked()
                    }
                }
            },
        )
    }
}
