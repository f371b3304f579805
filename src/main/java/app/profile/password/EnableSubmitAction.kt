package app.profile.password

import com.gardarel.profile.edit.flow.steps.password.ChangePasswordFragment

/**
 * Used as the success banner's action; sets passwordChanged to true.
 */
class EnableSubmitAction(private val fragment: ChangePasswordFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.passwordChanged.value = true
    }
}
