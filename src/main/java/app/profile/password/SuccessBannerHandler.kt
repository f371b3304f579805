package app.profile.password

import app.banner.showAlert
import com.gardarel.js.R
import com.gardarel.profile.edit.flow.steps.password.ChangePasswordFragment

/**
 * False events are ignored. When the banner hides, EnableSubmitAction completes the
 * step.
 */
class SuccessBannerHandler(private val fragment: ChangePasswordFragment) : (Boolean) -> Unit {
    override fun invoke(okay: Boolean) {
        if (okay) {
            fragment.requireActivity().showAlert(
                body = fragment.getString(R.string.passwordChangedSuccessBanner),
                onHide = EnableSubmitAction(fragment)
            )
        }
    }
}
