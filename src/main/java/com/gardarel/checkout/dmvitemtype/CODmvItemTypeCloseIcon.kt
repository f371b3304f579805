/*
 * Draws the bold close glyph, tinted with the theme's black.
 */
package com.gardarel.checkout.dmvitemtype

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.gardarel.appresources.getBlack
import com.gardarel.checkout.R

@Composable
internal fun CODmvItemTypeCloseIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_close_bold),
        contentDescription = null,
        tint = getBlack(MaterialTheme.colors)
    )
}
