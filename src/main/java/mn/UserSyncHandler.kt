package mn

import com.gardarel.listings.questionnaire.verificationoutcome.LQPVerificationOutcomeFragment
import com.gardarel.models.User

class UserSyncHandler(private val fragment: LQPVerificationOutcomeFragment) : (User) -> Unit {
    override fun invoke(user: User) {
        val parentViewModel = fragment.parentViewModel
        val userLiveData = parentViewModel.userLiveData
        val currentUser = userLiveData.value
        val currentPhoneVerified = currentUser?.isPhoneVerified
        val currentIdVerified = currentUser?.isIdVerified
        val newPhoneVerified = user.isPhoneVerified
        val newIdVerified = user.isIdVerified
        // With no current user, both current flags are null, so a new user's flags always differ
        // and the update runs.
        if (newPhoneVerified != currentPhoneVerified || newIdVerified != currentIdVerified) {
            val latestUser = parentViewModel.user.value
            // Both flags are copied from the incoming user onto the latest user; a null
            // latest user sets the live data to null.
            val updatedUser = latestUser?.copy(mPhoneVerified = newPhoneVerified, mGovernmentIdVerified = newIdVerified)
            userLiveData.value = updatedUser
        }
    }
}
