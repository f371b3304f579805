package app.reviewprompt

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gardarel.js.R

/**
 * Shared composable lambdas for the review prompt top bar. The empty placeholder serves as the
 * title, so no title is shown, and the close icon serves as the back button.
 */
object ReviewPromptComposables {
    val placeholderLambda: @Composable () -> Unit = {}

    val backButtonLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_bold),
            contentDescription = stringResource(R.string.go_back)
        )
    }
}
