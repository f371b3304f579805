/*
 * Supplies the header padding for an expanded FAQ item: 20dp above, 12dp below.
 */
package com.gardarel.referral.faq

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val ConditionalStartPadding: @Composable Modifier.() -> Modifier = {
    padding(top = 20.dp, bottom = 12.dp)
}
