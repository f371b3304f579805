/*
 * Drives a bio-editing screen: it loads the current user once, copies the saved bio into an
 * editable text flow, and derives one ScreenState from the text, the load result and the save
 * result. User actions come in through intentHandler. Typing replaces bioText, and saving sends
 * the trimmed text to UserRepository. A successful save logs an analytics event and emits GoBack,
 * while a failed save emits an error toast. The account type chooses the header, placeholder and
 * tips block. One-off navigation and toasts go out on the buffered event flow, not in the state.
 */
package com.gardarel.profile.edit.bio

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.models.User
import config.AccountType
import config.AppConfig
import logging.Logger
import ui.ActionButtonData
import com.gardarel.neighborutils.ErrorUtils
import com.gardarel.neighborutils.NeighborUrlHelper
import ui.NotificationMessage
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.RefreshCoordinator
import com.gardarel.repositories.Resource
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.bff.HostResourcesChecklistItem
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.MutableBufferedEventFlow
import com.gardarel.utils.ui.countWords
import analytics.AnalyticsEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class EditBioViewModel(
    private val resources: Resources,
    private val neighborURLHelper: NeighborUrlHelper,
    private val store: SessionStore,
    private val userRepository: UserRepository,
    private val appConfig: AppConfig,
    private val logger: Logger
) : ViewModel() {

    /**
     * Stays null until the first load. Each fetch passes the previous value through
     * RefreshCoordinator.invalidate before the repository result replaces it.
     */
    private val userResult: MutableStateFlow<Resource<User>?> = MutableStateFlow(null)
    /**
     * A Loading value here disables both the text field and the save button.
     */
    private val saveResult: MutableStateFlow<Resource<User>?> = MutableStateFlow(null)
    /**
     * Holds the text exactly as typed, untrimmed. The saved bio seeds it at most once.
     */
    private val bioText: MutableStateFlow<String> = MutableStateFlow("")

    // Set once the saved bio has been copied into the text field, so later loads don't overwrite edits.
    private var initialBioLoaded = false

    private val eventFlow: MutableBufferedEventFlow<ScreenEvent> =
        MutableBufferedEventFlow(viewModelScope)
    /**
     * The same mutable instance as eventFlow, so the UI collects from the object the view model
     * emits into.
     */
    internal val events: MutableBufferedEventFlow<ScreenEvent> = eventFlow

    /**
     * The host or guest label is substituted into a shared title template.
     */
    private val screenHeader: String =
        (if (appConfig.accountType == AccountType.Host) {
            resources.getString(R.string.edit_life_with_space_header_label_host)
        } else {
            resources.getString(R.string.edit_life_with_space_header_label_guest)
        }).let { spaceOrExperience ->
            resources.getString(R.string.edit_your_the_title, spaceOrExperience)
        }

    private val placeholderText: String = if (appConfig.accountType == AccountType.Host) {
        resources.getString(R.string.edit_life_with_space_placeholder_host)
    } else {
        resources.getString(R.string.edit_life_with_space_placeholder_guest)
    }

    /**
     * Recomputes whenever any of the three flows changes. Eagerly sharing starts collection at
     * construction, so the default ScreenState() is shown only until the first combine runs.
     */
    internal val screenState: StateFlow<ScreenState> = combine(
        bioText,
        userResult,
        saveResult
    ) { latestBio, user, saveResult ->
        val isLoadingInitialBio = user is Loading && !initialBioLoaded
        val initialLoadErrorMessage = (user as? Failure)?.error
        val currentWordCount = latestBio.countWords()
        // Example: 30 words, a loaded user and no save in progress enables save, unless the text
        // exactly equals the saved bio. The check compares untrimmed text, so trailing spaces
        // alone count as a change. With 24 words save stays disabled, because the minimum is 25.
        val saveEnabled = (
                currentWordCount >= ScreenState.MINIMUM_WORD_COUNT &&
                        saveResult !is Loading &&
                        (user as? Success)?.data?.bio != latestBio &&
                        user is Success
                )
        val enableField = saveResult !is Loading

        // The button appears only when the URL is non-null. Its click goes back through
        // intentHandler, like any other user action.
        val questionsButtonData =
            if (neighborURLHelper.bannAmbassadorURL != null) {
                resources.getString(R.string.edit_bio_questions_button_label)
                    .let { label ->
                        ActionButtonData(
                            text = label,
                            onClick = { intentHandler(ScreenIntent.OnQuestionsClicked) }
                        )
                    }

            } else {
                null
            }

        ScreenState(
            screenHeader = screenHeader,
            isLoadingInitialBio = isLoadingInitialBio,
            initialLoadErrorMessage = initialLoadErrorMessage,
            bioText = latestBio,
            placeholderText = placeholderText,
            saveEnabled = saveEnabled,
            isSavingInProgress = saveResult is Loading,
            enableField = enableField,
            showHostTipsBlock = appConfig.accountType == AccountType.Host,
            currentWordCount = currentWordCount,
            questionsButtonData = questionsButtonData
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ScreenState())

    init {
        loadData()
    }

    /**
     * Returns early after a successful load, so RetryClicked then does nothing and typed edits are
     * never overwritten. After a failure the flag stays false, so a retry fetches again.
     */
    private fun loadData() {
        if (initialBioLoaded) return

        userResult.update { RefreshCoordinator.invalidate(it) }
        viewModelScope.launch {
            val user = userRepository.getUser(store.getCurrentUserId(), true)
            if (user is Success) {
                // Sets the text before publishing the result, so the Success state arrives with
                // the field already holding the saved bio. A null bio becomes empty text.
                bioText.value = user.data.bio.orEmpty()
                initialBioLoaded = true
            }
            userResult.value = user
        }
    }


    /**
     * Exposed as a function value so the UI can pass it to composables or listeners without
     * holding the view model.
     */
    internal val intentHandler: (ScreenIntent) -> Unit = ::handleIntent

    private fun handleIntent(intent: ScreenIntent) {
        when (intent) {
            is ScreenIntent.UpdateBioText -> bioText.value = intent.newBio
            // The save runs in viewModelScope, so the request is tied to the view model's
            // lifetime. Events are emitted before saveResult is updated. A result that is neither
            // Success nor Failure emits nothing.
            ScreenIntent.OnSaveClicked -> {
                viewModelScope.launch {
                    saveResult.update { RefreshCoordinator.invalidate(it) }
                    val updatedUser = userRepository.updateBio(bio = bioText.value.trim())
                    if (updatedUser is Success) {
                        logger.logEvent(
                            AnalyticsEvent.ChecklistItemCompleted(
                                HostResourcesChecklistItem.ChecklistItemCTA.PROFILE_BIO.param
                            ),
                            false
                        )
                        // acceptDuplicates lets a second successful save emit GoBack again instead
                        // of being dropped as a repeat.
                        eventFlow.emit(ScreenEvent.GoBack, acceptDuplicates = true)
                    } else if (updatedUser is Failure) {
                        val errorMessage: NotificationMessage = ErrorUtils.getErrorToastData(updatedUser, null)
                        eventFlow.emit(ScreenEvent.ShowErrorToast(errorMessage), acceptDuplicates = true)
                    }
                    saveResult.value = updatedUser
                }
            }
            ScreenIntent.RetryClicked -> loadData()
            // handleIntent does not run in a coroutine, so these paths use emitAsync. The save
            // path calls emit from inside its launched coroutine.
            ScreenIntent.OnQuestionsClicked -> eventFlow.emitAsync(ScreenEvent.ShowQuestions)
            ScreenIntent.OnTipsForSuccessClicked -> eventFlow.emitAsync(ScreenEvent.ShowTipsForSuccess)
        }
    }

    /**
     * One-time effects the UI handles once, kept apart from the replayed ScreenState.
     */
    sealed class ScreenEvent {
        data object GoBack : ScreenEvent()
        data class ShowErrorToast(val toastData: NotificationMessage) : ScreenEvent()
        data object ShowQuestions : ScreenEvent()
        data object ShowTipsForSuccess : ScreenEvent()
    }

    /**
     * Every user action the screen can send into intentHandler.
     */
    sealed class ScreenIntent {
        data object OnQuestionsClicked : ScreenIntent()
        data object OnSaveClicked : ScreenIntent()
        data object OnTipsForSuccessClicked : ScreenIntent()
        data object RetryClicked : ScreenIntent()
        data class UpdateBioText(val newBio: String) : ScreenIntent()
    }

    /**
     * The defaults describe the state before the first combine emission: empty text, save
     * disabled, field enabled.
     */
    data class ScreenState(
        val screenHeader: String = "",
        val isLoadingInitialBio: Boolean = false,
        val initialLoadErrorMessage: String? = null,
        val bioText: String = "",
        val placeholderText: String = "",
        val saveEnabled: Boolean = false,
        val isSavingInProgress: Boolean = false,
        val enableField: Boolean = true,
        val showHostTipsBlock: Boolean = true,
        val currentWordCount: Int = 0,
        val minimumWordCount: Int = MINIMUM_WORD_COUNT,
        val questionsButtonData: ActionButtonData? = null
    ) {
        companion object {
            // Fewest words a bio needs before it can be saved.
            const val MINIMUM_WORD_COUNT = 25
        }
    }

}
