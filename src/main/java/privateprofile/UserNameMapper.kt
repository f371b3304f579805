/*
 * Sets the name value to the user's email, or to an empty string when the resource, its data or
 * the email is null.
 */
package privateprofile

import androidx.lifecycle.MediatorLiveData
import app.review.Resource
import com.gardarel.models.User

class UserNameMapper(
    private val nameLiveData: MediatorLiveData<String>
) : (Resource<User>?) -> Unit {
    override fun invoke(result: Resource<User>?) {
        val user = result?.data
        val name = user?.email
        val safeName = name ?: ""
        nameLiveData.value = safeName
    }
}
