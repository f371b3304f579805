/*
 * Builds the preview's state from the current user. A MediatorLiveData recomputes one ScreenState
 * whenever the repository's user LiveData changes.
 */
package com.gardarel.referralv3.emailpreview

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.gardarel.js.R
import com.gardarel.repositories.network.user.UserRepository
import java.util.Locale
import javax.inject.Inject

class ReferralV3EmailPreviewViewModel @Inject constructor(userRepository: UserRepository,
                                                          private val resources: Resources): ViewModel() {
    private val userLiveData = userRepository.userLiveData
    val screenState = MediatorLiveData<ScreenState>()

    init {
        screenState.addSource(userLiveData) { updateScreenState() }
        // Computed once immediately so screenState already has a value, because addSource only
        // forwards changes while the mediator has an active observer.
        updateScreenState()
    }

    private fun updateScreenState() {
        // Use the user's first name, falling back to the capitalized your_friend string
        val user = userLiveData.value?.data
        var hostName = resources.getString(R.string.your_friend)
        // Uppercases only the first character using the default locale, e.g. "friend" becomes
        // "Friend", and a string that already starts upper-case stays as it is.
        hostName = hostName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        // Any non-null first name replaces the fallback, including an empty one.
        user?.firstName?.let { hostName = it }

        // The photo URL is null when there is no user, no profile photo or no display URL.
        screenState.value = ScreenState(hostFirstName = hostName, hostProfilePhoto = user?.profilePhoto?.displayUrl)
    }


    data class ScreenState(val hostFirstName: String, val hostProfilePhoto: String?)
}
