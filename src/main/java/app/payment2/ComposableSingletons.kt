/*
 * Holds two fixed top bar contents: one that draws nothing, and one that draws a bold close icon
 * described by the go-back string.
 */
package app.payment2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gardarel.js.R

object ComposableSingletons {
    val blankTopBarContent: @Composable () -> Unit = {}

    val goBackTopBarContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_bold),
            contentDescription = stringResource(R.string.go_back),
        )
    }
}
