/*
 * Holds three reusable composable snippets for the reset password screen: a title text, a close
 * icon and a new-password label, each resolving its resource when composed.
 */
package com.gardarel.authentication.passwordreset

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.black
import com.gardarel.authentication.R

internal val lambda_1: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.reset_password),
        color = MaterialTheme.colors.black,
        style = NeighborTypography.subhead2,
    )
}

/**
 * The literal is the icon's content description for accessibility; it is not a string resource, so
 * it is not localized.
 */
internal val lambda_2: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_close_bold), "Go Back")
}

internal val lambda_3: @Composable () -> Unit = {
    Text(stringResource(R.string.new_password))
}
