/*
 * Captures a payout row's state and its divider flag. When invoked, it draws PayoutRow with them
 * and ignores the item scope it is given.
 */
package earnings

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

class EarningsItemLambda(
    private val parentState: PayoutListItem,
    private val showDivider: Boolean,
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        PayoutRow(parentState, showDivider)
    }
}
