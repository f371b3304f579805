/*
 * Builds the upcoming-payouts block in its error state: a localized title, no subtitle or
 * attention note, and a single error row. That row shows the retry string, and its callback runs
 * RetryAction, which calls the owner's onDismiss.
 */
package earnings

import com.gardarel.js.R

internal class UpcomingPayoutsBlockFactory(
    private val owner: EarningsScreenState
) : () -> PayoutsBlockState.EarningsPageUpcomingPayoutsBlock {

    override operator fun invoke() =
        PayoutsBlockState.EarningsPageUpcomingPayoutsBlock(
            title = owner.resources.getString(R.string.upcoming_payouts),
            subtitle = null,
            attentionNote = null,
            payouts = listOf(
                PayoutListItem.ErrorEarningPageUpcomingPayoutItem(
                    message = owner.resources.getString(R.string.retry),
                    retryAction = ::RetryAction.invoke(owner)
                )
            )
        )
}
