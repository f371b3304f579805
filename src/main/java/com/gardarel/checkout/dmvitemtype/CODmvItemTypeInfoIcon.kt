/*
 * Shows the info-circle icon in the theme's blue, with a localized description for screen readers.
 */
package com.gardarel.checkout.dmvitemtype

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.gardarel.appresources.getBlue60
import com.gardarel.checkout.R

@Composable
internal fun CODmvItemTypeInfoIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_info_circle),
        contentDescription = stringResource(id = R.string.info_button),
        tint = getBlue60(MaterialTheme.colors)
    )
}
