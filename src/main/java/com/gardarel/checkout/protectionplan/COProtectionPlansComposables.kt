/*
 * Shows a confirmation prompt for declining protection, driven by a
 * COProtectionPlansPresenter.AreYouSureDialogData that supplies the callbacks and the minimum plan
 * quote. AreYouSureDialog hosts AreYouSureDialogContent in a platform Dialog. The content lays out
 * a title row with a close icon, a divider, the styled body text and two full-width buttons. The
 * body and the accept label both read the minimum plan's name, and the body also reads its monthly
 * price. No state is kept here: every user action goes straight to a callback on the data.
 */
package com.gardarel.checkout.protectionplan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.gardarel.appresources.NeighborPrimaryButton
import com.gardarel.appresources.NeighborSecondaryButton
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.black
import com.gardarel.appresources.gray20
import com.gardarel.appresources.gray80
import com.gardarel.appresources.red70
import com.gardarel.checkout.R
import com.gardarel.utils.formattedCurrency

/*
 * Part of the protection plan composables: the "are you sure" dialog, its
 * content card, and the body text that describes the consequences of declining.
 */

@Composable
private fun AreYouSureDialog(data: COProtectionPlansPresenter.AreYouSureDialogData) {
    // Tapping outside or pressing back calls dismissAction, which is separate from the close
    // icon's iconButtonClick, so the two exits can be handled differently.
    Dialog(onDismissRequest = data.dismissAction) {
        AreYouSureDialogContent(data)
    }
}

/**
 * Internal rather than private, so the card can be composed without the Dialog wrapper.
 */
@Composable
internal fun AreYouSureDialogContent(data: COProtectionPlansPresenter.AreYouSureDialogData) {
    Card(Modifier.fillMaxWidth()) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the title all spare width, which pushes the close icon to the
                // row's end.
                Text(
                    text = stringResource(R.string.are_you_sure),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colors.black,
                    style = NeighborTypography.subhead2
                )
                IconButton(onClick = data::iconButtonClick) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = stringResource(
                            id = R.string.close_protection_plan_detail
                        ),
                        tint = MaterialTheme.colors.black
                    )
                }
            }
            Divider(
                Modifier.padding(vertical = 12.dp),
                color = MaterialTheme.colors.gray20
            )
            AreYouSureDialogBodyText(data)
            Spacer(modifier = Modifier.height(12.dp))
            // The label fills the choose_X argument with the same plan name that the body text
            // emphasizes.
            NeighborPrimaryButton(
                buttonClick = data::acceptClick,
                text = stringResource(R.string.choose_X, data.minimumPlanQuote.name),
                modifier = Modifier.fillMaxWidth(),
                buttonTextStyle = NeighborTypography.subhead2
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Declining is the second, red-tinted button under the accept action.
            NeighborSecondaryButton(
                buttonClick = data::declineClick,
                text = stringResource(R.string.decline_protection),
                modifier = Modifier.fillMaxWidth(),
                buttonColor = MaterialTheme.colors.red70
            )
        }
    }
}

/**
 * Builds one annotated string so that styles can change mid-sentence while the whole text still
 * wraps as a single Text.
 */
@Composable
private fun AreYouSureDialogBodyText(data: COProtectionPlansPresenter.AreYouSureDialogData) {
    val annotatedInlineText = buildAnnotatedString {
        // This paragraph style stays open until the final pop, so every appended piece shares the
        // body2 paragraph settings.
        pushStyle(NeighborTypography.body2.toParagraphStyle())
        // This gray body2 span is the base style, and later pushes override it only inside their
        // own spans.
        pushStyle(
            NeighborTypography.body2
                .toSpanStyle()
                .copy(
                    color = MaterialTheme.colors.gray80
                )
        )
        append(stringResource(R.string.protection_plan_decline_consequences_part1))
        // Only part2 is set in subhead2; the pop right after it returns to the gray body2 span.
        pushStyle(NeighborTypography.subhead2.toSpanStyle())
        append(stringResource(R.string.protection_plan_decline_consequences_part2))
        pop()
        // Adds a blank line between the two groups of sentences while staying inside the same
        // paragraph style.
        append("\n\n")
        append(stringResource(R.string.protection_plan_decline_consequences_part3))
        // The color is set on the text style before it is turned into a span, so the plan name
        // renders as black subhead2 rather than gray.
        pushStyle(
            NeighborTypography.subhead2
                .copy(
                    color = MaterialTheme.colors.black
                )
                .toSpanStyle()
        )
        // The surrounding spaces keep the emphasized name apart from the text on either side.
        append(" ${data.minimumPlanQuote.name} ")
        pop()
        // Part5 is a format string that receives the monthly price as text from formattedCurrency.
        append(
            stringResource(
                R.string.protection_plan_decline_consequences_part5,
                data.minimumPlanQuote.monthlyPrice.formattedCurrency()
            )
        )
        // These pops close the gray span and then the paragraph style. With the two inner pops,
        // four pushes are matched by four pops.
        pop()
        pop()
    }
    Text(
        text = annotatedInlineText,
    )
}
