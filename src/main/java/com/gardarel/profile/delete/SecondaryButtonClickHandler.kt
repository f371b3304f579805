/*
 * Forwards each click on the pending-requirements screen's secondary button to the state's
 * onSecondaryClick callback.
 */
package com.gardarel.profile.delete

import com.gardarel.profile.delete.DeleteAccountPresenter.DeleteScreenState.PendingRequirementsScreen

class SecondaryButtonClickHandler(
    private val state: PendingRequirementsScreen
) : Function0<Unit> {
    override fun invoke() {
        state.onSecondaryClick()
    }
}
