/*
 * Turns a user resource into the email-verified flag: hasConfirmedAt, or false when the resource
 * or its data is null.
 */
package privateprofile

import androidx.lifecycle.MediatorLiveData
import app.review.Resource
import com.gardarel.models.User

class EmailVerifiedMapper(
    private val emailVerifiedLiveData: MediatorLiveData<Boolean>
) : (Resource<User>?) -> Unit {
    override fun invoke(result: Resource<User>?) {
        val user = result?.data
        val emailVerified = if (user != null) user.hasConfirmedAt else false
        emailVerifiedLiveData.value = emailVerified
    }
}
