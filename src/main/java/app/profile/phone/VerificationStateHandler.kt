/*
 * Reflects a verification Resource in the code screen's widgets. An ErrorResource shows its
 * message on the password layout, any other state clears it, and Loading locks the input.
 */
package app.profile.phone

import android.view.View
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import com.gardarel.profile.edit.flow.steps.phone.ProfileCodeVerificationFragment

/**
 * Handle the loading and error state on the verification fragment.
 */
internal class VerificationStateHandler(
    private val fragment: ProfileCodeVerificationFragment,
) : (Resource<Boolean>) -> Unit {

    override fun invoke(state: Resource<Boolean>) {
        if (state is ErrorResource) {
            fragment.binding.passwordLayout.error = state.message
        } else {
            fragment.binding.passwordLayout.error = null
            fragment.binding.passwordLayout.isErrorEnabled = false
        }
        val shouldDisable = state is Loading
        fragment.binding.passwordInput.isEnabled = !shouldDisable
        // optionsGroup is shown only while loading and hidden otherwise, the opposite of the
        // input's enabled state.
        fragment.binding.optionsGroup.visibility = if (shouldDisable) View.VISIBLE else View.GONE
    }
}
