/*
 * Holds an info-circle icon as a reusable composable lambda, tinted with the theme's info icon
 * colour, so callers can pass it straight in as slot content.
 */
package checkout.flow

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.gardarel.ds.theme.infoIcon
import com.gardarel.js.R

internal object InfoIconSlot {
    val infoIconContent: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.ic_info_circle),
                contentDescription = "Listing Summary",
                tint = MaterialTheme.colors.infoIcon,
            )
        }
}
