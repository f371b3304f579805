/*
 * Holds a close icon as composable content in a value, so it can be handed to a composable slot.
 * Its content description comes from a string resource, which lets accessibility services announce
 * the dismiss action though no text is shown.
 */
package app.listings.preview

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import app.ui.theme.contentPrimary

val dismissInfoContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close_bold),
        contentDescription = stringResource(R.string.dismiss_first_month_discount_info),
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colors.contentPrimary
    )
}
