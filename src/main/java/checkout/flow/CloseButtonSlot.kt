/*
 * Holds the close icon as a reusable composable lambda, tinted with the theme's primary text
 * colour and labelled with the close string; ActionSheet passes it as its IconButton content.
 */
package checkout.flow

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gardarel.ds.theme.textPrimary
import com.gardarel.js.R

internal object CloseButtonSlot {
    val closeButtonContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_bold),
            contentDescription = stringResource(R.string.close),
            tint = MaterialTheme.colors.textPrimary,
        )
    }
}
