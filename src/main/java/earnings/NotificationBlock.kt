/*
 * Describes the earnings page notification area: either nothing, or a title and body with an
 * optional action button.
 */
package earnings

import app.ui.theme.ActionButtonData

sealed class NotificationBlock {
    data object None : NotificationBlock()

    data class EarningsPageNotificationBlock(
        val title: String,
        val body: String,
        val actionButtonData: ActionButtonData?
    ) : NotificationBlock()
}
