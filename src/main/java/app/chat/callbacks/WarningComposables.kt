/*
 * Holds Compose lambdas for scam warnings. Two of them pass the warning icon and the
 * recent-messages scam string to WarningWithIcon. The third lays out its own row of icon, caution
 * text and chevron. Each is a composable lambda stored in a property, so callers invoke it inside
 * their own composition. painterResource and stringResource resolve at that call, so the result
 * follows the current configuration.
 */
package app.chat.callbacks

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColorPalette
import app.ui.theme.hintText
import app.ui.theme.warningText
import theme.bodyTextStyle
import com.gardarel.chat.dialog.WarningWithIcon
import com.gardarel.js.R

/**
 * The object holds no mutable state; each property is built once when the object is first used,
 * and every caller shares the same lambda instance.
 */
object WarningComposables {

    // Scam notice with the warning icon
    val scamWarningComposable: @Composable () -> Unit = {
        WarningWithIcon(
            painterResource(R.drawable.ic_neighbor_warning),
            stringResource(R.string.recent_messages_may_indicate_a_scam)
        )
    }

    // Row with warning icon, caution text and a trailing chevron
    val warningSectionComposable: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading icon takes the palette's warning colour from the current MaterialTheme
            // colours; its 8dp end padding separates it from the text.
            Icon(
                painter = painterResource(R.drawable.ic_neighbor_warning),
                contentDescription = stringResource(R.string.warning),
                modifier = Modifier.padding(end = 8.dp).size(24.dp),
                tint = AppColorPalette.warningText(MaterialTheme.colors)
            )
            // The text uses the same warning colour as the icon, so the two read as one notice.
            Text(
                text = stringResource(R.string.be_careful_of_potential_scam),
                color = AppColorPalette.warningText(MaterialTheme.colors),
                style = bodyTextStyle
            )
            // The trailing chevron is tinted with the hint colour rather than the warning colour
            // and reuses the warning string as its content description.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right_bold),
                contentDescription = stringResource(R.string.warning),
                modifier = Modifier.size(24.dp),
                tint = AppColorPalette.hintText(MaterialTheme.colors)
            )
        }
    }

    // Scam notice with the warning icon
    val scamWarningAltComposable: @Composable () -> Unit = {
        WarningWithIcon(
            painterResource(R.drawable.ic_neighbor_warning),
            stringResource(R.string.recent_messages_may_indicate_a_scam)
        )
    }
}
