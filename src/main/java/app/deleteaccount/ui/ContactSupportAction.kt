/*
 * Wraps the presenter's loadRequirements call as a no-argument callback for the contact-support
 * control.
 */
package app.deleteaccount.ui

import com.gardarel.profile.delete.DeleteAccountPresenter

class ContactSupportAction(
    val presenter: DeleteAccountPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.loadRequirements()
    }
}
