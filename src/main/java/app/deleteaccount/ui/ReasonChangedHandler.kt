/*
 * Forwards each edited reason string to the presenter's onReasonChanged as a one-argument
 * callback.
 */
package app.deleteaccount.ui

import com.gardarel.profile.delete.DeleteAccountPresenter

class ReasonChangedHandler(
    val presenter: DeleteAccountPresenter
) : (String) -> Unit {

    override fun invoke(updatedReason: String) {
        presenter.onReasonChanged(updatedReason)
    }
}
