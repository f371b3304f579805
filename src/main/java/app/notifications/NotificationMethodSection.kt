/*
 * Draws the content inside an animated-visibility block for one notification method. It uses a
 * column inset 24dp horizontally, arranged from the top and aligned to the start. The column holds
 * one category section per category of the method, in list order. Every section shares the same
 * onChanged callback. The AnimatedVisibilityScope receiver is not read.
 */
package app.notifications

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gardarel.profile.edit.notificationprefrences.NotificationPreferenceCategorySection
import com.gardarel.repositories.network.user.notificationpreferences.NotificationPreference
import com.gardarel.repositories.network.user.notificationpreferences.NotificationPreferenceMethod

class NotificationMethodSection(
  private val method: NotificationPreferenceMethod,
  private val onChanged: (NotificationPreference, Boolean) -> Unit,
) : @Composable AnimatedVisibilityScope.() -> Unit {
  @Composable
  override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
    androidx.compose.foundation.layout.Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
      val categories = method.categories
      var index = 0
      val size = categories.size
      // The index loop visits each category exactly once, and an empty category list leaves the
      // column empty.
      while (index < size) {
        val category = categories.get(index)
        NotificationPreferenceCategorySection(category, onChanged)
        index += 1
      }
    }
  }
}
