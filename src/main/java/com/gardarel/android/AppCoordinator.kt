/*
 * Turns navigation requests from the AppCoordination interface into Android actions: activity
 * intents, Custom Tabs, external apps, WorkManager jobs and bottom-tab switches. Most methods
 * build an intent and start it from the caller's Context. Several catch ActivityNotFoundException
 * and fall back to a toast, a browser or a custom tab. Shared state is small: switchRole writes
 * appConfig.userRole, store supplies the user id and the auth for web checkout, and remoteConfig
 * chooses the checkout path. The two deep-link methods rely on call order: they start MainActivity
 * on a cleared task first, then the target screen, so Back from the target lands on MainActivity.
 */
package com.gardarel.android

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Parcelable
import android.provider.Settings
import android.util.Log
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.TaskStackBuilder
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest

import com.gardarel.Environment
import com.gardarel.android.helper.NotificationReminderWorker
import com.gardarel.android.ui.MainActivity
import com.gardarel.android.ui.SplashActivity
import com.gardarel.android.ui.debug.DebugActivity
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.appcoordination.TabCoordinator
import com.gardarel.authentication.AuthActivity
import com.gardarel.chat.ChatMessagesActivity
import com.gardarel.checkout.ReservationCheckoutFlowActivity
import com.gardarel.earnings.EarningsActivity
import com.gardarel.listings.preview.PublicListingActivity
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity
import com.gardarel.listings.questionnaire.prestart.LQPreStartActivity
import com.gardarel.listings.reservation.ReservationActivity
import com.gardarel.models.AppConfig
import com.gardarel.models.Listing
import com.gardarel.models.Reservation
import com.gardarel.models.User
import com.gardarel.models.UserRole
import com.gardarel.neighborutils.startStandardEmailDraft
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.neighborutils.startProblemReportingEmail
import com.gardarel.profile.edit.flow.EditProfileFlowActivity
import com.gardarel.profile.edit.flow.ProfileEditFlowViewModel
import com.gardarel.profile.publicview.PublicProfileActivity
import com.gardarel.referral.ReferralActivity
import com.gardarel.rentals.payment.PaymentsActivity
import com.gardarel.rentals.rentalDetails.RentalDetailsActivity
import com.gardarel.repositories.Store
import com.gardarel.utils.resolveBrowserPackageName
import com.gardarel.utils.DranebexHelper
import com.gardarel.utils.themeColor
import com.gardarel.utils.abtest.RemoteConfigRepository
import com.gardarel.utils.ui.isPackageInstalled
import com.gardarel.utils.ui.UiHelper

import java.util.concurrent.TimeUnit

/**
 * Holds only its injected collaborators. It has no mutable fields, so every call reads the current
 * values held by appConfig, store and remoteConfig.
 */
class AppCoordinator(
  private val appConfig: AppConfig,
  val store: Store,
  private val remoteConfig: RemoteConfigRepository,
  private val environment: Environment,
  private val tabCoordinator: TabCoordinator,
  private val dranebexHelper: DranebexHelper,
) : AppCoordination {

  /**
   * Adds no behaviour of its own and passes the arguments straight to the AppCoordination default
   * implementation.
   */
  override fun shareLink(context: Context, link: String?, message: String) {
    super.shareLink(context, link, message)
  }

  override fun navigateToMainActivity(activity: Activity, finish: Boolean, newAccount: Boolean) {
    val intent = Intent(activity, MainActivity::class.java)
    // CLEAR_TASK only works together with NEW_TASK. Combined, they drop every activity in the
    // task, so MainActivity becomes its root.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.putExtra("newAccountCreated", newAccount)
    activity.startActivity(intent)
    if (finish) activity.finish()
  }

  override fun openDeepLinkDraftScreen(activity: Activity, draftId: Int) {
    val intent = Intent(activity, MainActivity::class.java)
    // NO_ANIMATION hides the MainActivity transition, so the user sees only the draft screen that
    // the next call opens on top of it.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
    activity.startActivity(intent)
    // The Int draft id is widened to Long because launchCreateListingFlowForDraft takes a Long.
    launchCreateListingFlowForDraft(activity, draftId.toLong())
  }

  override fun navigateToAuthActivity(activity: Activity, finish: Boolean) {
    UiHelper.navigate(activity, AuthActivity::class.java, finish)
  }

  override fun createNewListing(activity: Activity) {
    UiHelper.navigate(activity, LQPreStartActivity::class.java)
  }

  override fun openCustomChromeTab(
    context: Context,
    url: String,
    noHistory: Boolean,
    fallbackToExternalBrowser: Boolean,
  ) {
    // Colours the toolbar with the theme's colorPrimary and shows the page title instead of the
    // bare URL.
    val builder = CustomTabsIntent.Builder()
    builder.setToolbarColor(context.themeColor(R.attr.colorPrimary))
    builder.setShowTitle(true)
    val customTabsIntent = builder.build()

    // Replaces all existing flags on the custom tab intent.
    if (noHistory) {
      customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
    }

    // Pins the tab to Chrome when Chrome is installed. Otherwise the intent is left unpinned and
    // Android picks the handler.
    if (isPackageInstalled(context, "com.android.chrome")) {
      customTabsIntent.intent.setPackage("com.android.chrome")
    }

    try {
      customTabsIntent.launchUrl(context, Uri.parse(url))
    } catch (e: ActivityNotFoundException) {
      // When fallbackToExternalBrowser is false, a failed launch is swallowed and nothing opens.
      if (fallbackToExternalBrowser) {
        openExternalBrowser(context, Uri.parse(url))
      }
    }
  }

  override fun openPhoneDialer(context: Context, phoneNumber: String) {
    // ACTION_DIAL only fills in the number in the dialer and places no call. Both caught
    // exceptions show the same toast, which includes the number so the user can dial it by hand.
    val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
    try {
      context.startActivity(dialIntent)
    } catch (e: SecurityException) {
      Toast.makeText(context, "Could not start dialer. Please call $phoneNumber", Toast.LENGTH_LONG).show()
    } catch (e: ActivityNotFoundException) {
      Toast.makeText(context, "Could not start dialer. Please call $phoneNumber", Toast.LENGTH_LONG).show()
    }
  }

  override fun openSupportChatScreen(context: Context) {
    dranebexHelper.openChatScreen()
  }

  override fun startEmailDraft(context: Context, recipientEmailAddress: String, subject: String, body: String) {
    startStandardEmailDraft(context, recipientEmailAddress, subject, body)
  }

  override fun openExternalBrowser(context: Context, uri: Uri, onError: (() -> Unit)?) {
    try {
      // Restricts the VIEW intent to the package returned by resolveBrowserPackageName. NEW_TASK
      // is added because the context may not be an Activity.
      val packageName = resolveBrowserPackageName(context)
      Log.d("DeepLink", "Deep Link Action package: ${packageName}")
      val actionIntent = Intent(Intent.ACTION_VIEW, uri)
      actionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      actionIntent.setPackage(packageName)
      context.startActivity(actionIntent)
    } catch (e: android.content.ActivityNotFoundException) {
      // The callback is optional. With no onError, a missing handler fails silently.
      onError?.invoke()
    }
  }

  override fun openYoutubeWithVideoId(context: Context, videoId: String) {
    try {
      // The vnd.youtube scheme is handled by an installed YouTube app. Without one, the web URL
      // from NeighborURLHelper opens in a custom tab with the default options.
      context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$videoId")))
    } catch (ex: ActivityNotFoundException) {
      val url = NeighborURLHelper(environment).getYouTubeUrlFromVideoId(videoId)
      openCustomChromeTab(context, url)
    }
  }

  override fun reportProblem(activity: Activity, systemMessage: String) {
    // Sends the current store.userId, the app config and the caller's message to
    // startProblemReportingEmail, with the literal "screeName" as the last argument.
    activity.startProblemReportingEmail(
      store.userId,
      appConfig,
      systemMessage,
      "screeName",
    )
  }

  override fun openDebugActivity(activity: Activity) {
    UiHelper.navigate(activity, DebugActivity::class.java)
  }

  override fun navigateToReservationDetail(context: Context, reservation: Reservation) {
    ReservationActivity.launchToShowReservationDetails(context, reservation.id)
  }

  override fun navigateToDeclineReservation(context: Context, reservationId: Int) {
    ReservationActivity.launchToDeclineReservation(context, reservationId)
  }

  override fun navigateToApproveReservation(context: Context, reservationId: Int) {
    ReservationActivity.launchToApproveReservation(context, reservationId)
  }

  override fun openAppSystemSettings(context: Context) {
    try {
      val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
      // ACTION_APPLICATION_DETAILS_SETTINGS needs a package: URI to open this app's own settings
      // page.
      intent.data = Uri.parse("package:" + context.packageName)
      context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
      Toast.makeText(context, "Could not open system settings.", Toast.LENGTH_SHORT).show()
    }
  }

  override fun navigateToPublicProfile(activity: Activity, userId: Int) {
    activity.startActivity(PublicProfileActivity.prepareIntent(activity, userId))
  }

  override fun navigateToChatActivity(
    context: Context,
    conversationId: Int,
    correspondentUser: User,
    inquiryListing: Listing?,
  ) {
    context.startActivity(
      ChatMessagesActivity.intent(
        context,
        conversationId,
        correspondentUser,
        inquiryListing,
      ),
    )
  }

  override fun navigateToRentalDetailsActivity(context: Context, reservationId: Int) {
    context.startActivity(
      RentalDetailsActivity.intent(
        context,
        reservationId,
      ),
    )
  }

  override fun navigateToListingDetailActivity(context: Context, listingId: Int, listingPosition: Int?) {
    context.startActivity(
      PublicListingActivity.createIntent(context, listingPosition, null, null, null).putExtra("LISTING_ID", listingId),
    )
  }

  override fun launchVerifyAccountFlow(activity: Activity) {
    EditProfileFlowActivity.launch(activity, ProfileEditFlowViewModel.FlowType.VerifyIdFlow)
  }

  override fun switchRole(activity: Activity) {
    // The when covers both roles, Host and Renter, and flips between them. For example, Host
    // becomes Renter.
    val newUserRole = when (appConfig.userRole) {
      UserRole.Host -> UserRole.Renter
      UserRole.Renter -> UserRole.Host
    }

    appConfig.userRole = newUserRole
    // The role is saved before the restart, so the app rebuilds from SplashActivity under the new
    // role.
    restartApp(activity)
  }

  override fun navigateToAuthProviderSelection(
    activity: Activity,
    isHost: Boolean,
    isRenter: Boolean,
    finish: Boolean,
    requestCode: Int?,
    isFromCheckoutFlow: Boolean,
    correspondentUserName: String?,
  ) {
    AuthActivity.launchAndJumpToAuthProvider(
      activity,
      isHost,
      isRenter,
      requestCode,
      isFromCheckoutFlow,
      correspondentUserName,
    )
    // The caller is finished only after the auth screen has been launched.
    if (finish) activity.finish()
  }

  override fun navigateToLoginScreen(context: Context, email: String?, successBannerMessage: String?, finish: Boolean) {
    AuthActivity.launchAndJumpToLoginScreen(context, email, successBannerMessage)
    // finish is ignored for contexts that are not Activities, because only an Activity can be
    // finished.
    if (finish && context is Activity) context.finish()
  }

  override fun navigateToAuthFollowUpScreen(context: Context, user: User, finish: Boolean) {
    AuthActivity.launchAndJumpToFollowUpScreen(context, user)
    if (finish && context is Activity) context.finish()
  }

  override fun openMap(context: Context, latitude: Double, longitude: Double) {
    // Builds a Google Maps search URL. Uri.encode escapes the comma, so latitude 40.5 and
    // longitude -74.0 give query=40.5%2C-74.0.
    val uri =
      "https://www.google.com/maps/search/?api=1&query=" + Uri.encode("$latitude,$longitude")
    val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    try {
      context.startActivity(mapIntent)
    } catch (e: Exception) {
      Toast.makeText(context, R.string.maps_is_not_installed, Toast.LENGTH_SHORT).show()
    }
  }

  override fun restartApp(activity: Activity) {
    // TaskStackBuilder.startActivities starts the first intent with NEW_TASK and CLEAR_TASK.
    // SplashActivity therefore replaces the whole current task without the caller being finished
    // explicitly.
    TaskStackBuilder.create(activity)
      .addNextIntent(Intent(activity, SplashActivity::class.java))
      .startActivities()
  }

  override fun navigateToSearchTab() {
    // The tab methods take no Context. They only forward to tabCoordinator, which holds the tab
    // state.
    tabCoordinator.viewSearch()
  }

  override fun navigateToRentalsTab() {
    tabCoordinator.viewRentals()
  }

  override fun navigateToListingsTab() {
    tabCoordinator.viewListings()
  }

  override fun navigateToInboxTab() {
    tabCoordinator.viewInbox()
  }

  override fun openPayments(requireContext: Context, fromProfileTab: Boolean) {
    requireContext.startActivity(
      Intent(requireContext, PaymentsActivity::class.java)
        .putExtra(requireContext.getString(R.string.from_profile_tab_flag), fromProfileTab),
    )
  }

  override fun scheduleNotificationReminderForSiteVisit(
    context: Context,
    uniqueTag: String,
    initialDelayMillis: Long,
  ) {
    // Makes a one-shot job for NotificationReminderWorker that runs after initialDelayMillis. The
    // fixed measurementReminder tag groups every reminder, and uniqueTag picks out this one.
    val myWorkRequest: WorkRequest = OneTimeWorkRequest.Builder(NotificationReminderWorker::class.java)
      .setInitialDelay(
        initialDelayMillis,
        TimeUnit.MILLISECONDS,
      )
      .addTag("measurementReminder")
      .addTag(uniqueTag)
      .build()

    // Uses plain enqueue, so repeated calls with the same uniqueTag schedule separate jobs that
    // share the tag.
    WorkManager.getInstance(context).enqueue(myWorkRequest)
  }

  override fun launchFreshCreateListingFlow(activity: Activity) {
    ListingQuestionnaireActivity.launchToStartFreshListingQuestionnaire(activity)
  }

  override fun launchCreateListingFlowForDraft(activity: Activity, draftId: Long) {
    ListingQuestionnaireActivity.launchToContinueDraft(activity, draftId)
  }

  override fun openPayoutHistory(activity: Activity) {
    activity.startActivity(EarningsActivity.intentForPayoutHistory(activity))
  }

  override fun startReservationCheckout(activity: Activity, listing: Listing, listingIndex: Int?) {
    // In the experiment's control arm, checkout opens as a web page in a custom tab, using a
    // listing URL built with the store's auth. Otherwise the native
    // ReservationCheckoutFlowActivity starts with the listing and its index.
    if (remoteConfig.nativeCheckoutExperiment.isControlArmActive()) {
      Toast.makeText(activity, "Opening web checkout", Toast.LENGTH_SHORT).show()
      val url = NeighborURLHelper(environment).buildListingUrlWithAuth(listing, store)
      openCustomChromeTab(context = activity, url = url)
    } else {
      activity.startActivity(ReservationCheckoutFlowActivity.intent(activity, listing, listingIndex))
    }
  }

  override fun navigateToSplashScreen(activity: Activity) {
    activity.startActivity(Intent(activity, SplashActivity::class.java))
  }

  override fun openMainActivityAfterEmailVerification(activity: Activity, bannerMessage: String?) {
    val mainActivityIntent = MainActivity.prepareIntentForEmailVerification(activity, bannerMessage)
    // REORDER_TO_FRONT brings an existing MainActivity in the task forward instead of stacking a
    // new copy.
    mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    activity.startActivity(mainActivityIntent)
  }

  override fun openDeepLinkEarningsScreen(activity: Activity) {
    val earnings = EarningsActivity.intentForDeepLink(activity)
    // Calls with finish false, so the calling activity stays alive until the cleared task removes
    // it. Starting MainActivity before earnings puts EarningsActivity on top.
    navigateToMainActivity(activity, false)
    activity.startActivity(earnings)
  }

  override fun openEarningScreenToConnectStripe(activity: Activity, code: String, state: String) {
    val earnings =
      EarningsActivity.intentForConnectStripeDeepLink(activity, code, state)
    // Reuses an EarningsActivity already in the task, which receives the code and state passed in.
    earnings.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    activity.startActivity(earnings)
  }

  override fun navigateToReferralScreen(activity: Activity, finish: Boolean) {
    UiHelper.navigate(activity, ReferralActivity::class.java, finish)
  }

  override fun openEmailApp(context: Context) {
    val emailIntent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"))
    val packageManager: PackageManager = context.packageManager
    // MATCH_ALL lists every app that handles a mailto: link. If none is found, the method does
    // nothing.
    val activities = packageManager.queryIntentActivities(emailIntent, PackageManager.MATCH_ALL)
    if (activities.size > 0) {
      // The chooser's main target is the launcher intent of the first matching package. The
      // chooser title is the open_using string.
      val chooserIntent = Intent.createChooser(
        packageManager.getLaunchIntentForPackage(activities[0].activityInfo.packageName),
        context.getString(R.string.open_using),
      )
      val extraInitialIntents = arrayListOf<Parcelable>()
      if (1 < activities.size) {
        // The first app is the chooser's own target; the rest are offered as extra choices.
        activities.drop(1).forEach { resolvedIntentInfo ->
          val activityInfo = resolvedIntentInfo.activityInfo
          // Packages that have no launcher intent are skipped, so fewer extra choices may appear
          // than there are matched apps.
          packageManager.getLaunchIntentForPackage(activityInfo.packageName)?.let {
            // Each extra choice keeps its app's label and icon, so the chooser shows it like a
            // normal entry. With three matched apps, the second and third are added here.
            val labeledIntent = LabeledIntent(
              it,
              activityInfo.packageName,
              resolvedIntentInfo.loadLabel(packageManager),
              resolvedIntentInfo.icon,
            )
            extraInitialIntents.add(labeledIntent)
          }
        }
      }
      // With a single matched app the array is empty, and the chooser offers only that app.
      chooserIntent.putExtra(
        Intent.EXTRA_INITIAL_INTENTS,
        extraInitialIntents.toTypedArray(),
      )
      context.startActivity(chooserIntent)
    }
  }

  override fun openPasswordResetScreen(context: Context, passwordResetCode: String) {
    // Passes the reset code to AuthActivity, which opens directly on the password reset screen.
    AuthActivity.launchAndJumpToPasswordResetScreen(context, passwordResetCode)
  }
}
