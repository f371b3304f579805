/*
 * Supplies lazy list item content that draws the time range and filter row. It holds the row item
 * and the time range click callback so the row can be composed later with the composer and change
 * flags.
 */
package com.gardarel.earnings.transactions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.gardarel.earnings.transactions.HostPayoutsViewModel.ListItem.TimeRangeAndFilterRowItem
import kotlin.jvm.functions.Function3

private class CallbackItemContent(
    private val item: TimeRangeAndFilterRowItem,
    private val onTimeRangeClicked: (BottomSheetAction) -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        val composer = p2
        val flags = p3

        // Skips only when the flags masked with 0x11 equal 0x10 and the composer allows skipping.
        // For example, 0x10 may skip, while 0x11 or 0x00 always falls through to the row.
        if (flags and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TimeRangeAndFilterRow(
                item,
                onTimeRangeClicked,
                composer,
                0
            )
        }
    }
}
