/*
 * Draws one lazy-list row for the ListItem held at construction. The type or identity of that
 * state picks exactly one composable, and each branch opens and closes its own replaceable group
 * under a distinct key. When the changed-flag test passes and the composer is skipping, the whole
 * body is skipped instead.
 */
package app.account

import app.account.AccountViewModel.ListItem
import c2.Composer
import m1.LazyItemScope

class ProfileStateContent(
    val state: ListItem
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        if ((p3 and 81) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            when (state) {
                is ListItem.ErrorBlockItem -> {
                    p2.startReplaceableGroup(-459133494)
                    ErrorMessage(null, null, null, p2, 0, 4)
                    p2.endReplaceableGroup()
                }
                // Placeholder and Divider are matched by equality as single objects. The other
                // cases match by type and pass the state itself to their composable.
                ListItem.Placeholder -> {
                    p2.startReplaceableGroup(-459133274)
                    EmptyState(p2, 0)
                    p2.endReplaceableGroup()
                }
                is ListItem.FooterItem -> {
                    p2.startReplaceableGroup(-459133172)
                    ServerInfoItem(state, p2, 0)
                    p2.endReplaceableGroup()
                }
                ListItem.Divider -> {
                    p2.startReplaceableGroup(-459133081)
                    LoadingIndicator(p2, 0)
                    p2.endReplaceableGroup()
                }
                is ListItem.FooterItem -> {
                    p2.startReplaceableGroup(-459132992)
                    SummaryItem(state, p2, 0)
                    p2.endReplaceableGroup()
                }
                is ListItem.LogOutItem -> {
                    p2.startReplaceableGroup(-459132900)
                    TitleRow(state, p2, 0)
                    p2.endReplaceableGroup()
                }
                is ListItem.OptionItem -> {
                    p2.startReplaceableGroup(-459132802)
                    ActionItem(state, p2, 0)
                    p2.endReplaceableGroup()
                }
                else -> {
                    // Any other ListItem still opens and closes a group with its own key but no
                    // content, so the row draws nothing.
                    p2.startReplaceableGroup(-459132755)
                    p2.endReplaceableGroup()
                }
            }
        }
    }
}
