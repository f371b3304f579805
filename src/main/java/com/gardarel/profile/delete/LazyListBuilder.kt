/*
 * Fills a lazy column with one row per pending item of the requirements state. The content-type
 * lookup and the row renderer get the same list.
 */
package com.gardarel.profile.delete

import androidx.compose.foundation.lazy.LazyListScope
import app.deleteaccount.ui.PendingActionItemContent
import app.deleteaccount.ui.ReasonItemContentType
import com.gardarel.profile.delete.DeleteAccountPresenter.DeleteScreenState.PendingRequirementsScreen

class LazyListBuilder(
    private val state: PendingRequirementsScreen
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        lazyColumn: LazyListScope
    ) {
        // Read once so the count, content types and row content all use one list; an empty list
        // yields no rows.
        val stateList = state.items
        lazyColumn.items(
            count = stateList.size,
            contentType = ReasonItemContentType(
                stateList = stateList
            ),
            itemContent = PendingActionItemContent(
                itemList = stateList,
                state = state
            )
        )
    }
}
