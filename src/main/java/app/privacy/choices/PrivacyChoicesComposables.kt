/*
 * Composable pieces for the privacy choices screen: a title row pairing localized text with an
 * icon, and a close icon. The title and the close icon take their color from AppColorPalette for
 * the current LocalColors. So both follow the active theme without extra parameters.
 */
package app.privacy.choices

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import app.ui.layout.HorizontalSpacer
import app.ui.layout.textUnitToDp
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography

internal object PrivacyChoicesComposables {
    /**
     * Starts at the left edge and centers children vertically, so the icon lines up with the
     * middle of the title text.
     */
    val privacyChoicesContent: @Composable () -> Unit = {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Read once so the Text style and the icon height below come from the same font size.
            // Changing the typography moves both together.
            val titleStyle = Typography.headlineMedium
            Text(
                text = stringResource(R.string.your_privacy_choices),
                style = titleStyle,
                color = AppColorPalette.textColor(LocalColors.current),
            )
            // Keeps a fixed gap between the title and the icon.
            HorizontalSpacer(4)
            // The icon's height follows the title's font size.
            Image(
                painter = painterResource(id = R.drawable.ic_privacy_options),
                contentDescription = null,
                modifier = Modifier.height(textUnitToDp(titleStyle.fontSize)),
                contentScale = ContentScale.FillHeight
            )
        }
    }

    /**
     * A fixed 28 dp icon, unlike the title icon, which scales with font size. Its content
     * description gives screen readers a localized close label.
     */
    val closeButton: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = stringResource(id = R.string.close),
            modifier = Modifier.size(28.dp),
            tint = AppColorPalette.textColor(LocalColors.current),
        )
    }
}
