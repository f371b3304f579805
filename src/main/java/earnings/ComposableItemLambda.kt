/*
 * Renders the notification block for one lazy list item. The state's block must be a MessageBlock.
 */
package earnings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ComposableItemLambda(val owner: ScreenState) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The cast throws if notificationBlock holds any other block type.
        NotificationBlock(
            message = (owner.notificationBlock as NotificationBlock.MessageBlock),
        )
    }
}
