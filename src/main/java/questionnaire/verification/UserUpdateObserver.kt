/*
 * Stores a newly observed user in the view model only when there is no stored user yet or the
 * verification state changed, and ignores null users.
 */
package questionnaire.verification

import com.gardarel.listings.questionnaire.verification.LQPVerificationFragment
import com.gardarel.models.User

class UserUpdateObserver(private val fragment: LQPVerificationFragment) : (User?) -> Unit {

    override fun invoke(user: User?) {
        user ?: return
        with(fragment.viewModel) {
            // Update when no user is stored, or when hasConfirmedAt, isPhoneVerified or
            // isIdVerified differs. Example: a stored phone flag of false and a new one of true
            // stores the new user, while a change only to the name keeps the old user.
            val update = if (userLiveData.value != null) {
                (
                    userLiveData.value?.hasConfirmedAt != user.hasConfirmedAt ||
                        userLiveData.value?.isPhoneVerified != user.isPhoneVerified || userLiveData.value?.isIdVerified != user.isIdVerified
                    )
            } else {
                true
            }
            if (update) userLiveData.value = user
        }
    }
}
