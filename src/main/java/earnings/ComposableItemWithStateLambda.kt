/*
 * Renders the upcoming payouts block in a lazy list item, passing the stored PayoutsBlock as its
 * state.
 */
package earnings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ComposableItemWithStateLambda(val owner: PayoutsBlock) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        UpcomingPayoutsBlock(payoutsBlockState = owner)
    }
}
