/*
 * Stores an incoming user and restarts verification only when there is no current user, or when
 * its confirmed, phone or ID flags differ.
 */
package mn

import com.gardarel.listings.questionnaire.verificationoutcome.LQPVerificationOutcomeFragment
import com.gardarel.models.User

class UserChangeHandler(private val fragment: LQPVerificationOutcomeFragment) : (User) -> Unit {
    override fun invoke(user: User) {
        val viewModel = fragment.viewModel
        var shouldUpdateUser = false
        val currentUserData = viewModel.userDataView
        if (currentUserData.value == null) {
            shouldUpdateUser = true
        } else {
            val currentUser = currentUserData.value
            // A user whose three flags all match leaves the view model untouched, so repeated
            // equal users do not restart verification.
            if (currentUser == null ||
                currentUser.hasConfirmedAt != user.hasConfirmedAt ||
                currentUser.isPhoneVerified != user.isPhoneVerified ||
                currentUser.isIdVerified != user.isIdVerified) {
                shouldUpdateUser = true
            }
        }
        if (shouldUpdateUser) {
            viewModel.userData.value = user
            viewModel.startVerification()
        }
    }
}
