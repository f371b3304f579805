/*
 * Renders the checkout's protection plan choices as Compose cards. SelectionOptionRow reads a
 * presenter-supplied SelectionOption, chooses colors from its isSelected flag and passes the
 * header line to SelectionOptionTitle. A tap only calls the option's own click action, so
 * selection state lives outside and the card just redraws from it. The plan quote supplies the
 * name, subtitle, limit, price and deductible shown.
 */
package com.gardarel.checkout.protectionplan

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.blue60
import com.gardarel.appresources.gray10
import com.gardarel.appresources.gray90
import com.gardarel.appresources.orange60
import com.gardarel.checkout.R
import com.gardarel.repositories.network.protection.Deductible
import com.gardarel.utils.formattedCurrency

// Draws one selectable protection plan option; the plan details and the attention note
// are only shown while the option is selected.
@Composable
private fun SelectionOptionRow(option: COProtectionPlansPresenter.SelectionOption) {
    // Selected options use blue60 for border and text; unselected ones get a light gray10 border
    // but darker gray90 text.
    val contentBackgroundColor =
        if (option.isSelected) MaterialTheme.colors.blue60 else MaterialTheme.colors.gray10
    val contentColor =
        if (option.isSelected) MaterialTheme.colors.blue60 else MaterialTheme.colors.gray90
    val selectionOptionBorderWidth = 1.5.dp

    // Shadow comes before clip with clip = false so it falls outside the rounded shape;
    // animateContentSize animates the height change when the detail rows appear on selection.
    Column(
        Modifier
            .shadow(4.dp, MaterialTheme.shapes.small, clip = false)
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colors.surface)
            .border(selectionOptionBorderWidth, contentBackgroundColor, MaterialTheme.shapes.small)
            .clickable(onClick = { option.onOptionClickedAction() })
            .padding(horizontal = 20.dp, vertical = 16.dp)
            .animateContentSize(),
        Arrangement.Top,
        Alignment.Start
    ) {
        SelectionOptionTitle(option, contentColor)
        if (option.isSelected) {
            Spacer(Modifier.height(12.dp))
            Divider(color = MaterialTheme.colors.gray10)
            Spacer(Modifier.height(6.dp))
            // The limit drops all decimals while the price keeps formattedCurrency's default, and
            // each is placed into a localized template such as up_to_x.
            val planLimit =
                option.planQuote.coverageLimit.formattedCurrency(decimalPlaces = 0)
            val planPrice =
                option.planQuote.monthlyPrice.formattedCurrency()
            ProtectionPlanSingleDetailRow(
                stringResource(R.string.limit),
                stringResource(R.string.up_to_x, planLimit)
            )
            // Deductible formats itself through readableValue, which needs platform Resources, so
            // the current context's resources are passed in.
            ProtectionPlanSingleDetailRow(
                stringResource(R.string.deductible),
                option.planQuote.deductible.readableValue(LocalContext.current.resources)
            )
            ProtectionPlanSingleDetailRow(
                stringResource(R.string.price),
                stringResource(R.string.x_slash_month, planPrice)
            )
        }
        // The elvis fallback below only satisfies the nullable type, since isNullOrBlank already
        // excludes null here.
        if (option.isSelected && !option.attentionNote.isNullOrBlank()) {
            Spacer(Modifier.height(8.dp))
            Divider(color = MaterialTheme.colors.gray10)
            Spacer(Modifier.height(8.dp))
            Text(option.attentionNote ?: "", color = MaterialTheme.colors.orange60, style = NeighborTypography.body2)
        }
    }
    // This spacer sits outside the card Column, so it separates consecutive option cards.
    Spacer(Modifier.height(12.dp))
}

@Composable
private fun SelectionOptionTitle(
    option: COProtectionPlansPresenter.SelectionOption,
    contentColor: Color
) {
    Row(Modifier, Arrangement.Start, Alignment.CenterVertically) {
        // weight(1f) lets the name fill the leftover width, pushing the subtitle to the right
        // edge; a null subtitle shows as empty text.
        Text(
            option.planQuote.name,
            Modifier.weight(1f),
            color = contentColor,
            style = NeighborTypography.subhead2
        )
        Text(
            option.planQuote.subtitle ?: "",
            color = contentColor,
            style = NeighborTypography.body3
        )
    }
}

private val deductible = Deductible("", "dollar", 50)
