/*
 * Draws the back button's icon: a left arrow when useArrow is true, otherwise a close cross,
 * tinted with the theme's onSurface colour and described by the go_back string.
 */
package com.gardarel.rentals.inquiry

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.gardarel.js.R
import androidx.compose.ui.res.stringResource

@Composable
internal fun BackPressIcon(useArrow: Boolean) {
    Icon(
        painter = painterResource(
            id = if (useArrow) R.drawable.ic_arrow_left_bold else R.drawable.ic_close_bold
        ), contentDescription = stringResource(R.string.go_back), tint = MaterialTheme.colorScheme.onSurface
    )
}
