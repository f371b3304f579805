/*
 * Wraps the presenter's emitNavigationEvent call as a no-argument callback for navigating back.
 */
package app.deleteaccount.ui

import com.gardarel.profile.delete.DeleteAccountPresenter

class NavigateBackAction(
    val presenter: DeleteAccountPresenter
) : () -> Unit {

    override fun invoke() {
        presenter.emitNavigationEvent()
    }
}
