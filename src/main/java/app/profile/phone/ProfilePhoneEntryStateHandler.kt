/*
 * Applies a validation state to the phone entry screen. It shows the error message on the text
 * layout or clears it, and it disables the code input while loading.
 */
package app.profile.phone

import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import com.gardarel.profile.edit.flow.steps.phone.ProfilePhoneEntryFragment

class ProfilePhoneEntryStateHandler(
    private val fragment: ProfilePhoneEntryFragment,
) : (Resource<Boolean>) -> Unit {

    override fun invoke(state: Resource<Boolean>) {
        if (state is ErrorResource) {
            fragment.binding.til.error = state.message
        } else {
            fragment.binding.til.error = null
            fragment.binding.til.isErrorEnabled = false
        }
        fragment.binding.codeEditView.isEnabled = state !is Loading
    }
}
