/*
 * Draws a check-circle icon at the end of a selection row, tinted by the caller to match the row's
 * content color.
 */
package com.gardarel.checkout.dmvitemtype

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.gardarel.checkout.R

@Composable
internal fun RowScope.SelectionItemCheckIcon(contentColor: Color) {
    Icon(
        painter = painterResource(id = R.drawable.ic_check_circle_fill),
        contentDescription = null,
        modifier = Modifier
            .padding(start = 12.dp)
            .size(24.dp)
            .align(Alignment.CenterVertically),
        tint = contentColor
    )
}
