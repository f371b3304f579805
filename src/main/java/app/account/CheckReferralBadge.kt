/*
 * Posts one click event chosen from the user metadata: when isVersion202307 accepts it, the badge
 * flag is stored as true and PayoutClickedEvent is sent; null or other metadata sends
 * VouchesClickedEvent.
 */
package app.account

import app.common.isVersion202307

class CheckReferralBadge(private val viewModel: AccountViewModel) : Function0<Unit> {
    override fun invoke() {
        val userMeta = viewModel.userMetadata.value?.dataOrNull()
        val event = if (userMeta != null && isVersion202307(userMeta)) {
            viewModel.store.putBoolean("hasSeenReferralV3ProfileBadge", true)
            AccountViewModel.AccountEvent.PayoutClickedEvent
        } else {
            AccountViewModel.AccountEvent.VouchesClickedEvent
        }
        viewModel.eventChannel.setValue(event)
    }
}
