/*
 * Draws a 22 dp info icon button. Clicking it passes true to the given setShowDialogInfo callback
 * through a ShowDialogInfoAction. The receiver means it can only be called inside
 * AnimatedVisibility content.
 */
package com.gardarel.checkout.dmviteminfo

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gardarel.checkout.R

@Composable
internal fun AnimatedVisibilityScope.FooterInfoButtonContent(
    setShowDialogInfo: (Boolean) -> Unit
) {
    // Because remember is keyed on setShowDialogInfo, every recomposition reuses the same action
    // object until a different callback is passed. This keeps onClick stable.
    IconButton(
        onClick = remember(setShowDialogInfo) { ShowDialogInfoAction(setShowDialogInfo) },
    ) {
        Icon(
            painter = painterResource(id = R.drawable.info_icon),
            contentDescription = null,
            modifier = Modifier
                .size(size = 22.dp)
        )
    }
}
