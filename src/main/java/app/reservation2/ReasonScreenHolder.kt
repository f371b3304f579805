/*
 * Holds one composable lambda that shows the localized prompt asking the user to type their
 * reason.
 */
package app.reservation2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gardarel.js.R

object ReasonScreenHolder {

    val reasonScreenLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.type_your_reason_here))
    }

}
