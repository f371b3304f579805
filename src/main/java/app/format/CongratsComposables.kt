/*
 * Shared composable lambdas for the congratulations top bar: an empty title slot and its close
 * icon.
 */
package app.format

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gardarel.js.R

internal object CongratsComposables {

    val EmptyContent: @Composable () -> Unit = {}

    /**
     * The icon's content description is the go_back string.
     */
    val NavigationIconContent: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_close_bold), stringResource(R.string.go_back))
    }
}
