/*
 * Provides the label and placeholder lambdas that ReasonRow passes to its OutlinedTextField. Each
 * one renders a single string resource as Material Text.
 */
package app.listing.delete

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gardarel.js.R

object SecondaryReasonDialogs {

    val reasonContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.reason))
    }

    val briefReasonContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.provide_a_brief_reason))
    }
}
