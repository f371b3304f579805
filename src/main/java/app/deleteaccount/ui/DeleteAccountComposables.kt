/*
 * Holds three fixed composable lambdas for the delete-account screen: the title text, the close
 * icon for the back button, and the label of the reason text field.
 */
package app.deleteaccount.ui

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.theme.Typography
import com.gardarel.js.R

object DeleteAccountComposables {
    /**
     * The lambda is created once, when the object is initialised, so every caller gets the same
     * instance.
     */
    val titleContent: @Composable () -> Unit =
        @Composable {
            Text(
                stringResource(id = R.string.delete_account),
                color = MaterialTheme.colors.d(),
                style = Typography.titleLarge
            )
        }

    /**
     * The close icon uses the go_back string as its content description, which accessibility
     * services read aloud.
     */
    val backButtonContent: @Composable () -> Unit =
        @Composable {
            Icon(
                painter = painterResource(id = R.drawable.ic_close_bold),
                contentDescription = stringResource(R.string.go_back),
                tint = MaterialTheme.colors.h()
            )
        }

    /**
     * ReasonItemContent passes this as the label of the free-text reason field.
     */
    val reasonLabelContent: @Composable () -> Unit =
        @Composable {
            Text(text = stringResource(id = R.string.reason))
        }
}
