/*
 * Provides composable pieces for a payment header: a bold close icon with a localized content
 * description and a tint from AppColorPalette.iconTint for LocalColors.current, plus a localized
 * label.
 */
package app.checkout.di

import androidx.compose.runtime.Composable
import com.gardarel.js.R
import app.oblanex.getString2
import app.ui.theme.AppColorPalette
import p3.painterResource
import v1.Icon
import v1.LocalColors
import v1.Text

internal object PaymentHeaderFields {

	val closeButton: @Composable () -> Unit = {
		Icon(
			painter = painterResource(id = R.drawable.ic_close_bold),
			contentDescription = getString2(id = R.string.close),
			tint = AppColorPalette.iconTint(LocalColors.current)
		)
	}

	val initialHereField: @Composable () -> Unit = {
		Text(text = getString2(id = R.string.initial_here))
	}
}
