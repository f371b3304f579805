/*
 * Recomposition callback that calls TransactionsScreen again with the same state, setting the
 * lowest bit of the saved changed flags and ignoring the incoming int.
 */
package com.gardarel.earnings.transactions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ScreenContentUpdate(
    private val state: TransactionsViewModel.TopAppBarState,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(content: Composer, unused: Int) {
        TransactionsScreen(state, content, updateChangedFlags(changedFlags or 1))
    }
}
