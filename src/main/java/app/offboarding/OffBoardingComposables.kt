/*
 * Holds two composable slot lambdas: a title showing the cancel-reservation string and a close
 * icon. Both draw in the theme's onSurface color.
 */
package app.offboarding

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.theme.Typography
import com.gardarel.js.R

internal object OffBoardingComposables {
    /**
     * Stored as values, so callers get the same lambda instance on each use.
     */
    val cancelReservationSlot: (@Composable () -> Unit) = {
        CancelReservationContent()
    }
    val goBackButtonSlot: (@Composable () -> Unit) = {
        GoBackIconButton()
    }

    @Composable
    private fun CancelReservationContent() {
        Text(
            text = stringResource(R.string.cancel_reservation),
            style = Typography.titleLarge,
            color = MaterialTheme.colors.onSurface,
        )
    }

    @Composable
    private fun GoBackIconButton() {
        // Draws just the icon, with no click handler of its own.
        Icon(
            painter = painterResource(R.drawable.ic_close_bold),
            contentDescription = stringResource(R.string.go_back),
            tint = MaterialTheme.colors.onSurface
        )
    }
}
