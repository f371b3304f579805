/*
 * Draws a banner saying push notifications are off. A row holds a warning icon, a title and the
 * turn-on hint, and a close button is layered in the top-end corner of the same box. onEnable goes
 * to the hint and onClose goes to the close button. Neither callback is called here directly.
 */
package app.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.HorizontalSpacer
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.gardarel.js.R
import com.gardarel.profile.edit.notificationprefrences.TurnOnNotificationsHint

class PushNotificationsOffContent(
  private val onClose: () -> Unit,
  private val onEnable: () -> Unit,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Box stacks its children, so the close button is drawn over the row rather than beside it.
    Box {
      androidx.compose.foundation.layout.Row(
          modifier = Modifier.padding(12.dp),
          horizontalArrangement = Arrangement.spacedBy(12.dp),
      ) {
        Icon(
            painter = painterResource(R.drawable.ic_neighbor_warning),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppColorPalette.warningIconColor(MaterialTheme.colors),
        )
        // Weight 1f lets the text column take all the width left after the icon and the trailing
        // spacer.
        Column(modifier = Modifier.weight(1f)) {
          Text(
              text = stringResource(R.string.push_notifications_are_off),
              color = AppColorPalette.primaryTextColor(MaterialTheme.colors),
              style = Typography.titleLarge,
          )
          TurnOnNotificationsHint(onEnable)
        }
        // Reserves 18dp at the row end, beneath the corner where the close button is aligned.
        HorizontalSpacer(18.dp)
      }
      // The icon comes from the shared closeIconContent lambda.
      IconButton(
          onClick = onClose,
          modifier = Modifier.align(Alignment.TopEnd),
          content = NotificationPreferencesContent.closeIconContent,
      )
    }
  }
}
