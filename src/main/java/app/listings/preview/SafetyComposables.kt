/*
 * Provides reusable composable slots for the safety cards: three decorative icons and two body
 * texts. Each one is stored as a composable lambda value, so it can be passed straight in as the
 * icon or body argument of IconSection. Each icon loads a drawable from the current context and
 * wraps it in a painter. The body texts use the shared body-large style and the palette's body
 * text color, taken from the current Material colors.
 */
package app.listings.preview

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.gardarel.js.R
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography

object SafetyComposables {
    /**
     * The 16dp start padding places the icon just inside the card's left edge, where IconSection
     * insets its title by 50dp to leave room. A null contentDescription marks the image as
     * decorative for accessibility.
     */
    val checkMarkIcon: @Composable () -> Unit = {
        Image(
            modifier = Modifier
                .padding(start = 16.dp)
                .height(40.dp),
            painter = rememberDrawablePainter(
                AppCompatResources.getDrawable(
                    LocalContext.current,
                    R.drawable.ic_check_mark_on_paper
                )
            ),
            contentDescription = null,
        )
    }

    /**
     * Uses the same layout as the check mark but is 48dp tall, the same size as the shield icon.
     */
    val moneyIcon: @Composable () -> Unit = {
        Image(
            modifier = Modifier
                .padding(start = 16.dp)
                .height(48.dp),
            painter = rememberDrawablePainter(
                AppCompatResources.getDrawable(
                    LocalContext.current,
                    R.drawable.ic_money_2
                )
            ),
            contentDescription = null,
        )
    }

    val secureAutoPaymentBody: @Composable () -> Unit = {
        androidx.compose.material.Text(
            text = stringResource(R.string.secure_auto_payment_body),
            style = Typography.bodyLarge,
            color = AppColorPalette.bodyTextColor(MaterialTheme.colors)
        )
    }

    val shieldIcon: @Composable () -> Unit = {
        Image(
            modifier = Modifier
                .padding(start = 16.dp)
                .height(48.dp),
            painter = rememberDrawablePainter(
                AppCompatResources.getDrawable(
                    LocalContext.current,
                    R.drawable.ic_shield_2
                )
            ),
            contentDescription = null,
        )
    }

    val scamProtectionBody: @Composable () -> Unit = {
        androidx.compose.material.Text(
            text = stringResource(R.string.scam_protection_body),
            style = Typography.bodyLarge,
            color = AppColorPalette.bodyTextColor(MaterialTheme.colors)
        )
    }
}
