package com.gardarel.profile.edit.flow.steps.govtid

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardarel.models.User
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.user.UserRepository
import app.analytics.Logger
import javax.inject.Inject
import app.models.ListingFormState
import kotlinx.coroutines.launch
import app.profile.edit.ProfileEditState
import livedata.SingleLiveEvent

class ProfileGovtIdViewModel @Inject constructor(
    private val appConfig: ListingFormState,
    internal val userRepository: UserRepository,
    private val listingRepository: ListingRepository,
    private val logger: Logger
) : ProfileEditState() {

    private val _screens = MutableLiveData<List<ProfileGovtIdScreen>>()
    val screens: LiveData<List<ProfileGovtIdScreen>> = _screens

    /**
     * Empty until the drafts request finishes. Null means the request threw.
     */
    private var pageIds: Set<Int>? = emptySet()

    val currentUser = SingleLiveEvent<User>()

    internal var hasSucceeded = false

    init {
        isLoading.value = false

        viewModelScope.launch{
            pageIds =
                try {
                    // The ids of the user's listing drafts; drafts without an id are left out.
                    listingRepository.getMyDrafts(true).data
                        ?.mapNotNull { it.id?.toInt() }
                        ?.toSet()
                        ?: emptySet()

                } catch (error: Error) {
                    logger.logError(error.toString())
                    null
                }


        }
        // Runs immediately without waiting for the drafts request, so the screen list never
        // depends on it.
        loadScreens()
    }

    internal fun loadScreens() {
        val newScreenList = if (hasSucceeded) listOf(ProfileGovtIdScreen.SuccessScreen) else {
            listOf(ProfileGovtIdScreen.InitialScreen {
                val user = userRepository.userLiveData.value?.data
                // With no loaded user the click does nothing. Otherwise the user is emitted once
                // to observers.
                if (user != null) currentUser.value = user
            })
        }
        // postValue delivers on the main thread, so this may be called from any thread.
        _screens.postValue(newScreenList)
    }
}
