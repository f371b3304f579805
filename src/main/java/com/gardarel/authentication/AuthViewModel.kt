/*
 * Holds the state of an authentication flow whose launch flags and link data come in through an
 * assisted factory. After a login or signup it hands the user to SessionManager, then asks
 * UserRepository whether the user exists: if so it posts the user on loggedInUserEvent, otherwise
 * it finishes through onAuthCompleted. onAuthCompleted posts on one event:
 * alreadyAuthenticatedEvent, deepLinkEvent when a deep-link id exists, or newUserEvent carrying
 * the flag set by the last login or signup call. Results from Singular link parameters go out as
 * navigation events on a shared flow.
 */
package com.gardarel.authentication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.models.User
import com.gardarel.repositories.network.user.UserRepository
import com.jalrador.sdk2.inquiry.InquiryResponse
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import session.SessionManager
import session.SingularLinkParameterResult

class AuthViewModel @AssistedInject constructor(
    private val sessionManager: SessionManager,
    private val userRepository: UserRepository,
    @Assisted private val isAlreadyAuthenticated: Boolean,
    @Assisted var isFirstLaunch: Boolean,
    @Assisted var isSingularLinkHandled : Boolean,
    @Assisted isListingLink: Boolean,
    @Assisted listingId: String?,
    @Assisted private val deepLinkId: String?,
) : ViewModel()
{
    sealed class NavigationEvent {
        data class OpenDeeplinkActivityForSingularResult(
            val singularLinkParameterResult: SingularLinkParameterResult
        ) : NavigationEvent()

    }
    @AssistedFactory
    interface AuthViewModelFactory
    {
        fun create(
            isAlreadyAuthenticated: Boolean,
            isFirstLaunch: Boolean,
            isSingularLinkHandled : Boolean,
            isListingLink: Boolean,
            listingId: String?,
            deepLinkId: String?
        ): AuthViewModel
    }

    /**
     * A listing link with an id takes priority over authentication; for example, isListingLink
     * true with a null listingId falls through to Authenticated or Unauthenticated.
     */
    val linkState = if (isListingLink && listingId != null) ListingValidator.Link(listingId)
    else if (isAlreadyAuthenticated) ListingValidator.Authenticated
    else ListingValidator.Unauthenticated

    val newUserEvent = SingleLiveEvent<Boolean>()
    val deepLinkEvent = SingleLiveEvent<String>()
    val alreadyAuthenticatedEvent = SingleLiveEvent<Boolean>()
    val loggedInUserEvent = SingleLiveEvent<User>()

    private var isNewUser = false
    init
    {
        viewModelScope.launch {
            // Restores the session in a coroutine as soon as the view model is created, before any
            // login or signup call.
            sessionManager.restoreSession(null)
        }
    }
    val inquiryResponseEvent = SingleLiveEvent<InquiryResponse>()

    /**
     * With no replay or buffer, emit suspends until every current subscriber has received the
     * event, and an event emitted with no subscriber is dropped.
     */
    private val eventFlow = MutableSharedFlow<NavigationEvent>()
    val events = eventFlow.asSharedFlow()

    fun onSingularLinkParameterResult(result: SingularLinkParameterResult)
    {
        viewModelScope.launch {
            eventFlow.emit(NavigationEvent.OpenDeeplinkActivityForSingularResult(result))
        }
    }

    /**
     * Called to finish logging or signing up the user
     */
    fun onAuthCompleted()
    {
        if (isAlreadyAuthenticated)
        {
            alreadyAuthenticatedEvent.value = isAlreadyAuthenticated
            return
        }

        viewModelScope.launch {

            when
            {
                deepLinkId != null -> deepLinkEvent.value = deepLinkId!!
                else -> newUserEvent.value = isNewUser
            }
        }
    }

    fun onExistingUserLoginCompleted(user: User)
    {
        // Set before the coroutine starts, because onAuthCompleted later reports this flag on
        // newUserEvent.
        isNewUser = false
        viewModelScope.launch {
            sessionManager.loginUser(user)

            if (userRepository.checkUserExists(user))
            {
                loggedInUserEvent.value = user

            }
            else
            {
                onAuthCompleted()
            }

        }
    }

    fun onNewUserSignupCompleted(user: User)
    {
        isNewUser = true
        viewModelScope.launch {
            sessionManager.signUpUser(user)

            if (userRepository.checkUserExists(user))
            {
                loggedInUserEvent.value = user

            }
            else
            {
                onAuthCompleted()
            }

        }
    }

}
