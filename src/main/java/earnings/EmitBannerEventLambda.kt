/*
 * When invoked, sends the launch-payout-account action into the owner's uiEvents.
 */
package earnings

class EmitBannerEventLambda(private val owner: EarningsScreenState) : () -> Unit {
    override fun invoke() {
        owner.uiEvents.send(EarningsViewModel.UiAction.LaunchPayoutAccountScreen)
    }
}
