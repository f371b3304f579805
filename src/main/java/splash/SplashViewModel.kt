/*
 * Decides where the splash screen goes next and publishes each choice as a one-shot event.
 * loadUser checks the stored token and user id, fetches the TermsAcceptedKey metadata and then the
 * user, and picks auth, the terms follow-up, main or the GarreVik route. handleError turns a
 * failure into a retryable prompt or a cleared session, and the prompt's retry calls loadUser
 * again.
 */
package splash

import animation.Picker
import androidx.lifecycle.ViewModel
import app.analytics.Logger
import app.models.ProfileAttributeKey
import app.review.ErrorResource
import app.review.UserPreferences
import app.session.AppContextHolder
import androidx.lifecycle.viewModelScope
import com.braze.Braze
import com.gardarel.models.User
import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

class SplashViewModel constructor(
    private val userRepository: UserRepository,
    private val store: UserPreferences,
    private val logger: Logger,
    private val brazeHelper: AppContextHolder,
    private val themeManager: Picker
) : ViewModel() {
    val events = SingleLiveEvent<SplashEvent>()

    init {
        // Records two user properties from the picker's isEmpty and isLoaded results, as strings.
        logger.setUserProperty("usesDarkMode", themeManager.isEmpty().toString())
        logger.setUserProperty("systemDarkMode", themeManager.isLoaded().toString())
    }

    fun loadUser() {
        val userId = store.getUserId()
        // A session is resumed only with a non-empty token and a non-zero user id; otherwise auth
        // is shown.
        if (!store.getAccessToken().isNullOrEmpty() && userId != 0) {
            viewModelScope.launch {
                val metaResponse = userRepository.getUserMetadata(
                    userId,
                    ProfileAttributeKey.TermsAcceptedKey.INSTANCE
                )

                // Only a 403 on the metadata call goes straight to handleError without fetching
                // the user; any other result, including other errors, continues.
                if (metaResponse is ErrorResource && metaResponse.statusCode == 403) {
                    handleError(metaResponse)
                } else {

                    val userResponse = userRepository.getUser(userId, skipCache = true)
                    val user = userResponse.data
                    user?.let {
                        Braze.getInstance(brazeHelper.context).changeUser(userId.toString())
                        logger.setUserId(it.id)
                        // Order matters: required terms win unless impersonating, impersonation
                        // goes to main, then the forced-video flag, else main.
                        if (userRepository.isTosAcceptanceRequired(user) && store.getImpersonatedUserId() == null) {
                            events.value = SplashEvent.LaunchAuthFollowUp(user)
                        } else if (store.getImpersonatedUserId() != null) {
                            events.value = SplashEvent.LaunchMain
                        } else if (userRepository.getForceShowVideoEnabled()) {
                            events.value = SplashEvent.LaunchGarreVik
                        }
                        else {
                            events.value = SplashEvent.LaunchMain
                        }
                     } ?: run {
                        // With no user data, only an ErrorResource is handled; any other null
                        // result emits no event.
                        if (userResponse is ErrorResource) {
                            handleError(userResponse)
                        }
                    }
                }
            }
        } else {
            // A stored id without a token clears the session first; both branches then send auth.
            if (store.getAccessToken().isNullOrEmpty() && userId != 0) {
                store.clearSession()
                events.value = SplashEvent.LaunchAuth
            } else {
                events.value = SplashEvent.LaunchAuth
            }
        }
    }

    fun handleError(error: ErrorResource<out Any?>) {
        if (error.noInternet) {
            // Without a connection the prompt's action reruns loadUser; any other error clears the
            // session and sends auth.
            events.value = SplashEvent.PromptErrorAlert(error.message) { loadUser() }
        } else {
            store.clearSession()
            events.value = SplashEvent.LaunchAuth
        }
    }

    sealed class SplashEvent {
        data class PromptErrorAlert(val message: String, val retryClickAction: () -> Unit) : SplashEvent()
        object LaunchMain : SplashEvent()
        object LaunchAuth : SplashEvent()
        data object LaunchGarreVik : SplashEvent()
        data class LaunchAuthFollowUp(val user: User) : SplashEvent()
    }
}
