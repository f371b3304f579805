/*
 * Draws one listingCard from the three stored values as the body of a lazy list item.
 */
package app.listing

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Lazy list item content that renders a listing card. */
private class VariationItemContent(
    private val itemMargin: LoadedScreenState,
    private val state: AddressHeaderRow,
    private val retries: Long,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        receiver: LazyItemScope,
        p2: Composer,
        composer: Int,
    ) {
        // Drawing is skipped only when the masked Int flags equal 16 and the Composer reports
        // skipping.
        if ((composer and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            listingCard(itemMargin, state, retries, Modifier, p2, 3080, 0)
        }
    }
}
