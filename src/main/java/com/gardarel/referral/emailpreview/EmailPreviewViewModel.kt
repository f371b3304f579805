/*
 * Builds the screen state for the referral email preview from the repository's current user, using
 * a localized generic name when no user data is loaded. The mediator runs refreshState again each
 * time the user LiveData emits. Init also runs it once, so a state exists before any emission.
 */
package com.gardarel.referral.emailpreview

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.gardarel.js.R
import com.gardarel.models.User
import com.gardarel.repositories.network.user.UserRepository
import java.util.Locale
import kotlin.text.titlecase
import app.review.Resource

class EmailPreviewViewModel(userRepository: UserRepository, private val resources: Resources) : ViewModel() {

    private val currentUser: LiveData<Resource<User>> = userRepository.userLiveData
    val screenState: MediatorLiveData<ScreenState> = MediatorLiveData()

    data class ScreenState(val hostFirstName: String, val hostProfilePhoto: String?)

    init {
        screenState.addSource(currentUser) { refreshState() }
        refreshState()
    }

    fun refreshState() {
        // Assigning screenState.value below requires the main thread, so any caller of
        // refreshState must be on it.
        val user = currentUser.value?.data
        // Only the generic fallback name gets its first letter capitalized
        val firstName = user?.firstName ?: defaultUserFirstName().replaceFirstChar {
            // If the fallback text started with "y", it would become "Y"; a first letter that is
            // not lowercase is kept unchanged.
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        // This is null when no user is loaded or the user has no photo.
        val profilePhoto = user?.profilePhoto?.displayUrl
        screenState.value = ScreenState(firstName, profilePhoto)
    }

    private fun defaultUserFirstName() = resources.getString(R.string.your_friend)
}
