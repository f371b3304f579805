/*
 * Wraps a message-list screen state as a composable callback that renders ReferralCard with that
 * state's referral card data.
 */
package app.cards

import c2.Composer
import f1.AnimatedVisibilityScope

class AnimatedReferralCard(
    val content: InboxViewModel.ScreenState.MessageListScreenState,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        ReferralCard(content.referralCardData, null, composer, 0, 2)
    }
}
