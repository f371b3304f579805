/*
 * Passes each edit of the free-text reason to the reasons state's onOtherReasonUpdated, as a plain
 * function.
 */
package com.gardarel.profile.delete

import com.gardarel.profile.delete.DeleteAccountPresenter.DeleteScreenState.ReasonsScreen

class ReasonChangeHandler(
    private val callback: ReasonsScreen
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        callback.onOtherReasonUpdated(it)
    }
}
