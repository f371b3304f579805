/*
 * State of the upcoming-payouts block: either None, or a titled block that holds its list rows.
 */
package earnings

sealed class PayoutsBlockState {

    data object None: PayoutsBlockState()
    data class EarningsPageUpcomingPayoutsBlock(
        val title: String,
        val subtitle: String?,
        val attentionNote: String?,
        val payouts: List<PayoutListItem>,
    ): PayoutsBlockState()
}
