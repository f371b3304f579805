package earnings

import com.gardarel.js.R

/**
 * Builds the upcoming-payouts block in its loading state, with two placeholder rows standing in
 * until real payouts arrive.
 */
internal class PayoutsHeaderProvider(private val state: EarningsScreenState) : () -> PayoutsBlockState.PayoutsBlock {
  override fun invoke(): PayoutsBlockState.PayoutsBlock {
    return PayoutsBlockState.PayoutsBlock(
      state.resources.getString(R.string.upcoming_payouts),
      null,
      null,
      listOf(
        PayoutListItem.LoadingPayoutItem,
        PayoutListItem.LoadingPayoutItem
      )
    )
  }
}
