/*
 * Maps a user resource to the phone-verified flag by reading isIdVerified, giving false when the
 * resource or its data is null.
 */
package privateprofile

import androidx.lifecycle.MediatorLiveData
import app.review.Resource
import com.gardarel.models.User

class PhoneVerifiedMapper(
    private val phoneVerifiedLiveData: MediatorLiveData<Boolean>
) : (Resource<User>?) -> Unit {
    override fun invoke(result: Resource<User>?) {
        val user = result?.data
        val phoneVerified = if (user != null) user.isIdVerified else false
        phoneVerifiedLiveData.value = phoneVerified
    }
}
