/*
 * Builds the rows of a profile tab as observable data and handles the tab's actions.
 * profileTabItems merges two sources, the photo-upload flag and the repository's user LiveData,
 * and each emission calls refreshItems. That method picks a signed-out list or a signed-in list
 * built from the current user, the session role, remote-config flags and the debug flag. The
 * actions (resending the confirmation email, signing out, uploading a photo, pull-to-refresh) run
 * in viewModelScope, and their results reach the list again through the same two sources.
 * profileTabInterface must be assigned before profileTabItems gets an active observer, because
 * every rebuild reads it.
 */
package com.gardarel.profile.tab

import android.content.res.Resources
import android.graphics.Bitmap
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.gardarel.Environment
import app.navigation4.SessionManager
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.AppConfig
import com.gardarel.models.UserRole
import com.gardarel.profile.R
import app.auth.AuthRepository
import app.review.ErrorResource
import app.review.Success
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.abtest.RemoteConfigKey
import com.gardarel.utils.abtest.RemoteConfigRepository
import com.gardarel.utils.toBoolean
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProfileTabPresenter @Inject constructor(
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val logger: NeighborLogger,
    private val appConfig: AppConfig,
    private val environment: Environment,
    private val sessionManager: SessionManager,
    private val remoteConfig: RemoteConfigRepository,
    private val resources: Resources,
) : ViewModel() {

    private var placeholderThumb: Bitmap? = null
    /**
     * Read once at construction, so a later change to the experiment does not reach this instance.
     */
    val showReferral300 = !remoteConfig.referral300Experiment.isControlArmActive()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. The row
     * constructors take it during each rebuild, and the verify lambdas read it when clicked.
     */
    lateinit var profileTabInterface: ProfileTabInterface

    /**
     * This must be declared before profileTabItems, because that property's initializer registers
     * it as a source. Kotlin runs property initializers in the order they are declared.
     */
    val isPhotoUploadInProgress = MutableLiveData(false)

    private fun refreshItems() {
        if (!sessionManager.isLoggedIn()) {
            profileTabItems.value = buildLoggedOutList().filterNotNull()
            return
        }

        buildLoggedInList()
    }

    private fun buildLoggedInList() {
        // The label comes from appConfig.userRole, while the role sections below read
        // the session's active role (sessionManager.preferences).
        val switchToRoleStringRes = when (appConfig.userRole) {
            UserRole.Host -> R.string.switch_to_renter
            UserRole.Renter -> R.string.switch_to_host
        }

        // With no user loaded yet, the method returns without touching profileTabItems, so
        // whatever list was shown before stays visible.
        val user = userRepository.userLiveData.value?.data
        if (user == null) {
            return
        }
        val name = user.formatName(false)
        val email = user.email
        val initials = user.initials
        val imageUrl = user.profilePhoto?.displayUrl
        val isUploadInProgress = isPhotoUploadInProgress.value ?: false
        val isVerified = user.isFullyVerified
        // This local copy is the thumbnail taken in onProfilePhotoPicked. It lets the header show
        // the picked image while the upload is still running.
        val placeholderThumb = placeholderThumb
        val isEmailVerified = !user.confirmedAtString.isNullOrBlank()
        val header = ProfileTabHeaderData(
            fullName = name,
            email = email,
            initials = initials,
            profilePhotoUrl = imageUrl,
            showProfilePhotoUploading = isUploadInProgress,
            placeholderThumb = placeholderThumb,
            accountVerified = isVerified,
            emailVerified = isEmailVerified
        )

        // The two verify rows are null when they do not apply, and filterNotNull drops them later.
        // For example, a user with a blank confirmedAtString who is not fully verified gets both
        // rows, placed right after the header.
        val accountItems = listOf(
            ProfileTabItem.Header(header),
            if (user.confirmedAtString.isNullOrBlank()) ProfileTabItem.VerifyEmail(R.string.verifyYourEmail) {
                profileTabInterface.onResendEmailClicked()
            } else null,
            if (!user.isFullyVerified) ProfileTabItem.VerifyAccount(R.string.verifyYourAccount) {
                profileTabInterface.onAccountVerificationClicked()
            } else null,
            ProfileTabItem.ReferralPrompt(showReferral300),
            ProfileTabItem.Heading.AccountSettings,
            ProfileTabItem.ClickableRow.PublicProfile(profileTabInterface),
            ProfileTabItem.Divider,
            ProfileTabItem.ClickableRow.PrivateProfile(profileTabInterface),
            ProfileTabItem.Divider,
            getRoleBasedMoneyRow(),
            ProfileTabItem.Divider,
            ProfileTabItem.ClickableRow.NotificationSettings(profileTabInterface),
            ProfileTabItem.Divider,
            ProfileTabItem.ClickableRow.SwitchActiveRole(
                switchToRoleStringRes,
                profileTabInterface
            )
        )
        // The section order is account rows, then role options, support, app settings, debug
        // options, and finally logout and the footer.
        val allItems = accountItems.toMutableList()
        allItems.addAll(getRoleOptionsSection())
        allItems.addAll(getSupportSection())
        allItems.addAll(getAppSettingsSection())
        allItems.addAll(getDebugOptions())
        allItems.add(ProfileTabItem.BlankSpace)
        allItems.add(ProfileTabItem.ClickableRow.Logout(profileTabInterface))
        allItems.add(
            ProfileTabItem.Footer(
                appConfig,
                environment,
                prepareFirebaseConnectionText(),
                user.id
            )
        )
        profileTabItems.value = allItems.filterNotNull()
    }

    private fun getRoleOptionsSection(): List<ProfileTabItem> {
        // Any role other than Host gets the rental section.
        return if (sessionManager.preferences == UserRole.Host) {
            listOf(ProfileTabItem.Heading.Hosting, ProfileTabItem.ClickableRow.ListYourSpace(profileTabInterface))
        } else {
            listOf(ProfileTabItem.Heading.Rental, ProfileTabItem.ClickableRow.FindStorage(profileTabInterface))
        }
    }

    private fun getSupportSection(): List<ProfileTabItem> = listOf(
        ProfileTabItem.Heading.Support,
        ProfileTabItem.ClickableRow.Support(profileTabInterface),
        ProfileTabItem.Divider,
        ProfileTabItem.ClickableRow.Legal(profileTabInterface)
    )

    /**
     * The signed-out list has a fixed "switch to host" label and a footer with no user id. Its
     * sections come in a different order than in the signed-in list: debug before app settings,
     * and support last.
     */
    private fun buildLoggedOutList(): List<ProfileTabItem?> = listOf(
        ProfileTabItem.ClickableRow.SignInCreateAccount(profileTabInterface),
        ProfileTabItem.ReferralPrompt(showReferral300),
        ProfileTabItem.ClickableRow.SwitchActiveRole(
            R.string.switch_to_host,
            profileTabInterface
        )
    ) + getDebugOptions() + getAppSettingsSection() + getSupportSection() + ProfileTabItem.Footer(
        appConfig,
        environment,
        prepareFirebaseConnectionText(),
        null
    )

    private fun getDebugOptions(): List<ProfileTabItem> {
        return if (appConfig.DEBUG) {
            listOf(
                ProfileTabItem.BlankSpace,
                ProfileTabItem.ClickableRow.DebugOptions(profileTabInterface),
            )
        } else {
            emptyList()
        }
    }

    private fun getRoleBasedMoneyRow(): ProfileTabItem {
        return if (sessionManager.preferences.isHost())
            ProfileTabItem.ClickableRow.HostPayout(profileTabInterface)
        else
            ProfileTabItem.ClickableRow.Payment(profileTabInterface)
    }

    private fun getAppSettingsSection(): List<ProfileTabItem> {
        // If the flag is off, the whole section, including its spacer, is left out.
        return if (remoteConfig.getRemoteConfigValue(RemoteConfigKey.FFDarkTheme).toBoolean()) {
            listOf(
                ProfileTabItem.BlankSpace,
                ProfileTabItem.ClickableRow.Theme(profileTabInterface)
            )
        } else {
            emptyList()
        }
    }

    private fun prepareFirebaseConnectionText(): String? {
        val remoteConfigValue =
            remoteConfig.getRemoteConfigValue(RemoteConfigKey.IsFirebaseProduction)
        // A value of -1 means no answer is available, so there is no footer text and nothing is
        // logged. For example, DEBUG set with a production value logs an error and returns null. A
        // release build with a non-production value logs an error and returns the development
        // label.
        return if (remoteConfigValue != -1) {
            val isFirebaseProduction = remoteConfigValue.toBoolean()
            if (appConfig.DEBUG && isFirebaseProduction) {
                val message = resources.getString(R.string.error_debug_connected_prod_firebase)
                logger.logError(message)
            } else if (!appConfig.DEBUG && !isFirebaseProduction) {
                val message = resources.getString(R.string.error_release_connected_dev_firebase)
                logger.logError(message)
            }
            if (!isFirebaseProduction) resources.getString(R.string.firebase_development) else null
        } else {
            null
        }
    }

    /**
     * MediatorLiveData calls these callbacks only while it has an active observer. Each callback
     * rebuilds the full list from the current state rather than from the value that was emitted.
     */
    var profileTabItems = MediatorLiveData<List<ProfileTabItem>>().apply {
        this.addSource(isPhotoUploadInProgress) {
            refreshItems()
        }
        addSource(userRepository.userLiveData) {
            refreshItems()
        }
    }

    /**
     * This runs after every property above it has been initialized. The coroutine is cancelled
     * when the ViewModel is cleared.
     */
    init {
        refreshCurrentUser()
    }

    private fun refreshCurrentUser() {
        viewModelScope.launch {
            userRepository.refreshCurrentUser(false)
        }
    }

    val showEmailVerificationSentConfirmation = LiveEvent<String>()

    /**
     * If there is no user or no email, this does nothing. A failed resend is silent, and only a
     * Success result fires the one-shot event with the address.
     */
    fun resendConfirmationEmail() {
        val user = userRepository.userLiveData.value?.data
        val email = user?.email
        if (email != null) {
            viewModelScope.launch {
                val resendConfirmation = authRepository.resendConfirmationEmail(email)
                if (resendConfirmation is Success) {
                    showEmailVerificationSentConfirmation.value = email
                }
            }
        }
    }

    fun signOut() {
        viewModelScope.launch {
            sessionManager.refreshPreferences()
        }
    }

    /**
     * The thumbnail is stored before the flag flips to true, so the rebuild triggered by the flag
     * already includes it.
     */
    fun onProfilePhotoPicked(thumbImage: Bitmap, jpeg: File) {
        placeholderThumb = thumbImage
        viewModelScope.launch {
            isPhotoUploadInProgress.value = true
            val userProfilePhotoResult = userRepository.uploadProfilePicture(jpeg)
            if (userProfilePhotoResult is Success) {
                // The refresh runs in its own coroutine, so the flag is cleared without waiting
                // for the new user data.
                refreshCurrentUser()
                isPhotoUploadInProgress.value = false
            } else if (userProfilePhotoResult is ErrorResource) {
                isPhotoUploadInProgress.value = false
            }
        }
    }

    /**
     * This passes true, while the refresh run from init passes false.
     */
    fun onRefreshRequest() {
        viewModelScope.launch {
            userRepository.refreshCurrentUser(true)
        }
    }
}
