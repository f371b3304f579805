/*
 * Callback for clearing an error; it likewise posts DismissEvent to navigationEvents.
 */
package com.gardarel.profile.delete

class ClearErrorLambda(private val presenter: DeleteAccountPresenter) : Function0<Unit> {
    override fun invoke() {
        presenter.navigationEvents.value = DeleteAccountPresenter.DeleteNavigationEvent.DismissEvent
    }
}
