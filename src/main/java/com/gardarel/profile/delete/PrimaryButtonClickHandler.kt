/*
 * Retry click handler that calls the error state's onRetry each time it is invoked.
 */
package com.gardarel.profile.delete

import com.gardarel.profile.delete.DeleteAccountPresenter.DeleteScreenState.ErrorScreen

class PrimaryButtonClickHandler(
    private val state: ErrorScreen
) : Function0<Unit> {
    override fun invoke() {
        state.onRetry()
    }
}
