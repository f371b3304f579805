/*
 * Compose UI for the protection plan info dialog, where a Dialog hosts a full-width Card whose
 * body comes from ProtectionPlanDialogContent. A paragraph with a link-styled part and a two-part
 * footer are available as separate composables. Dismissing the dialog reports false through the
 * show-state setter, so the caller owns whether it is visible.
 */
package app.links

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.window.Dialog
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.gardarel.js.R

@Composable
fun showProtectionPlanInfoDialog(setShowInfoDialog: (Boolean) -> Unit, protectionPlanInfoDialogData: ProtectionPlanInfoDialogData) {
    Dialog(
        onDismissRequest = { setShowInfoDialog(false) },
        content = {
            ProtectionPlanInfoSection(setShowInfoDialog, protectionPlanInfoDialogData)
        },
    )
}

/**
 * Builds one paragraph from three string resources, where only the middle part is link-colored and
 * tagged. Clicks go to a PlanSelectionHandler built from the text and the action.
 */
@Composable
fun ProtectionPlanInfoText(learnMoreClickAction: () -> Unit) {
    // This literal is both the tag and the annotation value of the clickable span, so any lookup
    // by tag must use it.
    val clickablePart1 = "protection policy"
    val clickablePart2 = stringResource(R.string.protection_plan_info_dialog_part2)
    val staticPart1 = stringResource(R.string.protection_plan_info_dialog_part1)
    val staticPart2 = stringResource(R.string.protection_plan_info_dialog_part3)

    val staticColor = AppColorPalette.textColor(MaterialTheme.colors)
    val clickableColor = AppColorPalette.linkColor(MaterialTheme.colors)
    val textStyle = Typography.titleMedium

    val text: AnnotatedString = buildAnnotatedString {
        withStyle(
            style = textStyle.toParagraphStyle(),
        ) {
            withStyle(style = textStyle.toSpanStyle().copy(color = staticColor)) {
                append(staticPart1)
                // Tags the clickable span so a click on it can be told apart from the rest of the text
                pushStringAnnotation(
                    tag = clickablePart1,
                    annotation = clickablePart1
                )
                withStyle(style = textStyle.copy(color = clickableColor).toSpanStyle()) {
                    append(clickablePart2)
                }
                // Ends the annotation so that it covers only clickablePart2 and not staticPart2.
                pop()
                append(staticPart2)
                // Two trailing line breaks leave a blank line below the paragraph.
                append("\n\n")
            }
        }
    }

    // Keyed on both inputs, so a new handler is made only when the action or the text changes.
    val siAction = remember(learnMoreClickAction, text) { PlanSelectionHandler(text, learnMoreClickAction) }
    ClickableText(
        text = text,
        onClick = siAction
    )
}

@Composable
fun ProtectionPlanInfoSection(
    onResult: (Boolean) -> Unit,
    protectionPlanInfoDialogData: ProtectionPlanInfoDialogData
) {
    Card(
        modifier = Modifier.fillMaxWidth()
    ) {
        ProtectionPlanDialogContent(
            protectionPlanInfoDialogData = protectionPlanInfoDialogData,
            onResult = onResult,
        )
    }
}

@Composable
fun ProtectionPlanInfoFooter(protectionPlanInfoDialogData: ProtectionPlanInfoDialogData) {
    Text(
        buildAnnotatedString {
            // Only part4 gets the large title style with the theme text color, while part5 keeps
            // the default style of Text.
            withStyle(style = Typography.titleLarge.copy(
                color = AppColorPalette.textColor(MaterialTheme.colors)
            ).toSpanStyle()) {
                append(stringResource(R.string.protection_plan_info_dialog_part4))
            }
            append(stringResource(R.string.protection_plan_info_dialog_part5))
        }
    )
}
