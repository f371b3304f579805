/*
 * Gathers every block the earnings screen shows into one snapshot, along with the refreshing flag
 * and a refresh handler.
 */
package earnings

data class ScreenState(
    val header: HeaderItem,
    val missedEarningsItem: MissedEarningsContent,
    val menuBlock: EarningsPageMenuBlock,
    val notificationBlock: NotificationBlock,
    val upcomingPayoutsBlock: PayoutsBlockState?,
    val isRefreshing: Boolean,
    val onRefreshRequested: SetFlagAndShowLambda
)
