/*
 * Callback that emits a navigation event to open the support contact page in a custom Chrome tab.
 */
package com.gardarel.profile.delete

import app.links.QueryEncoder

class ContactSupportLambda(private val presenter: DeleteAccountPresenter) : Function0<Unit> {
    override fun invoke() {
        // The presenter's urlHelper.defaultParams are appended through QueryEncoder.
        presenter.navigationEvents.value = DeleteAccountPresenter.DeleteNavigationEvent.OpenCustomChromeTab(
            "https://help.company.example/contact/contact-support" +
                QueryEncoder.toQueryString(presenter.urlHelper.defaultParams)
        )
    }
}
