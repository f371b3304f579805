/*
 * Supplies two AnimatedContent bodies that draw a changing value in the app's theme colours and
 * typography.
 */
package earnings

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import app.ui.theme.AppColorPalette
import app.ui.theme.primaryTextColor
import app.ui.theme.secondaryTextColor
import app.ui.theme.Typography
import app.models.Money
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text

internal object EarningsComposables {

	/**
	 * Shows the string exactly as it was passed in, as a large headline in the primary text
	 * colour.
	 */
	val animatedTextStyle: @Composable AnimatedContentScope.(String) -> Unit = { value ->
		Text(
			text = value,
			color = AppColorPalette.primaryTextColor(MaterialTheme.colorScheme),
			style = Typography.headlineLarge,
		)
	}

	/**
	 * For a null target state the lambda emits nothing, so nothing appears for that state during
	 * or after the animation.
	 */
	val animatedNullableTextStyle: @Composable AnimatedContentScope.(Money?) -> Unit = { targetState ->
		targetState?.let {
			// Text comes from Money.format(2) and is drawn small in the secondary text colour.
			Text(
				text = it.format(2),
				color = AppColorPalette.secondaryTextColor(MaterialTheme.colorScheme),
				style = Typography.bodySmall,
			)
		}

	}
}
