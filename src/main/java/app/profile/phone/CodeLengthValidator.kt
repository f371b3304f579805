/*
 * Serves as a mediator source callback that posts whether an entered code has exactly the
 * configured length.
 */
package app.profile.phone

import androidx.lifecycle.MediatorLiveData
import app.review.Resource
import app.review.Success
import com.gardarel.js.R

class CodeLengthValidator(
    private val viewModel: ProfileCodeVerificationViewModel,
    private val result: MediatorLiveData<Resource<Boolean>>,
) : (String) -> Unit {

    override fun invoke(code: String) {
        val validLength = viewModel.resources.getInteger(R.integer.valid_code_length)
        // The result is always a Success, and a wrong length only makes its data false.
        result.setValue(Success(data = code.length == validLength))
    }
}
