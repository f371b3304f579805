/*
 * Holds two reusable composable lambdas that render the "reason" and "provide a brief reason"
 * string resources as Material Text.
 */
package app.listing.delete

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gardarel.js.R

object ReasonDialogs {
    val reasonContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.reason))
    }

    val briefReasonContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.provide_a_brief_reason))
    }
}
