/*
 * Composable label lambdas for the address form fields, each showing Text with a localized string
 * resource. Kept as values so callers can pass them straight into a field's label slot.
 */
package app.address.form

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gardarel.js.R

internal object AddressFieldLabels {
    val streetAddressLabel: @Composable () -> Unit =
        { Text(text = stringResource(R.string.street_address),) }

    /**
     * Unlike the other labels, this one uses the string meant to mark the field as optional.
     */
    val aptSuiteLabel: @Composable () -> Unit =
        { Text(text = stringResource(R.string.apt_suite_optional),) }

    val cityLabel: @Composable () -> Unit =
        { Text(text = stringResource(R.string.city)) }

    val zipLabel: @Composable () -> Unit =
        { Text(text = stringResource(R.string.zip)) }

    val stateLabel: @Composable () -> Unit =
        { Text(text = stringResource(R.string.state)) }
}
