/*
 * Builds an upcoming-payouts block with the localized title and two null fields.
 */
package earnings

import com.gardarel.js.R

internal class PayoutsHeaderProvider(private val state: EarningsScreenState) : () -> PayoutsBlockState.EarningsPageUpcomingPayoutsBlock {
  override fun invoke(): PayoutsBlockState.EarningsPageUpcomingPayoutsBlock {
    // A new block is built on each call, listing two loading payout items as placeholders.
    return PayoutsBlockState.EarningsPageUpcomingPayoutsBlock(
      state.resources.getString(R.string.upcoming_payouts),
      null,
      null,
      listOf(
        PayoutListItem.LoadingEarningPageUpcomingPayoutItem,
        PayoutListItem.LoadingEarningPageUpcomingPayoutItem
      )
    )
  }
}
