/*
 * Provides private building blocks for the protection-plan checkout UI: a two-text detail row and
 * a loading skeleton that stands in for selection items. The skeleton draws fixed-size grey shapes
 * through accompanist's placeholder modifier, so its layout follows the card styling rather than
 * any real data.
 */
package com.gardarel.checkout.protectionplan

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.placeholder
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.gray10
import com.gardarel.appresources.gray80

@Composable
private fun ProtectionPlanSingleDetailRow(header: String, body: String) {
    Spacer(modifier = Modifier.height(2.dp))
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            header,
            modifier = Modifier.weight(weight = 1f, fill = true),
            style = NeighborTypography.subhead2,
            color = MaterialTheme.colors.gray80,
        )
        Text(
            body,
            style = NeighborTypography.body2,
            color = MaterialTheme.colors.gray80,
        )
    }
}

@Composable
private fun LoadingSelectionItemPlaceholder() {
    // (0..3).count() evaluates to 4, so four placeholder cards are drawn.
    repeat((0..3).count()) {
        Row(
            modifier = Modifier
                .shadow(
                    elevation = 4.dp,
                    shape = MaterialTheme.shapes.small,
                )
                .clip(MaterialTheme.shapes.small)
                .background(MaterialTheme.colors.surface)
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colors.gray10,
                    shape = MaterialTheme.shapes.small,
                )
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.weight(weight = 1f, fill = true)
                    .align(Alignment.CenterVertically),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .height(28.dp)
                        .width(52.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(MaterialTheme.colors.gray10)
                        .placeholder(true, color = MaterialTheme.colors.gray10),
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    "Item type name",
                    modifier = Modifier.placeholder(
                        true,
                        color = MaterialTheme.colors.gray10,
                        shape = RoundedCornerShape(8.dp),
                    ),
                    style = NeighborTypography.body2,
                )
            }
        }
        // The spacer follows every card, including the fourth, so 12dp trails the list.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
