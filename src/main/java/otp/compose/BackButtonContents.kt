/*
 * Holds two composable lambdas for a back button slot: one draws nothing, the other draws a close
 * icon.
 */
package otp.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gardarel.js.R

object BackButtonContents {
    val emptyContent: @Composable () -> Unit = {}

    /**
     * The content description comes from the go back string resource, so screen readers announce
     * the icon.
     */
    val backButtonContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_bold),
            contentDescription = stringResource(R.string.go_back),
        )
    }
}
