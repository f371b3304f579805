package app.profile.password

import app.banner.showAlert
import com.gardarel.js.R
import com.gardarel.profile.edit.flow.steps.password.ChangePasswordFragment

/**
 * False events are ignored. The banner's action runs EnableSubmitAction, which sets
 * passwordChanged.
 */
class SuccessBannerHandler(private val fragment: ChangePasswordFragment) : (Boolean) -> Unit {
    override fun invoke(okay: Boolean) {
        if (okay) {
            showAlert(
                mainActivity = fragment.requireActivity(),
                message = fragment.getString(R.string.passwordChangedSuccessBanner),
                onAction = EnableSubmitAction(fragment)
            )
        }
    }
}
