package privateprofile

import androidx.lifecycle.MediatorLiveData
import animation.formatPhone
import app.review.Resource
import com.gardarel.js.R
import com.gardarel.models.User
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileViewModel

class PhoneDisplayMapper(
    private val phoneLiveData: MediatorLiveData<String>,
    private val host: EditPrivateProfileViewModel
) : (Resource<User>?) -> Unit {
    override fun invoke(result: Resource<User>?) {
        val user = result?.data
        val phoneNumber = user?.phoneNumber
        // A null number and any number for which isBlank returns true both show the no-phone text;
        // only the rest reach formatPhone.
        val displayPhone = if (phoneNumber == null) {
            host.resources.getString(R.string.no_phone_added)
        } else if (phoneNumber.isBlank()) {
            host.resources.getString(R.string.no_phone_added)
        } else {
            phoneNumber.formatPhone(false)
        }
        // Every branch yields a string, so the value is set on each call.
        phoneLiveData.value = displayPhone
    }
}
