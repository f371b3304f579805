package app.profile.password

import com.gardarel.profile.edit.flow.steps.password.ChangePasswordFragment

/**
 * Used as the success banner's action; completes the password step.
 */
class EnableSubmitAction(private val fragment: ChangePasswordFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.completionEvent.value = true
    }
}
