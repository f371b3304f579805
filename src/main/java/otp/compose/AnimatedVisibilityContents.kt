/*
 * Holds a reusable composable lambda for an AnimatedVisibility content slot, showing a small
 * spinner.
 */
package otp.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dimens.sizeDp
import sizes.AppSizes

object AnimatedVisibilityContents {
    /**
     * The indicator sits 16dp from the start edge, is sized with sizeDp from the Small entry of
     * AppSizes, and is drawn with a 2dp stroke.
     */
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.padding(start = 16.dp).size(sizeDp(AppSizes.Small.value)),
            strokeWidth = 2.dp,
        )
    }
}
