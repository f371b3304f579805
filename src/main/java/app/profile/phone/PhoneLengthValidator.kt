/*
 * Serves as a mediator source callback that posts whether the current phone string has exactly the
 * configured length.
 */
package app.profile.phone

import androidx.lifecycle.MediatorLiveData
import app.review.Resource
import app.review.Success
import com.gardarel.js.R

class PhoneLengthValidator(
    private val viewModel: ProfilePhoneEntryViewModel,
    private val state: MediatorLiveData<Resource<Boolean>>,
) : (String?) -> Unit {

    override fun invoke(phone: String?) {
        val validLength = viewModel.resources.getInteger(R.integer.valid_phone_length)
        // A null phone compares null with an Int, which gives false.
        state.setValue(Success(data = phone?.length == validLength))
    }
}
