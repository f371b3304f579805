/*
 * Supplies two fixed composable lambdas for the contact support screen: one shows the phone number
 * string resource as text, the other draws the phone icon.
 */
package contactsupport

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gardarel.js.R

internal object ContactSupportComposables {
    val phoneNumberComposable: @Composable () -> Unit = {
        Text(text = stringResource(R.string.phone_number))
    }

    /**
     * The null content description leaves the icon without a spoken label, and its tint follows
     * the theme's onSurface color.
     */
    val phoneIconComposable: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_phone),
            contentDescription = null,
            tint = MaterialTheme.colors.onSurface
        )
    }
}
