/*
 * Holds two composable lambdas. topHostContent draws a vertically centred row: an 18dp host badge,
 * a 2dp gap and the top_host label, with badge and label both tinted in the palette's host color.
 * profileContent wraps that same row in ContentContainer.
 */
package app.profile.badges

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose3.HostBadge
import app.ui.theme.AppColorPalette
import app.ui.theme.ContentContainer
import app.ui.theme.Typography
import com.gardarel.js.R

object ComposeContent {

	val topHostContent: @Composable () -> Unit = {
		Row(
			verticalAlignment = Alignment.CenterVertically
		) {
			// The color is derived from MaterialTheme.colors during composition, so it follows the
			// active theme; the label below computes the same value again rather than reusing
			// hostColor.
			val hostColor = AppColorPalette.hostColor(colors = MaterialTheme.colors)

			HostBadge(
				modifier = Modifier.size(18.dp),
				color = hostColor
			)

			Spacer(Modifier.width(2.dp))

			Text(
				text = stringResource(R.string.top_host),
				color = AppColorPalette.hostColor(colors = MaterialTheme.colors),
				style = Typography.bodySmall,
			)
		}

	}

	val profileContent: @Composable () -> Unit = {
		ContentContainer(
			content = topHostContent
		)
	}
}
