/*
 * Builds the body of the protection plan info dialog as one styled, clickable string.
 * InfoDialogBodyText appends three resource strings in gray body text, with a tagged blue span as
 * the middle part. It then passes the same builder to DeductibleInfo, which adds a deductible
 * section chosen by the kind of deductibleInfo in the screen state. A tap looks up the annotation
 * at the tapped character and calls the state's learn-more callback only when that character lies
 * in the tagged span.
 */
package com.gardarel.checkout.protectionplan

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.black
import com.gardarel.appresources.gray80
import com.gardarel.appresources.neighborBlue
import com.gardarel.checkout.R
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.DeductibleInfo.DollarBasedDeductible
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.DeductibleInfo.None
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.DeductibleInfo.PercentageBasedDeductible
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.DeductibleInfo.Static
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.ScreenState
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.SelectionOption
import com.gardarel.repositories.network.protection.Deductible

@OptIn(ExperimentalTextApi::class)
@Composable
internal fun InfoDialogBodyText(state: ScreenState) {
    val resourceSpan = NeighborTypography.body2.toParagraphStyle()
    // This gray style covers all appended text, including the deductible section, except where a
    // nested withStyle overrides the color.
    val spanStyle: SpanStyle = NeighborTypography.body2.toSpanStyle().copy(color = MaterialTheme.colors.gray80)
    val textStyle = NeighborTypography.body2.copy(color = MaterialTheme.colors.neighborBlue)
    val annotatedText = buildAnnotatedString {
        withStyle(resourceSpan) {
            withStyle(spanStyle) {
                append(stringResource(R.string.protection_plan_info_dialog_part1))
                // The tag here must match the tag passed to getStringAnnotations in onClick, or
                // taps on this span will do nothing.
                withAnnotation("protection policy", "protection policy") {
                    withStyle(textStyle.toSpanStyle()) {
                        append(stringResource(R.string.protection_plan_info_dialog_part2))
                    }
                }
                append(stringResource(R.string.protection_plan_info_dialog_part3))
                // The blank line separates the policy sentence from the deductible section, and it
                // is still appended when DeductibleInfo adds nothing.
                append("\n\n")
                // DeductibleInfo is a composable, so it is called inside the inline builder
                // lambda, where stringResource is available.
                DeductibleInfo(this, state)
            }
        }
    }

    ClickableText(
        text = annotatedText,
        onClick = { offset ->
            annotatedText.getStringAnnotations("protection policy", offset, offset)
                .firstOrNull()?.let {
                    state.onLearnMoreClickedFromInfoDialog()
                }
        }
    )
}

@Composable
private fun DeductibleInfo(
    annotatedStringBuilder: AnnotatedString.Builder,
    state: ScreenState
) {
    with (annotatedStringBuilder) {
        when (val deductibleInfo = state.protectionPlanInfoDialogData.deductibleInfo) {
            is DollarBasedDeductible -> {
                // The heading is drawn in black subhead2, overriding the outer gray color, and the
                // body sentence that follows keeps the gray style.
                withStyle(NeighborTypography.subhead2.copy(color = MaterialTheme.colors.black).toSpanStyle()) {
                    append(stringResource(R.string.protection_plan_info_dialog_part4))
                }
                // The deductible's value and exampleText fill the format arguments of the dollar
                // string, in that order.
                append(stringResource(
                        R.string.protection_plan_info_dialog_part5_dollar,
                        deductibleInfo.deductible.value,
                        deductibleInfo.deductible.exampleText
                    )
                )
            }
            is PercentageBasedDeductible -> {
                withStyle(NeighborTypography.subhead2.copy(color = MaterialTheme.colors.black).toSpanStyle()) {
                    append(stringResource(R.string.protection_plan_info_dialog_part4))
                }
                append(stringResource(R.string.protection_plan_info_dialog_part5_percentage, deductibleInfo.deductible.value, deductibleInfo.deductible.exampleText))
            }
            // No deductible section is added, so the text ends after the blank line.
            None -> {}
            Static -> {
                withStyle(NeighborTypography.subhead2.copy(color = MaterialTheme.colors.black).toSpanStyle()) {
                    append(stringResource(R.string.protection_plan_info_dialog_part4))
                }
                // The static variant uses the plain part5 string with no format arguments.
                append(stringResource(R.string.protection_plan_info_dialog_part5))
            }
        }
    }
}

@Composable
private fun SelectionItemList(list: List<SelectionOption>) {
    // Rows are emitted in list order, and an empty list renders nothing.
    list.forEach {
        SelectionOptionRow(it)
    }
}

private val deductible = Deductible("", "dollar", 50)
