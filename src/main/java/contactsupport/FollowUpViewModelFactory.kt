/*
 * Builds the view model for AuthFollowUpFragment by collecting the repositories, preferences,
 * session manager, user argument, URL builder and resources that the fragment holds, and passing
 * them to an OnboardingViewModel.
 */
package contactsupport

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.authentication.followup.AuthFollowUpFragment
import com.gardarel.models.User
import com.gardarel.repositories.network.user.UserRepository
import app.links.UrlBuilder
import app.navigation4.SessionManager
import app.review.UserPreferences
import app.auth.AuthRepository

public class FollowUpViewModelFactory(private val fragment: AuthFollowUpFragment) :
    ViewModelProvider.Factory {
    /**
     * The requested class is not consulted: every call returns a new OnboardingViewModel cast to
     * T. It reads fragment.args, so the fragment's arguments must already be set.
     */
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        val authRepository: AuthRepository = fragment.authRepository
        val userRepository: UserRepository = fragment.userRepository
        val preferences: UserPreferences = fragment.store
        val sessionManager: SessionManager = fragment.sessionManager
        val user: User = fragment.args.user
        val urlBuilder: UrlBuilder = fragment.neighborURLHelper
        val resources: Resources = fragment.resources
        return OnboardingViewModel(
            authRepository,
            userRepository,
            preferences,
            sessionManager,
            user,
            urlBuilder,
            resources
        ) as T
    }
}
