package com.gardarel.listings.questionnaire.profilephoto

import app.analytics.Logger
import android.content.res.Resources
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.models.User
import com.gardarel.repositories.network.user.UserRepository
import app.listings.factory.BuildItemsLambda
import java.io.File
import kotlinx.coroutines.launch
import app.listing.repository.LQState
import app.review.Resource
import app.review.Success
import app.review.UserPreferences

class LQPPhotoViewModel(
    resources: Resources,
    val userRepository: UserRepository,
    private val store: UserPreferences,
    val logger: Logger
) : QuestionnaireViewModel(LQScreen.ProfilePhotoScreen) {

    data class UploadInfo(val pickedBitmap: Bitmap, val pickedFile: File)

    val mutableScreenState = MutableLiveData<LQState>()
    val screenState: LiveData<LQState> = mutableScreenState

    val mutableUser = MutableLiveData<User>()
    val user: LiveData<User> = mutableUser

    val mutableUpload = MutableLiveData<Resource<UploadInfo>>()

    val photos: MediatorLiveData<List<ProfilePhotoRow>> = MediatorLiveData()

    val canContinue: MediatorLiveData<Boolean> = MediatorLiveData()

    init {
        // Any change to user, upload or screen state rebuilds the rows. Sources are only active
        // while photos is observed.
        photos.addSource(user) { refreshPhotos() }
        photos.addSource(mutableUpload) { refreshPhotos() }
        photos.addSource(screenState) { refreshPhotos() }
        // Recomputed only when user emits. A later screenState change alone does not update it.
        canContinue.addSource(user) { user ->
            canContinue.value = (screenState.value?.elevateHostStandards == true) && (user.profilePhoto != null)
        }
    }

    suspend fun refreshUser() {
        // Only Success replaces the user; a failure keeps the last value. A Success with null data
        // throws.
        userRepository.getUser(store.getUserId(), skipCache = true).also{ result ->
            if(result is Success){
                mutableUser.value = result.data!!
            }
        }
        // Runs whether or not the fetch above succeeded.
        userRepository.refreshCurrentUser(false)
    }

    private fun refreshPhotos() {
        // Each trigger starts its own build, so several may run when sources fire together.
        viewModelScope.launch {
            BuildItemsLambda(this@LQPPhotoViewModel).invoke()
        }
    }

    fun onNext() {
        // A photo without a displayUrl is logged as a skip; both paths navigate.
        when (user.value?.profilePhoto?.displayUrl) {
            null -> logger.setSourceComponent("skip")
            else -> logger.setSourceComponent("next")
        }

        navigate()
    }
}
