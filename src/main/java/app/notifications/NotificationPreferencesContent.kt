/*
 * Holds reusable composable lambdas for the notification preferences screen in a single object, so
 * every use shares the same instance. Icons take their tint from the app palette, evaluated
 * against the current Material colors at composition time.
 */
package app.notifications

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import com.gardarel.js.R
import com.gardarel.profile.edit.notificationprefrences.NotificationPreferencesHeader
import app.ui.theme.AppColorPalette

object NotificationPreferencesContent {
  val backIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_left_bold),
        contentDescription = stringResource(R.string.back),
        tint = AppColorPalette.primaryIconColor(MaterialTheme.colors),
    )
  }

  /**
   * Lazy list item that shows only the preferences header.
   */
  val preferenceItemContent: @Composable LazyItemScope.() -> Unit = { NotificationPreferencesHeader() }

  val loadingIndicatorContent: @Composable LazyItemScope.() -> Unit = { CircularProgressIndicator() }

  /**
   * Lazy list item that adds a 24dp vertical gap between sections.
   */
  val dividerContent: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(24.dp)) }

  /**
   * Draws nothing, for slots that require content but should stay blank.
   */
  val emptyContent: @Composable () -> Unit = {}

  /**
   * Used by PushNotificationsOffContent as the content of its close button; the icon is fixed at
   * 18dp.
   */
  val closeIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close_bold),
        contentDescription = stringResource(R.string.close),
        modifier = Modifier.size(18.dp),
        tint = AppColorPalette.secondaryIconColor(MaterialTheme.colors),
    )
  }
}
