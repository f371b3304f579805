/*
 * Renders one lazy-list row per notification method. The index selects a method from the list, and
 * the method is shown as an expandable item wired to the content callback, followed by a divider.
 * The LazyItemScope receiver is not used.
 */
package app.notifications

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gardarel.profile.edit.notificationprefrences.ExpandableMethodItem
import com.gardarel.repositories.network.user.notificationpreferences.NotificationPreference
import com.gardarel.repositories.network.user.notificationpreferences.NotificationPreferenceMethod

class MethodListItemContent(
  private val methods: List<NotificationPreferenceMethod>,
  private val content: (NotificationPreference, Boolean) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
  @Composable
  override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
    val method = methods.get(index)
    ExpandableMethodItem(method, content)
    // The divider is inset 24dp on each side, so it does not span the full row width.
    Divider(
        modifier = Modifier.padding(horizontal = 24.dp),
    )
  }
}
