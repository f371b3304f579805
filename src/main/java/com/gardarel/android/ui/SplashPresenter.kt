/*
 * Splash view model that decides where the app goes after launch. On creation, if both delivery
 * values are present, it reports a push open to the Customer.io repository and logs an event.
 * getCurrentUser checks the stored credentials and fetches terms-of-service metadata first, where
 * a 403 clears auth and requests login. It then loads the user and either emits an auth follow-up
 * event or publishes the result. userResource moves from null to Loading to the result, while
 * one-shot navigation goes through the LiveEvent.
 */
package com.gardarel.android.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.gardarel.authentication.session.BrazeHelper
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.NotificationSender
import com.gardarel.logger.events.CompletePushNotificationOpen
import com.gardarel.models.User
import com.gardarel.models.UserMetadataKey
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.repositories.vendor.customerio.CustomerIORepository
import kotlinx.coroutines.launch

class SplashPresenter(
    private val userRepository: UserRepository,
    private val customerIORepository: CustomerIORepository,
    private val store: Store,
    private val cioDeliveryId: String?,
    private val cioDeliveryToken: String?,
    private val logger: NeighborLogger,
    private val brazeHelper: BrazeHelper
) : ViewModel() {

    /**
     * Navigation outcomes sent once through event rather than kept in userResource.
     */
    sealed class Event {
        data class LaunchAuthFollowUp(val user: User) : Event()
        object LaunchLoginScreen : Event()
    }

    /**
     * Starts null so observers can tell "not yet requested" apart from Loading.
     */
    val userResource: MutableLiveData<Resource<User>> = MutableLiveData<Resource<User>>().apply { value = null }
    val event = LiveEvent<Event>()

    init {
        trackCustomerIONotificationTracking()
    }

    private fun trackCustomerIONotificationTracking() {
        // Both values are required; if either is null nothing is tracked or logged.
        if (cioDeliveryId != null && cioDeliveryToken != null) {
            viewModelScope.launch { customerIORepository.trackPNOpened(cioDeliveryId, cioDeliveryToken) }
            logger.logEvent(CompletePushNotificationOpen(NotificationSender.CustomerIO, cioDeliveryId))
        }
    }

    fun getCurrentUser() {
        val userId = store.userId
        // Without a non-null access token and a non-zero user id no request is made and an error
        // is published at once.
        if (store.accessToken != null && userId != 0) {
            userResource.value = Loading()
            viewModelScope.launch {
                val metadataResource = userRepository.getSingleMetadata(userId, UserMetadataKey.TermsOfServiceAccepted)
                val metadata = metadataResource
                // A 403 on the metadata request clears auth data and sends the user to login
                if (metadata is NetworkError) {
                    // Any other error status falls through to loading the user; the metadata is
                    // not otherwise used.
                    val statusCode = metadata.statusCode
                    if (statusCode == 403) {
                        store.clearAuthData()
                        event.value = Event.LaunchLoginScreen
                        return@launch
                    }
                }
                val resource = userRepository.getUser(userId, true)
                val user = resource
                if (user is Success) {
                    brazeHelper.setUserId(userId)
                    val data = user.data
                    // On this path userResource is left at Loading, because the follow-up event
                    // replaces the result.
                    if (data.missingInitialAuthData()) {
                        event.value = Event.LaunchAuthFollowUp(data)
                    } else {
                        userResource.value = user
                    }
                } else {
                    // Loading and error resources from getUser are published unchanged for the
                    // view to handle.
                    userResource.value = user
                }
            }
        } else userResource.value = NetworkError("No valid authentication")
    }

    fun onRetryClicked() {
        // Reruns the whole flow, including the metadata check.
        getCurrentUser()
    }

    fun onErrorGetCurrentUser() {
        // Only clears stored auth; userResource and event are left as they are.
        store.clearAuthData()
    }
}
