package app.payment2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.resources.ComposeStrings
import com.gardarel.js.R
import v1.Icon

/**
 * Holds shared top bar content lambdas instead of rebuilding them on each call.
 */
object ComposableSingletons {
    val blankTopBarContent: @Composable () -> Unit = {}

    /**
     * Shows a close icon, announced to accessibility services as the go back string.
     */
    val goBackTopBarContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_bold),
            contentDescription = ComposeStrings.getString(R.string.go_back),
        )
    }
}
