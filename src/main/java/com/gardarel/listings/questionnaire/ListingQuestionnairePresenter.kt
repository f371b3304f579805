/*
 * Drives a multi-screen listing questionnaire as an Android ViewModel, holding the local listing
 * draft (`lqState`) and user profile (`userData`) beside the last copies saved on the server
 * (`serverLQState`, `serverUserData`). Each page reports its edits through an `on...Updated`
 * method, which copies only the changed fields into the local state. On every navigation,
 * `onDestinationChanged` either creates a draft or pushes the differences to the server, then
 * records the new screen. `toolbarData`, analytics and exit prompts are derived from these values.
 * Nothing is refreshed or tracked until `onInitialAutoNavigationCompleted` or
 * `onSavedStateReceived` sets the navigation flag.
 */
package com.gardarel.listings.questionnaire

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import com.hadilq.liveevent.LiveEvent
import com.gardarel.listings.R
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.events.CompleteEvent
import com.gardarel.logger.screens.EditListingScreenGroup
import com.gardarel.logger.screens.Screen
import com.gardarel.models.Listing
import com.gardarel.models.User
import com.gardarel.neighborutils.getUniqueTagForNotificationReminder
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.PlayStoreReviewHelper
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.mapFirstError
import com.gardarel.repositories.network.listing.LQState
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.abtest.RemoteConfigRepository
import com.jalrador.sdk.inquiry.Inquiry
import kotlinx.coroutines.launch

class ListingQuestionnairePresenter(
    val resources: Resources,
    private val listingRepository: ListingRepository,
    private val userRepository: UserRepository,
    private val launchModeId: Int,
    private val editScreenId: Int?,
    private val draftId: Long,
    private val store: Store,
    private val logger: NeighborLogger,
    private val playStoreReviewHelper: PlayStoreReviewHelper,
    private val remoteConfigRepository: RemoteConfigRepository,
) : ViewModel() {

    /**
     * Emits the reminder tag for a draft id each time an id becomes known: from initial data, a
     * newly created draft or restored state.
     */
    val observeReminderWorkInfo = LiveEvent<String>()

    // Shown until navigation reports the actual screen.
    internal val currentScreen = MutableLiveData<LQScreen>(LQScreen.InitialLoadingScreen)

    // Populated by Reflection in Initialization block
    internal val allScreens: List<LQScreen>

    // Progress-related
    private val progressScaleExperiment = remoteConfigRepository.lcfProgressScaleExperiment
    /**
     * Both helpers are built during construction, so `remoteConfigRepository` is read once, when
     * the presenter is created.
     */
    private val lqProgressHelper = LQProgressHelper(logger, progressScaleExperiment)
    private val lqScreenViewTrackingHelper = LQScreenViewTrackingHelper()

    val hideKeyboard = LiveEvent<Boolean>()
    val showConfetti = LiveEvent<Boolean>()

    private val _lqState = MutableLiveData<LQState>()
    val lqState: LiveData<LQState> = _lqState
    private val _userData = MutableLiveData<User>()
    val userData: LiveData<User> = _userData

    private val _reminderScheduled = MutableLiveData<Boolean>()
    val reminderScheduled: LiveData<Boolean> = _reminderScheduled

    val showLoadingOverlay = MutableLiveData(false)
    val exitScreen = LiveEvent<Boolean>()
    val resetProgressToZero = LiveEvent<Boolean>()
    val promptErrorDialog = LiveEvent<String>()
    val promptUnsavedChanges = LiveEvent<Boolean>()
    val promptLCFExitConfirmation = LiveEvent<ExitConfirmationData>()
    val promptNetworkConnectionErrorDialog = LiveEvent<Boolean>()

    /**
     * A null value means no draft exists on the server yet, and this is one of the conditions
     * `needToCreateNewDraft` checks. It is replaced only after a successful create or update, so a
     * failed save leaves the old copy to compare against.
     */
    internal var serverLQState: LQState?
    private var serverUserData: User?

    private var initialAutoNavigationCompleted = false
    /**
     * Once set, every later successful draft update keeps the local status as "Published",
     * whatever status the server returns.
     */
    private var publishedBasedOnLocalVerificationSuccess = false
    var userAtTheLaunch: User? = null

    /**
     * Any id other than 0, 1 or 2 falls back to a fresh start; for example, id 7 gives
     * `FreshStartMode`.
     */
    val launchMode: LQLaunchMode = when (launchModeId) {
        0 -> LQLaunchMode.FreshStartMode
        1 -> LQLaunchMode.ContinueDraftMode
        2 -> LQLaunchMode.EditListingMode
        else -> LQLaunchMode.FreshStartMode
    }

    // These depend on launchMode.
    val showProgressBar: Boolean
    val showSaveMenu: Boolean

    /**
     * Property initialisers and init blocks run in source order, so this block can read
     * `launchMode`, which is declared above it.
     */
    init {
        serverLQState = null
        serverUserData = null

        // In edit mode, both the progress bar and the save menu are hidden.
        showProgressBar = !isEditMode(launchMode)
        showSaveMenu = !isEditMode(launchMode)
    }

    var showAppReviewPrompt: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        // Uses Kotlin reflection to collect every screen object nested in `LQScreen`;
        // `onDestinationChanged` searches this list by destination id.
        allScreens = LQScreen::class.nestedClasses.map { it.objectInstance as LQScreen }
    }

    val personaVerificationEvent = LiveEvent<Inquiry.Response.Success>()

    // Toolbar-related
    val toolbarData = MediatorLiveData<ToolbarState>()

    /**
     * This block must follow the declarations of `lqState`, `userData` and `currentScreen`, or
     * `addSource` would receive uninitialised fields. The sources feed `toolbarData` only while it
     * has an active observer.
     */
    init {
        toolbarData.addSource(lqState) { refreshToolbar() }
        toolbarData.addSource(userData) { refreshToolbar() }
        toolbarData.addSource(currentScreen) { refreshToolbar() }
    }

    /**
     * The previous screen id is read before the coroutine replaces it. The server sync is skipped
     * when the destination has not changed, for example when navigation reports the same screen
     * twice.
     */
    fun onDestinationChanged(destinationId: Int) {
        val newScreen = allScreens.firstOrNull { it.destinationId == destinationId }
        val oldScreenId = currentScreen.value?.destinationId

        // Runs synchronously, so the analytics screen name is stored in the local state before the
        // save below serialises it.
        newScreen?.let { updateLastLCFScreen(it) }

        // The screen is switched only after the create or update finishes, so toolbar refresh and
        // screen tracking see the synced state. The keyboard is hidden right away, without waiting
        // for these network calls.
        viewModelScope.launch {
            if (oldScreenId != destinationId) {
                if (needToCreateNewDraft(newScreen)) {
                    createNewDraft()
                } else {
                    updateDraftDataToServer()
                }

                updateUserDataToServer()
            }

            currentScreen.value = newScreen
            trackScreenView()
        }

        hideKeyboard.value = true
    }

    /**
     * Stores the analytics name of the screen being entered in `lqState`, so it travels to the
     * server with the draft.
     */
    private fun updateLastLCFScreen(newScreen: LQScreen) {
        // only track in create listing mode
        if (!initialAutoNavigationCompleted || isEditMode(launchMode)) return

        val newScreenName = getAnalyticsScreen(newScreen)?.screenName
        _lqState.value = _lqState.value?.copy(analyticsScreenName = newScreenName)
    }

    /**
     * A draft is created only when nothing is saved on the server, the target screen belongs to
     * one of the sections in `allLQSections`, and a storage type has already been picked locally.
     */
    internal fun needToCreateNewDraft(newScreen: LQScreen?) =
        serverLQState == null &&
            allLQSections.any { newScreen in it.screens } &&
            lqState.value?.storageType != null

    /**
     * Returns `true` when there is nothing to send: no local state, no draft id, or local state
     * equal to the server copy. Returns `false` when either server call fails, leaving
     * `serverLQState` untouched so the next navigation retries the whole update.
     */
    internal suspend fun updateDraftDataToServer(): Boolean {
        val draftId = serverLQState?.id
        val localLQState = lqState.value

        if (localLQState == null || localLQState == serverLQState || draftId == null) {
            return true
        }

        // The draft fields and the metadata are sent as two requests, and both are sent even if
        // the first one fails.
        val (draft, metadata) = localLQState.toListingDraftAndMetadataGroup()
        val updateDraftResource = listingRepository.updateDraft(draftId, draft)
        val photoOrder = localLQState.photos
        // The result of the photo-order call is not checked and does not affect the return value.
        if (serverLQState?.photos != localLQState.photos && photoOrder != null) {
            // photo order is saved separately
            listingRepository.setListingPhotoOrder(draftId.toInt(), photoOrder.map { it.id })
        }
        val updateMetadataResource =
            listingRepository.updateMultipleMetadataForListing(metadata.toMetadataList(draftId.toInt()))

        if (updateDraftResource is Success && updateMetadataResource is Success) {
            // The new server copy is rebuilt from the two responses rather than from the local
            // state. The user eligibility flag is taken from the local state.
            val updatedServerLQState = lqStateFromListingDraftAndMetadata(
                updateDraftResource.data,
                updateMetadataResource.data,
                localLQState.userQMIEligible,
            )
            serverLQState = updatedServerLQState

            // When publishing was confirmed locally on the verification screen, "Published"
            // overrides the status the server returned.
            val mappedListingStatus = if (publishedBasedOnLocalVerificationSuccess) {
                "Published"
            } else {
                updatedServerLQState.status
            }

            // Keep the local status in line with the saved status
            if (lqState.value?.status != mappedListingStatus) {
                _lqState.value = lqState.value?.copy(status = mappedListingStatus)
            }

            return true
        }

        return false
    }

    /**
     * Fails silently: with no local state, a failed create or a missing id, nothing changes, and a
     * later navigation with the same conditions tries again.
     */
    internal suspend fun createNewDraft() {
        val localLQState = lqState.value ?: return

        val (draft, metadata) = localLQState.toListingDraftAndMetadataGroup()
        val createDraftResource = listingRepository.createNewDraft(draft)
        val draftId = createDraftResource.data?.id?.toInt()

        if (createDraftResource !is Success || draftId == null) return

        // If the metadata fetch fails, the draft exists on the server but `serverLQState` stays
        // null, so the next navigation meets the create conditions again.
        val getExistingMetadataResource = listingRepository.getListingMetadata(draftId)
        if (getExistingMetadataResource is Success) {
            // The local metadata is listed first and the server's existing metadata is appended
            // after it; both go into the new server copy.
            val updatedMetadata = metadata.toMetadataList(draftId).toMutableList()
                .also {
                    // Keep the metadata that already exists on the server
                    it.addAll(getExistingMetadataResource.data)
                }

            val updatedLQState = lqStateFromListingDraftAndMetadata(
                createDraftResource.data,
                updatedMetadata,
                localLQState.userQMIEligible,
            )

            observeReminderWorkInfo.value = getUniqueTagForNotificationReminder(updatedLQState.id ?: 0L)
            serverLQState = updatedLQState

            // Only the id, status and publishable flag are copied from the response into the
            // current local state, so edits made while the request ran are kept.
            _lqState.value = lqState.value?.copy(
                id = draftId.toLong(),
                status = createDraftResource.data.status,
                publishable = createDraftResource.data.publishable,
            )
        }
    }

    /**
     * Only the bio is sent to the server. Other changed profile fields, such as the photo or the
     * verification flags, stay local.
     */
    internal suspend fun updateUserDataToServer(): Boolean {
        // Don't update user data to server unless it's exist in server and local, and they have changed.
        if (serverUserData == null ||
            userData.value == null ||
            userData.value == serverUserData
        ) {
            return true
        }

        // A null bio is sent as an empty string.
        val bioBeforeNull = userData.value?.bio ?: ""
        val resource = userRepository.updateProfileBio(bioBeforeNull)

        if (resource is Success) {
            // Both the server copy and the live profile are replaced with the response, so they
            // compare equal until the next edit.
            serverUserData = resource.data
            _userData.value = resource.data!!
            return true
        }

        return false
    }

    /**
     * Holds what the toolbar view needs: whether it is visible, the progress values, the
     * save-button text resource and the navigation icon resource.
     */
    data class ToolbarState(
        val showToolbar: Boolean,
        val progressData: LQProgressHelper.ProgressData,
        @StringRes val menuTextRes: Int,
        @DrawableRes val icon: Int,
    )

    /**
     * Does nothing before the initial automatic navigation completes, so screens passed through
     * during that navigation produce no toolbar updates.
     */
    private fun refreshToolbar() {
        if (!initialAutoNavigationCompleted) return

        val localLQState = lqState.value
        val localCurrentScreen = currentScreen.value
        val localProfile = userData.value

        // Lets the view reset its own progress state
        if (localCurrentScreen is LQScreen.SectionScreen) {
            resetProgressToZero.value = true
        }

        /**
         * The toolbar is visible only when all three values are loaded and the screen's own
         * `showProgressToolbar` flag allows it.
         */
        val showToolbar = localLQState != null && localCurrentScreen != null && localProfile != null &&
            localCurrentScreen.showProgressToolbar

        val progressData =
            if (localLQState != null && localCurrentScreen != null && localProfile != null) {
                // When no launch profile is stored, the current profile is passed in its place.
                lqProgressHelper.getProgress(
                    localLQState,
                    localCurrentScreen,
                    localProfile,
                    userAtTheLaunch ?: localProfile,
                )
            } else {
                // With any input missing, progress is reported as (0, 0).
                LQProgressHelper.ProgressData(0, 0)
            }

        val icon =
            if (isEditMode(launchMode) && isOnFirstEditScreen()) {
                R.drawable.ic_close_bold
            } else {
                R.drawable.ic_arrow_left_bold
            }

        /**
         * Screens without their own save text fall back to the standard "save and exit" string.
         */
        val menuTextRes = localCurrentScreen?.saveButtonTextRes
            ?: R.string.save_and_exit

        toolbarData.value = ToolbarState(
            showToolbar,
            progressData,
            menuTextRes,
            icon,
        )
    }

    /**
     * Like the other page callbacks below, this compares each field with the local state and posts
     * a copy only when something differs, so unchanged pages cause no emission. If the local state
     * is null, the copy is null and nothing is set.
     */
    fun onStorageTypePageUpdated(incomingLQState: LQState) {
        with(incomingLQState) {
            val localLQState = lqState.value

            if (localLQState?.canStoreVehicle != canStoreVehicle ||
                localLQState?.exposureParamValue != exposureParamValue ||
                localLQState?.storageType != storageType ||
                localLQState?.otherStorageTypeName != otherStorageTypeName
            ) {
                _lqState.value = localLQState?.copy(
                    storageType = storageType,
                    canStoreVehicle = canStoreVehicle,
                    exposureParamValue = exposureParamValue,
                    otherStorageTypeName = otherStorageTypeName,
                )
            }
        }
    }

    fun onStorageAccessPageUpdated(incomingLQState: LQState) {
        with(incomingLQState) {
            val localLQState = lqState.value

            if (localLQState?.appointmentRequired != appointmentRequired ||
                localLQState?.accessFrequency != accessFrequency ||
                localLQState?.accessHours != accessHours
            ) {
                _lqState.value = localLQState?.copy(
                    appointmentRequired = appointmentRequired,
                    accessFrequency = accessFrequency,
                    accessHours = accessHours,
                )
            }
        }
    }

    fun onQuickMoveInPageUpdated(incomingLQState: LQState) {
        val localLQState = lqState.value

        if (localLQState?.enableQuickMoveIn != incomingLQState.enableQuickMoveIn) {
            _lqState.value = localLQState?.copy(enableQuickMoveIn = incomingLQState.enableQuickMoveIn)
        }
    }

    fun onStorageFeaturePageUpdated(incomingLqState: LQState) {
        if (lqState.value?.features != incomingLqState.features) {
            _lqState.value = lqState.value?.copy(features = incomingLqState.features)
        }
    }

    fun onAddressDataUpdated(incomingLqState: LQState) {
        // The null-safe check counts a missing local state as "unchanged", so nothing is posted
        // before data loads.
        if (lqState.value?.isAddressInfoChanged(incomingLqState) == true) {
            _lqState.value = lqState.value?.copy(
                street1 = incomingLqState.street1,
                street2 = incomingLqState.street2,
                city = incomingLqState.city,
                state = incomingLqState.state,
                postalCode = incomingLqState.postalCode,
            )
        }
    }

    /**
     * Latitude and longitude are always written together, even when only one of them changed.
     */
    fun onLatLongUpdated(lat: Double?, longitude: Double?) {
        if (lqState.value?.latitude != lat || lqState.value?.longitude != longitude) {
            _lqState.value = lqState.value?.copy(latitude = lat, longitude = longitude)
        }
    }

    fun onDescUpdated(incomingLQState: LQState) {
        if (lqState.value?.summary != incomingLQState.summary) {
            _lqState.value = lqState.value?.copy(summary = incomingLQState.summary)
        }
    }

    fun onSizeUpdated(incomingLQState: LQState) {
        with(incomingLQState) {
            if (lqState.value?.length != length || lqState.value?.width != width || lqState.value?.height != height) {
                _lqState.value = lqState.value?.copy(length = length, width = width, height = height)
            }
        }
    }

    fun onPhotosPageUpdated(incomingLQState: LQState) {
        if (lqState.value?.photos != incomingLQState.photos) {
            _lqState.value = lqState.value?.copy(photos = incomingLQState.photos)
        }
    }

    /**
     * Edit mode saves right away. A create flow that is not yet published asks for confirmation
     * first. A published listing goes to `saveDraftAndExit`, which exits without uploading.
     */
    fun onSaveAndExitMenuItemClicked() {
        if (isEditMode(launchMode)) {
            saveEditListingAndExit()
        } else {
            if (lqState.value?.isPublished() != true) {
                promptExitConfirmation()
            } else {
                saveDraftAndExit()
            }
        }
    }

    fun onSaveAndExitConfirmationClicked() {
        saveDraftAndExit()
    }

    /**
     * The confirmation text uses the remaining step count when progress can be computed. For
     * example, 3 steps formats `R.string.x_steps` with 3, and missing data gives the "a few steps"
     * string.
     */
    private fun promptExitConfirmation() {
        val localLQState = lqState.value
        val localCurrentScreen = currentScreen.value
        val localProfile = userData.value

        // Lets the view reset its own progress state
        if (localCurrentScreen is LQScreen.SectionScreen) {
            resetProgressToZero.value = true
        }

        val steps = if (localLQState != null && localCurrentScreen != null && localProfile != null) {
            lqProgressHelper.getRemainingStepsCount(
                localLQState,
                localCurrentScreen,
                localProfile,
                userAtTheLaunch ?: localProfile,
            )
        } else {
            null
        }

        val stepsString = if (steps != null) {
            resources.getString(R.string.x_steps, steps)
        } else {
            resources.getString(R.string.a_few_steps)
        }
        // The confirm action routes back through `onSaveAndExitConfirmationClicked`, so confirming
        // takes the same save path as the public method.
        promptLCFExitConfirmation.value = ExitConfirmationData(
            steps = stepsString,
            onExitConfimedAction = { onSaveAndExitConfirmationClicked() },
        )
    }

    /**
     * The overlay stays up until both updates finish. The exit happens even when a save fails,
     * because the results are not used.
     */
    private fun saveDraftAndExit() {
        viewModelScope.launch {
            showLoadingOverlay.value = true

            val localLQState = lqState.value

            if (localLQState?.isPublished() == true) {
                showLoadingOverlay.value = false
                exitScreen.value = true
                return@launch
            }

            // Return values are ignored
            updateDraftDataToServer()
            updateUserDataToServer()
            showLoadingOverlay.value = false
            exitScreen.value = true
        }
    }

    /**
     * Exits only after a successful save or when nothing changed. A connection error and other
     * failures show different dialogs, and the screen stays open.
     */
    private fun saveEditListingAndExit() {
        logger.setSourceComponent("saveButton")
        viewModelScope.launch {
            showLoadingOverlay.value = true
            val localLQState = lqState.value

            // The branches are checked in order. When both states are null, the equality branch
            // matches first and the screen exits.
            if (localLQState != null && localLQState != serverLQState) {
                val saveResource = saveEditedListingData(localLQState)
                if (saveResource is Success) {
                    exitScreen.value = true
                } else {
                    if (saveResource is NetworkError && saveResource.isNetworkConnectionError()) {
                        promptNetworkConnectionErrorDialog.value = true
                    } else {
                        promptErrorDialog.value = resources.getString(R.string.couldNotSaveListing)
                    }
                }
            } else if (localLQState == serverLQState) {
                exitScreen.value = true
            } else if (localLQState == null) {
                promptErrorDialog.value =
                    resources.getString(R.string.something_went_wrong_try_again)
            }

            showLoadingOverlay.value = false
        }
    }

    fun onSaveEditClicked() {
        if (isEditMode(launchMode)) {
            autoUpdateListingNameBeforeSave()
            saveEditListingAndExit()
        }
    }

    /**
     * Runs only in edit mode when the session opened on the type or size screen. It renames the
     * listing by swapping the old storage-type text for the new one and replacing every "NxM"
     * dimension. For example, "Garage 10 x 20" with old type "Garage", new type "Shed" and
     * dimension "12x24" becomes "Shed 12x24".
     */
    private fun autoUpdateListingNameBeforeSave() {
        val localServerLQState = serverLQState
        val localLQState = lqState.value
        val listOfLQNameUpdateScreens = listOf(
            R.id.LQTypeFragment,
            R.id.LQSizeFragment,
        )

        // If any of the four values needed for renaming is null, the name is left as it is.
        if (isEditMode(launchMode) && listOfLQNameUpdateScreens.contains(editScreenId) &&
            localServerLQState != null && localLQState != null
        ) {
            // storage type, either from serverLQState or the updated "currentVal", can be null.
            val currentValStorageType = localServerLQState.readableStorageType
            val updatedValStorageType = localLQState.readableStorageType

            val updatedValDimension = localLQState.readableDimension
            val currentListingName = localServerLQState.listingName
            if (currentValStorageType != null &&
                updatedValStorageType != null &&
                updatedValDimension != null &&
                currentListingName != null
            ) {
                val newListingName =
                    currentListingName.replace(currentValStorageType, updatedValStorageType)
                        .replace("\\d+[ ]?[xX][ ]?\\d+".toRegex(), updatedValDimension)
                _lqState.value = localLQState.copy(listingName = newListingName)
            }
        }
    }

    /**
     * Without a listing id, no request is made, and a `NetworkError` carrying the generic message
     * is returned.
     */
    private suspend fun saveEditedListingData(localLQState: LQState): Resource<Listing> {
        val listingId = localLQState.id

        if (listingId == null) {
            return NetworkError(resources.getString(R.string.something_went_wrong_try_again))
        }

        val (listing, metadata) = localLQState.toEditListingAndMetadataGroup(listingId)

        val updateListingResource = listingRepository.saveEditListing(listing)
        val photoOrder = localLQState.photos
        if (serverLQState?.photos != localLQState.photos && photoOrder != null) {
            // photo order is saved separately
            listingRepository.setListingPhotoOrder(listingId.toInt(), photoOrder.map { it.id })
        }
        val updateMetadataResource =
            listingRepository.updateMultipleMetadataForListing(metadata.toMetadataList(listingId.toInt()))

        // The listing resource is returned only if both calls succeed; otherwise both resources
        // are passed to `mapFirstError`.
        return if (updateListingResource is Success && updateMetadataResource is Success) {
            updateListingResource
        } else {
            mapFirstError(arrayOf(updateListingResource, updateMetadataResource))
        }
    }

    /**
     * Only a state that has an id is treated as already saved on the server. A state without an id
     * leaves `serverLQState` null, which allows `needToCreateNewDraft` to create a draft later.
     */
    fun onInitialDataAvailable(lqState: LQState, user: User) {
        lqState.id?.let {
            observeReminderWorkInfo.value = getUniqueTagForNotificationReminder(it)
            serverLQState = lqState
        }

        // The launch profile is stored once here and then passed to progress and analytics as the
        // baseline to compare with.
        userAtTheLaunch = user
        serverUserData = user
        _lqState.value = lqState
        _userData.value = user
    }

    /**
     * Opens the gate for toolbar updates and screen tracking, then catches up on both for the
     * screen currently shown.
     */
    fun onInitialAutoNavigationCompleted() {
        initialAutoNavigationCompleted = true
        trackScreenView()
        refreshToolbar()
    }

    internal fun trackScreenView() {
        if (initialAutoNavigationCompleted) {
            getAnalyticsScreen(currentScreen.value)?.let { screen ->
                logger.logScreenView(screen)
            }
        }
    }

    /**
     * Returns null while the screen, listing state or user is missing. In edit mode, the chosen
     * screen is rebuilt with the same name and properties under `EditListingScreenGroup`.
     */
    private fun getAnalyticsScreen(lqScreen: LQScreen?): Screen? {
        val localLQState = lqState.value
        val localUser = userData.value
        // The verification status at launch is used, not the current one, so verifying during the
        // flow does not change the analytics screen chosen; if no launch profile is stored, it
        // counts as unverified.
        val userAccountVerifiedAtLaunch = userAtTheLaunch?.accountVerified() ?: false

        return if (lqScreen != null && localLQState != null && localUser != null) {
            val selectedScreen = lqScreenViewTrackingHelper.getAnalyticsScreen(
                lqScreen,
                localLQState,
                localUser,
                userAccountVerifiedAtLaunch,
            )

            if (selectedScreen != null && isEditMode(launchMode)) {
                Screen(
                    selectedScreen.screenName,
                    EditListingScreenGroup,
                    *selectedScreen.properties.toList().toTypedArray(),
                )
            } else {
                selectedScreen
            }
        } else {
            null
        }
    }

    /**
     * Reports a reminder as scheduled when at least one work item is `ENQUEUED`; an empty list
     * gives `false`.
     */
    fun onReminderWorkInfoUpdated(workInfoList: List<WorkInfo>) {
        _reminderScheduled.value = workInfoList.any { it.state == WorkInfo.State.ENQUEUED }
    }

    /**
     * Compares only the photo URLs, so a new photo object with the same URL is ignored.
     */
    fun onProfilePhotoScreenUpdated(incomingUser: User) {
        val currentProfilePicUrl = userData.value?.profilePhoto?.url

        if (currentProfilePicUrl != incomingUser.profilePhoto?.url) {
            _userData.value = userData.value?.copy(profilePhoto = incomingUser.profilePhoto)
        }
    }

    /**
     * Copies the incoming bio into the local profile when it differs; `updateUserDataToServer`
     * sends it on the next navigation.
     */
    fun onRalriRioUpdated(incomingUser: User) {
        if (userData.value?.bio != incomingUser.bio) {
            _userData.value = userData.value?.copy(bio = incomingUser.bio)
        }
    }

    /**
     * The completion event is logged only when the first-month discount goes from null to a value,
     * and only if the incoming state has an id.
     */
    fun onBasePriceUpdated(incomingLQState: LQState) {
        val localLQState = lqState.value
        val listingId = incomingLQState.id

        if (localLQState?.firstMonthDiscount != incomingLQState.firstMonthDiscount ||
            localLQState?.monthlyPrice != incomingLQState.monthlyPrice
        ) {
            if (localLQState?.firstMonthDiscount == null &&
                incomingLQState.firstMonthDiscount != null
            ) {
                listingId?.let { id ->
                    logger.logFirebaseOnlyEvent(CompleteEvent.CompleteListingQuestionnaire(id.toInt()))
                }
            }

            _lqState.value = localLQState?.copy(
                monthlyPrice = incomingLQState.monthlyPrice,
                firstMonthDiscount = incomingLQState.firstMonthDiscount,
            )
        }
    }

    fun onWelcomePageUpdated(incomingLQState: LQState) {
        if (incomingLQState.welcomeMessage != lqState.value?.welcomeMessage) {
            _lqState.value = _lqState.value?.copy(welcomeMessage = incomingLQState.welcomeMessage)
        }
    }

    /**
     * Only a successful inquiry marks the local profile as account- and identity-verified; other
     * responses are ignored. The event is sent after the profile update.
     */
    fun onPersonaResponseReceived(response: Inquiry.Response) {
        if (response is Inquiry.Response.Success) {
            _userData.value = userData.value?.copy(
                accountVerified = true,
                identityVerified = true,
            )

            personaVerificationEvent.value = response
        }
    }

    /**
     * Confetti is shown only on the change from unpublished to published, so repeated updates with
     * the same status do not show it again.
     */
    fun onCompleteScreenUpdated(incomingLQState: LQState) {
        val localLQState = lqState.value

        localLQState ?: return

        if (!localLQState.isPublished() && incomingLQState.isPublished()) {
            // Just published: show the confetti once.
            showConfetti.value = true
        }

        if (localLQState.status != incomingLQState.status) {
            _lqState.value = localLQState.copy(status = incomingLQState.status)
        }
    }

    /**
     * Marks the listing published locally, with no server call here. When this happens on the
     * verification screen, the flag also makes later draft saves keep reporting "Published".
     */
    fun onAllStepsRequiredToPublishCompleted() {
        val localLQState = lqState.value

        localLQState ?: return

        if (currentScreen.value == LQScreen.ProfileVerificationScreen) {
            // keeps later saves reporting the listing as published
            publishedBasedOnLocalVerificationSuccess = true
        }

        _lqState.value = localLQState.copy(status = "Published")
        showConfetti.value = true

        localLQState.id?.let {
            trackFirebaseOnlyPublishEvents(it.toInt())
        }
    }

    /**
     * `postValue` is used for the review prompt. The prompt is requested only when the server
     * reports a first publish and the user has not yet seen the review prompt.
     */
    private fun trackFirebaseOnlyPublishEvents(draftId: Int) {
        viewModelScope.launch {
            val eltvResource = listingRepository.getHostEltv(draftId)

            if (eltvResource is Success && eltvResource.data.firstPublish == true) {
                logger.logFirebaseOnlyEvent(CompleteEvent.CompleteFirstListingPublish(eltvResource.data.hostEltv))

                if (!playStoreReviewHelper.hasSeenAppReviewPrompt()) {
                    showAppReviewPrompt.postValue(true)
                }
            }
        }
    }

    /**
     * Returns null until initial navigation completes, or when the launch profile, profile or
     * listing state is missing.
     */
    fun getBundleToSave(): BundleLQState? {
        if (!initialAutoNavigationCompleted) {
            return null
        }

        return userAtTheLaunch?.let { launchedProfile ->
            val currentLQState = userData.value
            val serverProfile = lqState.value

            if (currentLQState != null && serverProfile != null) {
                BundleLQState(serverLQState, serverProfile, currentLQState, launchedProfile)
            } else {
                null
            }
        }
    }

    /**
     * Restoring marks initial navigation as done. Each value is filled only when it is still
     * empty, so values already held by this presenter take priority over the bundle.
     */
    fun onSavedStateReceived(bundleLQState: BundleLQState) {
        initialAutoNavigationCompleted = true

        bundleLQState.lqState.id?.let {
            observeReminderWorkInfo.value = getUniqueTagForNotificationReminder(it)
        }

        if (serverLQState == null) {
            serverLQState = bundleLQState.serverLQState
        }

        if (userAtTheLaunch == null) {
            userAtTheLaunch = bundleLQState.userAtLaunch
        }

        if (_lqState.value == null) {
            _lqState.value = bundleLQState.lqState
        }

        if (_userData.value == null) {
            _userData.value = bundleLQState.user
        }
    }

    /**
     * Returns `true` to consume the back press and ask about unsaved changes, but only in edit
     * mode, on the first edit screen and with local edits that differ from the server copy.
     */
    fun onBackPressed(): Boolean {
        val localLQState = lqState.value
        if (isEditMode(launchMode) && localLQState != serverLQState && isOnFirstEditScreen()) {
            promptUnsavedChanges.value = true
            return true
        }

        return false
    }

    private fun isOnFirstEditScreen(): Boolean {
        return isEditMode(launchMode) && currentScreen.value?.destinationId == editScreenId
    }

    /**
     * Exits without saving; the local edits are dropped along with the screen.
     */
    fun onDiscardEditedChangesClicked() {
        exitScreen.value = true
    }

    fun onNameUpdated(incomingLQState: LQState) {
        if (incomingLQState.listingName != lqState.value?.listingName) {
            _lqState.value = _lqState.value?.copy(listingName = incomingLQState.listingName)
        }
    }

    /**
     * Carries the formatted step text for the exit dialog and the action to run when the user
     * confirms.
     */
    data class ExitConfirmationData(
        val steps: String,
        val onExitConfimedAction: () -> Unit,
    )
}
