/*
 * Click action that first reports the chosen payout range to the callback, then clears the shared
 * selected flag.
 */
package com.gardarel.earnings.transactions

import androidx.compose.runtime.MutableState
import com.gardarel.repositories.network.earnings.PayoutTimeRange

class DismissRangeAction(
    private val onSelect: (PayoutTimeRange) -> Unit,
    private val range: PayoutTimeRange,
    private val selectedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onSelect(range)
        selectedState.value = false
    }
}
