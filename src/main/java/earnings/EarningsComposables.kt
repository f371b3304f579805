package earnings

import androidx.compose.runtime.Composable
import f1.AnimatedContentScope
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.models.Money
import v1.LocalColors
import v1.Text

internal object EarningsComposables {

	/**
	 * Content block for animated text; the string is shown unchanged in the large headline style.
	 */
	val animatedTextStyle: @Composable AnimatedContentScope.(String) -> Unit = { value ->
		Text(
			text = value,
			color = AppColorPalette.primaryTextColor(LocalColors.current),
			style = Typography.headlineLarge,
		)
	}

	/**
	 * Draws nothing while the amount is null; otherwise shows it formatted with format(2) in small
	 * secondary text.
	 */
	val animatedNullableTextStyle: @Composable AnimatedContentScope.(Money?) -> Unit = { targetState ->
		targetState?.let {
			Text(
				text = it.format(2),
				color = AppColorPalette.secondaryTextColor(LocalColors.current),
				style = Typography.bodySmall,
			)
		}

	}
}
