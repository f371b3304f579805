/*
 * Supplies lazy list item content that draws a section header row for the held month header item,
 * or skips the row when the flags and composer allow it.
 */
package com.gardarel.earnings.transactions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.gardarel.earnings.transactions.HostPayoutsViewModel.ListItem.MonthHeaderItem
import kotlin.jvm.functions.Function3

private class TransactionItemContent(
    private val item: MonthHeaderItem
) :
    Function3<LazyItemScope,
            Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        val composer = p2
        val flags = p3

        // Flags 0x10 with a skipping composer end the group here. Any other masked value, such as
        // 0x00 or 0x11, falls through to SectionHeaderRow.
        if (flags and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        SectionHeaderRow(item, composer, 0)
    }
}
