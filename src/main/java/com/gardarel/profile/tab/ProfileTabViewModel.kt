/*
 * Builds the ordered list of rows shown on the profile tab and publishes it through rows. A
 * rebuild starts at init, on every refreshTrigger value and on every userLiveData change. Each
 * rebuild cancels the one still running, so only the newest load writes rows. A load reads the
 * current user, their metadata, stored preferences, remote config, role and session state, then
 * fills in fixed sections and conditional entries. profileTabInterface is read while building rows
 * and inside their click callbacks, so it must be assigned before a load reaches that point.
 */
package com.gardarel.profile.tab

import android.content.res.Resources
import android.graphics.Bitmap
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remoteconfig.FeatureFlag
import app.remoteconfig.RemoteConfigRepository
import com.gardarel.js.R
import com.gardarel.models.UserRole
import com.gardarel.profile.tab.ProfileTabRow.ProfileTabOption
import com.gardarel.repositories.network.user.UserRepository
import app.analytics.Logger
import `is`.ReferralSource
import app.models.AppConfig
import app.models.isTreatmentForJ
import app.models.isTreatmentForK
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import profile.ProfileTabHeaderData
import profile.ProfileTabInterface
import app.navigation4.SessionManager
import uj.LiveEvent
import app.review.UserPreferences
import yj.AppEnvironment
import app.auth.AuthRepository

class ProfileTabViewModel(
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val logger: Logger,
    private val appConfig: AppConfig,
    private val environment: AppEnvironment,
    private val sessionManager: SessionManager,
    private val remoteConfig: RemoteConfigRepository,
    private val resources: Resources,
    private val store: UserPreferences,
) : ViewModel() {
  /**
   * lateinit: reading it before assignment throws, and every option row and prompt callback uses
   * it.
   */
  lateinit var profileTabInterface: ProfileTabInterface

  private val tabLogger by lazy { logger.withTag("profile_tab") }

  /**
   * Its value also feeds the header's showUploading flag. Each set triggers a reload through the
   * mediator, even if the value is the same as before.
   */
  val refreshTrigger = MutableLiveData(false)

  val toastMessage = LiveEvent<String>()

  val rows = MediatorLiveData<List<ProfileTabRow>>()

  /**
   * Copied into the header on the next load only; assigning it alone does not rebuild rows.
   */
  var avatar: Bitmap? = null

  private var loadJob: Job? = null

  /**
   * Cancelling first stops an older, slower load from overwriting rows after a newer one.
   */
  private fun reloadProfileRows() {
    loadJob?.cancel()
    loadJob = viewModelScope.launch { loadProfileRows() }
  }

  init {
    // Each change cancels the previous load and starts a new one, so only the latest load sets
    // rows.
    rows.addSource(refreshTrigger) { reloadProfileRows() }
    rows.addSource(userRepository.userLiveData) { reloadProfileRows() }
    reloadProfileRows()
  }

  /**
   * The label offers the opposite role: a Host sees switch_to_renter, and a Renter sees
   * switch_to_host.
   */
  private suspend fun loadProfileRows() {
    val copyRole =
        when (appConfig.getRole()) {
          UserRole.Host -> R.string.switch_to_renter
          UserRole.Renter -> R.string.switch_to_host
        }

    // Without user data the load ends here and rows keeps its previous list.
    val user = userRepository.userLiveData.value?.data ?: return

    val userMetadata = userRepository.getAllMetadataForUser(user.id)
    // Missing or failed metadata counts as not being in either treatment.
    val isTreatmentForJ = userMetadata.data?.isTreatmentForJ() ?: false
    val isTreatmentForK = userMetadata.data?.isTreatmentForK() ?: false

    // The referral badge shows only for treatment K users whose stored flag is still false.
    val hasSeenReferralV3ProfileBadge = store.getBoolean("hasSeenReferralV3ProfileBadge", false)

    // Rows that don't apply are added as null and then removed by filterNotNull; the finished list
    // is written with setValue, which runs on viewModelScope's main dispatcher.
    buildList {
          add(
              ProfileTabRow.Header(
                  ProfileTabHeaderData(
                      name = user.formatName(shorten = false),
                      email = user.email,
                      initials = user.initials,
                      avatarURL = user.profilePhoto?.displayUrl,
                      showUploading = refreshTrigger.value ?: false,
                      avatar = this@ProfileTabViewModel.avatar,
                      isVerifiedGuest = user.isFullyVerified(),
                      hasPhoneNumber = !user.phoneNumber.isNullOrBlank(),
                      isTreatmentForJ = isTreatmentForJ,
                  ),
              ),
          )
          // The phone prompt appears only when the phone number is null or blank.
          add(
              if (user.phoneNumber.isNullOrBlank()) {
                ProfileTabRow.PhoneNumberPrompt { profileTabInterface.onAddPhoneNumberClicked() }
              } else {
                null
              })
          add(
              if (!user.isFullyVerified()) {
                ProfileTabRow.VerificationPrompt { profileTabInterface.onVerifyIdentityClicked() }
              } else {
                null
              })
          add(ProfileTabRow.Divider)
          add(
              ProfileTabOption.Referral(
                  profileTabInterface,
                  isTreatmentForK && !hasSeenReferralV3ProfileBadge,
                  isTreatmentForK,
                  store,
                  logger,
                  ReferralSource.Profile,
              ))
          add(ProfileTabRow.Section.Account)
          add(ProfileTabOption.PersonalInfo(profileTabInterface))
          add(ProfileTabRow.Spacer)
          add(ProfileTabOption.Notifications(profileTabInterface))
          add(ProfileTabRow.Spacer)
          // These role-dependent rows read the role from userRepository.roleProvider, while the
          // switch label above reads it from appConfig.
          add(
              if (userRepository.roleProvider.getRole().isHost()) {
                ProfileTabOption.Payouts(profileTabInterface)
              } else {
                ProfileTabOption.PaymentMethods(profileTabInterface)
              })
          add(ProfileTabRow.Spacer)
          add(ProfileTabOption.Security(profileTabInterface))
          add(ProfileTabRow.Spacer)
          add(ProfileTabOption.SwitchRole(copyRole, profileTabInterface))
          if (userRepository.roleProvider.getRole() == UserRole.Host) {
            addAll(
                listOf(
                    ProfileTabRow.Section.Hosting,
                    ProfileTabOption.HostingTools(profileTabInterface)))
          } else {
            addAll(
                listOf(
                    ProfileTabRow.Section.Renting,
                    ProfileTabOption.RentingTools(profileTabInterface)))
          }
          addAll(buildAccountRows())
          addAll(buildFeatureRows())
          addAll(buildDebugRows(authRepository.isAdmin()))
          add(ProfileTabRow.Divider)
          // While sessionManager.isLoading() is true, the exit-session row replaces logout.
          add(
              if (sessionManager.isLoading()) {
                ProfileTabOption.ExitSession { profileTabInterface.onExitSessionClicked() }
              } else {
                ProfileTabOption.Logout(profileTabInterface)
              })
          add(ProfileTabRow.Divider)
          add(
              ProfileTabRow.Version(
                  appConfig,
                  environment,
                  getFirebaseEnvLabel(),
                  user.id,
              ) {
                profileTabInterface.onVersionClicked()
              })
        }
        .filterNotNull()
        .also { rows.value = it }
  }

  private fun buildFeatureRows(): List<ProfileTabRow> =
      buildList {
        // The dark theme row needs the flag to be exactly 1; any other value, such as 0 or -1,
        // hides it.
        if (remoteConfig.getIntConfig(FeatureFlag.DarkThemeFlag) == 1) {
          add(ProfileTabRow.Divider)
          add(ProfileTabOption.DarkTheme(profileTabInterface))
        }
      }

  private fun buildDebugRows(isAdmin: Boolean): List<ProfileTabRow> {
    val showDebug = appConfig.isEnabled()

    return buildList {
      // Each of the three conditions shows the row. The label is admin_tools for admins or during
      // a session, and otherwise debug_options; for example, an enabled config with a non-admin
      // and no session gives debug_options.
      if (showDebug || isAdmin || sessionManager.isLoading()) {
        add(ProfileTabRow.Divider)
        add(
            ProfileTabOption.DebugOptions(
                if (isAdmin || sessionManager.isLoading()) {
                  R.string.admin_tools
                } else {
                  R.string.debug_options
                },
                profileTabInterface))
      }
    }
  }

  /**
   * The support section is fixed and doesn't depend on role, flags or user.
   */
  private fun buildAccountRows(): Collection<ProfileTabRow> =
      listOf(
          ProfileTabRow.Section.Support,
          ProfileTabOption.HelpCenter(profileTabInterface),
          ProfileTabRow.Spacer,
          ProfileTabOption.ContactUs(profileTabInterface),
          ProfileTabRow.Spacer,
          ProfileTabOption.Legal(profileTabInterface),
      )

  /**
   * A flag value of -1 gives no label. 1 means production and also gives no label; any other value
   * counts as development and gives the firebase_development label. A mismatch is logged: for
   * example, 0 with appConfig.isEnabled() false logs the release-connected-to-development message
   * and returns the label.
   */
  private fun getFirebaseEnvLabel(): String? {
    val firebaseEnv = remoteConfig.getIntConfig(FeatureFlag.FirebaseProductionFlag)
    return if (firebaseEnv == -1) {
      null
    } else {
      val isProductionFirebase = firebaseEnv == 1
      if (appConfig.isEnabled() && isProductionFirebase) {
        logger.d(resources.getString(R.string.error_debug_connected_prod_firebase))
      } else if (!appConfig.isEnabled() && !isProductionFirebase) {
        logger.d(resources.getString(R.string.error_release_connected_dev_firebase))
      }

      if (!isProductionFirebase) {
        resources.getString(R.string.firebase_development)
      } else {
        null
      }
    }
  }
}
