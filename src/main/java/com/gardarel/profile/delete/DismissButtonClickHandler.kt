/*
 * Lets a dismiss click on the pending-requirements screen be passed as a plain function that calls
 * the state's onDismiss.
 */
package com.gardarel.profile.delete

import com.gardarel.profile.delete.DeleteAccountPresenter.DeleteScreenState.PendingRequirementsScreen

class DismissButtonClickHandler(
    private val state: PendingRequirementsScreen
) : Function0<Unit> {
    override fun invoke() {
        state.onDismiss()
    }
}
