package com.gardarel.earnings.transactions

import androidx.lifecycle.LiveData

/**
 * Reloads the payout history on every change of [liveData] after the first one.
 */
class ReloadOnRepeat(
    private val flags: MutableMap<LiveData<*>, Boolean>,
    private val liveData: LiveData<*>,
    private val model: HostPayoutsViewModel
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        // The first call only sets the shared flag for this LiveData; every later call reloads.
        if (flags[liveData] == true)
            model.loadPayoutHistory(true, false)
        else
            flags[liveData] = true

    }
}
