/*
 * Keeps a file-private composable lambda that draws the bold close drawable as an icon tinted with
 * the theme's black color.
 */
package com.gardarel.checkout.protectionplan

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.gardarel.appresources.black
import com.gardarel.checkout.R

private val CloseIconComposable = @Composable {
    // A null contentDescription marks the icon as decorative, so it gets no accessibility label.
    Icon(
        painter = painterResource(id = R.drawable.ic_close_bold),
        contentDescription = null,
        tint = MaterialTheme.colors.black,
    )
}
