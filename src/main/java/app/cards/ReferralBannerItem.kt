/*
 * Lazy list item callback that draws HomeScreen.ExpandableSection for the captured message-list
 * state.
 */
package app.cards

import c2.Composer
import m1.LazyItemScope

class ReferralBannerItem(
    val content: InboxViewModel.ScreenState.MessageListScreenState,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the group only when the masked flags equal 16 and the composer is skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            HomeScreen.ExpandableSection(content, composer, 8)
        }
    }
}
