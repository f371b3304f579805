/*
 * Drives the onboarding screen that asks the user to add a profile photo. Creating the view model
 * starts a fetch of the current user. The result goes into a state flow that is mapped into
 * ScreenState, together with fixed title and subtitle text and an optional help button. Taps
 * arrive through processIntent and become one-shot effects that open the camera or gallery picker,
 * while a reload tap repeats the fetch only until one fetch has succeeded.
 */
package com.gardarel.profile.edit.profilephoto.onboarding

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.R
import com.gardarel.models.User
import com.gardarel.neighborutils.NeighborUrlHelper
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.RefreshCoordinator
import com.gardarel.repositories.Resource
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.MutableBufferedEventFlow
import config.AccountType
import config.AppConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import designsystem.ActionButtonData
import designsystem.Avatar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger

@HiltViewModel
class OnboardingProfilePhotoViewModel @Inject constructor(
  private val resources: Resources,
  private val neighborURLHelper: NeighborUrlHelper,
  private val store: SessionStore,
  private val userRepository: UserRepository,
  private val appConfig: AppConfig,
  private val logger: Logger
) : ViewModel() {

  /**
   * A new instance is built on every resource change; the all-default instance is only the initial
   * value of screenState.
   */
  data class ScreenState(
    val title: String = "",
    val subtitle: String = "",
    val isLoadingInitialData: Boolean = false,
    val initialLoadErrorMessage: String? = null,
    val userAvatarData: Avatar? = null,
    val questionsButtonData: ActionButtonData? = null
  )

  sealed class ScreenIntent {
    data object OnReloadDataClicked : ScreenIntent()

    data object OnTakePhotoClicked : ScreenIntent()

    data object OnUploadPhotoClicked : ScreenIntent()
  }

  sealed class ScreenEffect {
    data class ShowErrorToast(val toastData: Any? = null) : ScreenEffect()

    data object LaunchCameraPicker : ScreenEffect()

    data object LaunchGalleryPicker : ScreenEffect()

    data object LaunchOptimizationView : ScreenEffect()

    data object GoBack : ScreenEffect()
  }

  private val title = resources.getString(R.string.onboarding_add_profile_photo_title)

  /**
   * The counterpart wording is the opposite of the account type: a host account gets the renter
   * text, and any other account type gets the host text.
   */
  private val subtitle =
    resources.getString(
      R.string.onboarding_add_profile_photo_subtitle,
      if (appConfig.accountType() == AccountType.Host.value) {
        resources.getString(R.string.profile_photo_counterpart_renter)
      } else {
        resources.getString(R.string.profile_photo_counterpart_host)
      }
    )

  /**
   * Holds the latest user fetch result; loadData is the only writer.
   */
  private val stateFlow = MutableStateFlow<Resource<User>?>(value = null)

  private val mutableEffects = MutableBufferedEventFlow<ScreenEffect>(scope = viewModelScope)

  val effects: MutableBufferedEventFlow<ScreenEffect> = mutableEffects

  val screenState =
    combine(stateFlow) {
        // combine over a single flow passes a one-element array, so index 0 is the current
        // resource.
        val response = it[0]!!
        val user = response.data as User?
        val loading = response is Loading<User>
        val failure = response as? Failure<User>
        // isLoadingInitialData is true only when the resource is loading and no fetch has
        // succeeded yet.
        ScreenState(
          title = title,
          subtitle = subtitle,
          isLoadingInitialData = loading && !dataLoaded,
          initialLoadErrorMessage = failure?.errorMessage,
          userAvatarData = user?.profileData,
          questionsButtonData =
            if (neighborURLHelper.profilePhotoHelpUrl != null) {
              // The help button appears only when a help URL is set; tapping it emits
              // LaunchOptimizationView from a new coroutine in viewModelScope.
              ActionButtonData(
                buttonText = resources.getString(R.string.profile_photo_questions_button_text),
                action = {
                  viewModelScope.launch {
                    mutableEffects.emit(effect = ScreenEffect.LaunchOptimizationView, preventCollection = true)
                  }
                }
              )
            } else null
        )
      }
      .stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = ScreenState())

  val processIntent: (ScreenIntent) -> Unit = ::handleIntent

  /**
   * A reload goes back through loadData, so it does nothing after a successful fetch; the two
   * photo intents only emit picker effects and leave the state unchanged.
   */
  private fun handleIntent(intent: ScreenIntent) {
    when (intent) {
      ScreenIntent.OnReloadDataClicked -> {
        loadData()
      }
      ScreenIntent.OnTakePhotoClicked -> {
        mutableEffects.emitAsync(ScreenEffect.LaunchCameraPicker)
      }
      ScreenIntent.OnUploadPhotoClicked -> {
        mutableEffects.emitAsync(ScreenEffect.LaunchGalleryPicker)
      }
    }
  }

  /**
   * Set only after a Success response; it blocks any further fetch and keeps the initial loading
   * flag false.
   */
  private var dataLoaded = false

  init {
    loadData()
  }

  /**
   * Example: the first fetch fails, so dataLoaded stays false and the failure's message is shown;
   * a reload tap fetches again, and once that fetch returns Success, every later call returns at
   * once.
   */
  private fun loadData() {
    if (dataLoaded) return

    // The state switches to loading before the coroutine starts, so the screen reflects the
    // pending fetch right away.
    stateFlow.update { RefreshCoordinator.toLoading(it) }

    viewModelScope.launch {
      // The user id is read from the session store each time a fetch starts.
      val response = userRepository.fetchUser(store.currentUserId(), refresh = true)
      // Every response, including a failure, replaces the state so that its error message can
      // reach the screen; only Success marks the data as loaded.
      if (response is Success) {
        dataLoaded = true
      }
      stateFlow.update { response }
    }
  }
}
