/*
 * Callback that dismisses the dialog by posting DismissEvent to the presenter's navigationEvents.
 */
package com.gardarel.profile.delete

class ClearDialogLambda(private val presenter: DeleteAccountPresenter) : Function0<Unit> {
    override fun invoke() {
        presenter.navigationEvents.value = DeleteAccountPresenter.DeleteNavigationEvent.DismissEvent
    }
}
