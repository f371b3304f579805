/*
 * Keeps composable slot content in top-level vals, so each lambda object is created once and can
 * be handed to slots again without being rebuilt. Two take a RowScope receiver and so must be
 * invoked inside a Row; the third takes a String.
 */
package com.gardarel.listings.reservation.congrats

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.appresources.Blue60
import com.gardarel.listings.R

/**
 * Non-capturing composable lambdas used by the host congrats screen.
 */

internal val lambda_1: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_share_android),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = stringResource(id = R.string.share_your_invite_link))
}

internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.learn_more))
}

/**
 * The String argument is never read, so the same icon is drawn for any input; only its tint
 * depends on the theme, through the Blue60 color.
 */
internal val lambda_3: @Composable (String) -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_question_mark_circle_fill_bold),
        contentDescription = "",
        tint = MaterialTheme.colors.Blue60,
    )
}
