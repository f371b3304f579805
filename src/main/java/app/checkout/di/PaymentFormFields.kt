/*
 * Holds one composable label per contact or address form field, each showing a localized string
 * through getString2 and Text. Each one is a stored @Composable lambda in an object, so a single
 * instance is created once and reused wherever it is referenced.
 */
package app.checkout.di

import androidx.compose.runtime.Composable
import com.gardarel.js.R
import app.oblanex.getString2
import v1.Text

internal object PaymentFormFields {

	val addressField: @Composable () -> Unit = {
		Text(text = getString2(id = R.string.address))
	}

	val phoneField: @Composable () -> Unit = {
		Text(text = getString2(id = R.string.phone))
	}

	val emailField: @Composable () -> Unit = {
		Text(text = getString2(id = R.string.email))
	}

	val firstNameField: @Composable () -> Unit = {
		Text(text = getString2(id = R.string.first_name))
	}

	val lastNameField: @Composable () -> Unit = {
		Text(text = getString2(id = R.string.last_name))
	}

	val cityField: @Composable () -> Unit = {
		Text(text = getString2(id = R.string.city))
	}

	val zipCodeField: @Composable () -> Unit = {
		Text(text = getString2(id = R.string.zip_code))
	}

	val stateField: @Composable () -> Unit = {
		Text(text = getString2(id = R.string.state))
	}
}
