/*
 * Central router behind the Navigator interface. Most overrides build an explicit Intent for one
 * activity, attach the extras that screen reads, and start it. Others only tell the TabSelector
 * which tab or list filter to show, or show a bottom sheet. Screens that return data use a
 * caller-supplied ActivityResultLauncher when one is given and plain startActivity otherwise,
 * while two paths use request codes with startActivityForResult. Mail, SMS, dialing, maps, video,
 * web pages and system settings go through implicit intents, some with toast or browser fallbacks.
 * Shared state comes from the role held in appConfig and the user id from session.
 */
package app.navigation5

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import app.earnings2.EarningsBottomSheet
import app.links.UrlBuilder
import app.links.getYouTubeVideoUrl
import app.models.InquiryInfo
import app.models.ListingFormState
import app.models.SearchFilterDataBundle
import app.navigation4.Navigator
import app.navigation4.TabSelector
import app.navigation4.TabState
import app.navigation4.TabState.TabFilter.ChoiceFilter
import app.navigation4.TabState.TabFilter.ListingFilter
import app.navigation4.TabState.TabFilter.ReservationFilter
import app.pricing.info.PricingInfoSheet
import app.remoteconfig.RemoteConfigRepository
import app.review.UserPreferences

import com.gardarel.utils.resolveBrowserPackageName

import com.gardarel.android.deeplink.DeepLinkActivity
import com.gardarel.android.ui.SplashActivity
import com.gardarel.android.ui.debug.DebugActivity
import com.gardarel.android.ui.emailconfirmation.EmailConfirmationActivity
import com.gardarel.android.ui.home.MainActivity
import com.gardarel.android.ui.notificationpermission.NotificationPermissionRationalActivity
import com.gardarel.authentication.AuthActivity
import com.gardarel.chat.ChatMessagesActivity
import com.gardarel.checkout.ReservationCheckoutFlowActivity
import com.gardarel.earnings.EarningsActivity
import com.gardarel.earnings.transactions.TransactionsActivity
import com.gardarel.js.R
import com.gardarel.listings.preview.PublicListingActivity
import com.gardarel.listings.preview.sizeguide.SizeGuideActivity
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity
import com.gardarel.listings.reservation.ReservationActivity
import com.gardarel.listings.valrivan.ValriVanActivity
import com.gardarel.listings.reviewpriceupdates.MelsaLixUpdateActivity
import com.gardarel.listings.variation.EditVariationActivity
import com.gardarel.listings.variation.ListingVariationViewModel
import com.gardarel.models.Listing
import com.gardarel.models.ListingVariation
import com.gardarel.models.Reservation
import com.gardarel.models.User
import com.gardarel.models.UserRole
import com.gardarel.profile.delete.DeleteAccountActivity
import com.gardarel.profile.edit.flow.EditProfileFlowActivity
import com.gardarel.profile.edit.notificationprefrences.NotificationPreferencesActivity
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileActivity
import com.gardarel.profile.edit.publicinfo.EditPublicProfileActivity
import com.gardarel.profile.garrevik.videolist.HostEductionActivity
import com.gardarel.profile.elsavex.ElsaVexActivity
import com.gardarel.profile.publicview.PublicProfileActivity
import com.gardarel.profile.yourprivacychoices.YourPrivacyChoicesActivity
import com.gardarel.referral.ReferralActivity
import com.gardarel.referralv3.ReferralV3Activity
import com.gardarel.rentals.inquiry.RenterInquiryActivity
import com.gardarel.rentals.payment.PaymentsActivity
import com.gardarel.rentals.payment.paymentMethod.selection.PaymentMethodSelectionActivity
import com.gardarel.rentals.protection.management.PPManagementActivity
import com.gardarel.rentals.rentalDetails.RentalDetailsActivity
import com.gardarel.search.redesigned.SearchPageActivity

import variation.edit.VariationSingleFieldEditInput

/**
 * Holds no mutable state of its own. appConfig supplies and stores the current role and the name
 * and index printed in support mails, session supplies the signed-in user id, eventBus switches
 * tabs and filters on the home screen, and fallbackNavigator builds web video URLs.
 * remoteConfigRepository is a plain constructor parameter, not a property, so no method can read
 * it.
 */
class AppNavigator(
  private val appConfig: ListingFormState,
  private val session: UserPreferences,
  remoteConfigRepository: RemoteConfigRepository,
  private val eventBus: TabSelector,
  private val fallbackNavigator: UrlBuilder,
) : Navigator {

  /**
   * Sends a known user from the splash screen into the auth flow at its follow-up step.
   */
  override fun openAfterSplash(
    context: SplashActivity,
    user: User,
  ) {
    val intent = Intent(context, AuthActivity::class.java)
    intent.putExtra("InitialDestination", "FOLLOW_UP_SCREEN")
    intent.putExtra("user", user)
    // The splash activity is finished right after the start, so Back from the auth screen does not
    // return to it.
    context.startActivity(intent)
    context.finish()
  }

  /**
   * Starts the splash screen on top of the caller; the caller itself is not finished here.
   */
  override fun finishAndReturn(activity: Activity) {
    activity.startActivity(Intent(activity, SplashActivity::class.java))
  }

  /**
   * Opens the variation editor in edit mode for the given variations. targetStatuses may contain
   * nulls and is passed through as is.
   */
  override fun launchCameraPicker(
    context: Context,
    variations: List<ListingVariation>,
    targetStatuses: List<String?>,
    screenName: String?,
    resultLauncher: ActivityResultLauncher<Intent>?
  ) {
    val intent = Intent(context, EditVariationActivity::class.java)
    intent.putExtra("mode", ListingVariationViewModel.Mode.EditMode.key)
    // The extras API needs ArrayList instances, so each List is copied into a new ArrayList before
    // it is attached.
    intent.putParcelableArrayListExtra("variations", ArrayList(variations))
    intent.putStringArrayListExtra("target_statuses", ArrayList(targetStatuses))
    intent.putExtra("target_field_lq_screen_name", screenName)
    // launch returns Unit, which is never null, so the elvis branch runs only when no launcher was
    // passed; in that case no result comes back to the caller.
    resultLauncher?.launch(intent) ?: context.startActivity(intent)
  }

  /**
   * Only changes the home screen's reservation filter through eventBus; no activity is started.
   */
  override fun openLanding() =
    eventBus.selectReservationFilter(ReservationFilter.ActiveReservationsFilter.INSTANCE)

  override fun openPickerForResult(
    context: Context,
    resultLauncher: ActivityResultLauncher<Intent>,
    reservationId: Int,
    starSelected: Int?
  ) {
    // Rental details are opened in ask-review mode. The result goes back through the launcher.
    val intent = Intent(context, RentalDetailsActivity::class.java)
    intent.putExtra("launchMode", "modeAskReview")
    // The star extra is left out when starSelected is null, so the receiver sees an absent key
    // rather than a default value.
    if (starSelected != null) {
      intent.putExtra("initialStarSelected", starSelected)
    }
    intent.putExtra("reservationId", reservationId)
    resultLauncher.launch(intent)
  }

  override fun handleUserLink(
    activity: DeepLinkActivity,
    url: String?
  ) {
    // The raw, possibly null URL is forwarded under extra_url for the target screen to load.
    val intent = Intent(activity, ValriVanActivity::class.java)
    intent.putExtra("extra_url", url)
    activity.startActivity(intent)
  }

  override fun openHelpCenter(requireContext: Context) {
    val intent = Intent(requireContext, PaymentsActivity::class.java)
    // Attaches an empty Bundle, so the payments screen starts with no extras.
    intent.putExtras(Bundle())
    requireContext.startActivity(intent)
  }

  override fun openChat(
    context: Context,
    searchLocation: String,
    filter: SearchFilterDataBundle
  ) {
    // Starts the search page with a location string and a filter bundle under the initialSearchLoc
    // and initialSearchFil keys.
    val intent = Intent(context, SearchPageActivity::class.java)
    intent.putExtra("initialSearchLoc", searchLocation)
    intent.putExtra("initialSearchFil", filter)
    context.startActivity(intent)
  }

  override fun openBookingConfirmation(
    context: FragmentActivity,
    listingId: Int,
    listing: Listing?,
    listingMetadata: List<Parcelable>?,
    host: User?,
    hostMetadata: List<Parcelable>?,
    hostResponseTime: Int?,
    hostReviews: List<Parcelable>?,
    associatedReservations: List<Parcelable>?,
    searchPosition: Int?,
    searchId: String?,
    resultLauncher: ActivityResultLauncher<Intent>?
  ) {
    // Builds the renter inquiry screen's intent. Only listingId is always present, and every
    // nullable argument becomes an extra only when it is non-null.
    val intent = Intent(context, RenterInquiryActivity::class.java)
    intent.putExtra("listingId", listingId)
    listing?.let { intent.putExtra("listing", it) }
    listingMetadata?.let { intent.putParcelableArrayListExtra("listing_metadata", ArrayList(it)) }
    host?.let { intent.putExtra("host", it) }
    hostMetadata?.let { intent.putParcelableArrayListExtra("host_metadata", ArrayList(it)) }
    hostResponseTime?.let { intent.putExtra("host_response_time", it) }
    hostReviews?.let { intent.putParcelableArrayListExtra("host_reviews", ArrayList(it)) }
    associatedReservations?.let {
      intent.putParcelableArrayListExtra(
        "associated_current_reservations",
        ArrayList(it)
      )
    }
    searchPosition?.let { intent.putExtra("search_position", it) }
    searchId?.let { intent.putExtra("search_id", it) }
    // With a launcher the inquiry screen can return a result; without one it is started plainly
    // and any result is dropped.
    resultLauncher?.launch(intent) ?: context.startActivity(intent)
  }

  /**
   * The sheet is shown under the tag howPayoutsWork, which lets a FragmentManager lookup find it.
   */
  override fun showDialogFragment(fragmentManager: FragmentManager) =
    PricingInfoSheet().show(fragmentManager, "howPayoutsWork")

  override fun launchIntentForResult(
    context: Context,
    resultLauncher: ActivityResultLauncher<Intent>
  ) {
    // The payment method screen is told to run in selection mode so it can hand the chosen method
    // back through the launcher.
    val intent =
      Intent(context, PaymentMethodSelectionActivity::class.java).apply {
        putExtra("screenMode", "PaymentMethodSelection")
      }
    resultLauncher.launch(intent)
  }

  override fun openShareSheet(
    context: Context,
    recipientEmailAddress: String,
    subject: String,
    body: String
  ) {
    // Subject and body are percent-encoded so spaces, ampersands and line breaks survive inside
    // the mailto query. The recipient address is inserted unencoded.
    val encodedSubject = Uri.encode(subject)
    val encodedBody = Uri.encode(body)
    val mailtoUrl = "mailto:$recipientEmailAddress?subject=$encodedSubject&body=$encodedBody"
    Intent(Intent.ACTION_SENDTO).apply {
      data = Uri.parse(mailtoUrl)
    }.also {
      // Wrapping the SENDTO intent in a chooser lets the user pick among mail apps each time.
      context.startActivity(Intent.createChooser(it, "Send using"))
    }
  }

  override fun openSignUp(context: Context) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"))
    val pm = context.packageManager
    // Only activities that handle a plain mailto: VIEW intent and carry the default category are
    // matched. With no match the method returns without doing anything.
    val matches = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
    if (matches.size > 0) {
      // The first matching mail app's launch intent becomes the chooser's main target. It opens
      // that app's launcher screen, not a compose screen.
      var choiceIntent = pm.getLaunchIntentForPackage(matches[0].activityInfo.packageName)
      val resultIntent =
        Intent.createChooser(choiceIntent, context.getString(R.string.open_using)).apply {
          // The remaining mail apps are offered as extra choices
          val extraIntents = mutableListOf<Parcelable>()
          // The loop starts at index 1 because index 0 is already the chooser's main target. For
          // example, three matches give one main target and two LabeledIntents with each app's
          // label and icon.
          for (i in 1 until matches.size) {
            val match = matches[i]
            val packageName = match.activityInfo.packageName
            val label = LabeledIntent(
              pm.getLaunchIntentForPackage(packageName),
              packageName,
              match.loadLabel(pm),
              match.icon
            )
            extraIntents += label
          }
          val array = extraIntents.toTypedArray()
          putExtra(Intent.EXTRA_INITIAL_INTENTS, array)
        }
      context.startActivity(resultIntent)
    }
  }

  /**
   * Passing null clears the listing filter on the home screen instead of selecting one.
   */
  override fun openNotifications() =
    eventBus.selectListingFilter(null)

  /**
   * Returns true only for 8001, the code openAboutScreen uses; every other code gives false.
   */
  override fun isFeatureEnabled(requestCode: Int): Boolean {
    // Request code used by openAboutScreen
    return requestCode == 8001
  }

  override fun startAuthFlow(
    context: AuthActivity,
    url: String,
  ) {
    // Re-enters the deep link handler with the given URL as a VIEW intent. The continuation flag
    // lets that screen tell this second pass from an external launch.
    val intent = Intent(
      context,
      DeepLinkActivity::class.java
    ).apply {
      action = Intent.ACTION_VIEW
      data = Uri.parse(url)
      putExtra("isDeepLinkContinuation", true)
    }
    context.startActivity(intent)
  }

  /**
   * Selects the empty tab through eventBus.
   */
  override fun openTripsTab() =
    eventBus.selectTab(TabState.EmptyTab.INSTANCE)

  /**
   * Reuses PublicListingActivity's intent builder and adds the listing id under LISTING_ID.
   * openFilteredListings is the same except that it sends VARIATION_ID.
   */
  override fun openSortedListings(
    context: Context,
    listingId: Int,
    listingPosition: Int?,
    searchId: String?,
    price: Float?,
    filters: InquiryInfo?
  ) = context.startActivity(
    PublicListingActivity.createIntent(
      context,
      listingPosition,
      searchId,
      price,
      filters
    ).apply { putExtra("LISTING_ID", listingId) }
  )

  override fun openUrlInBrowser(
    context: Context,
    source: String?
  ) {
    // The source extra is attached only when non-null.
    val intent = Intent(context, ElsaVexActivity::class.java)
    source?.let { intent.putExtra("source", it) }
    context.startActivity(intent)
  }

  /**
   * Clears the choice filter by passing null.
   */
  override fun openTour() {
    eventBus.selectChoiceFilter(null)
  }

  override fun openRecentlyViewed() =
    eventBus.selectTab(TabState.ProfileTab.INSTANCE)

  override fun openSearchQuery(context: Context, highlightedPayout: String?) {
    // Opens transactions in upcoming mode and always highlights every payout on the same day as
    // the highlighted one. A null highlightedPayout is still put as an extra.
    val intent = Intent(context, TransactionsActivity::class.java).apply {
      putExtra("mode", "upcoming")
      putExtra("highlighted_payout", highlightedPayout)
      putExtra("highlight_all_on_the_same_day", true)
    }
    context.startActivity(intent)
  }

  /**
   * Identical to openSortedListings except that the id goes under VARIATION_ID.
   */
  override fun openFilteredListings(
    context: Context,
    variationId: Int,
    listingPosition: Int?,
    searchId: String?,
    price: Float?,
    filters: InquiryInfo?
  ) = context.startActivity(
    PublicListingActivity.createIntent(
      context,
      listingPosition,
      searchId,
      price,
      filters
    ).apply { putExtra("VARIATION_ID", variationId) }
  )

  override fun openHostOnboarding(context: Context) {
    context.startActivity(Intent(context, ReferralV3Activity::class.java))
  }

  override fun openSupport(context: Context) {
    context.startActivity(Intent(context, EditPublicProfileActivity::class.java))
  }

  /**
   * Opens the reservation screen in launch mode 0.
   */
  override fun openListingById(
    context: Context,
    reservationId: Int
  ) = openReservation(context, 0, reservationId)

  override fun closeCurrentScreen(activity: Activity) {
    // Starts the listing questionnaire in launch mode 0 with no listing id, as opposed to mode 1
    // in openListingPhotos. The caller is not finished.
    val intent = Intent(activity, ListingQuestionnaireActivity::class.java)
    intent.putExtra("launchMode", 0)
    activity.startActivity(intent)
  }

  /**
   * Selects the published-listings filter on the home screen.
   */
  override fun openEditProfile() =
    eventBus.selectListingFilter(ListingFilter.PublishedListingsFilter.INSTANCE)

  override fun showMessage(context: FragmentActivity, videoId: String) {
    // The key read from resources is sent to the player below as its developer key.
    val apiKey = context.resources.getString(R.string.google_maps_api_key)

    // Targets an external standalone video player by action string, so the player app resolves it.
    // Extras name the video, the calling package and its version, and ask for autoplay from the
    // start in lightbox mode.
    var intent: Intent? = Intent("com.google.android.youtube.api.StandalonePlayerActivity.START")
    intent!!.putExtra("video_id", videoId)
    intent.putExtra("app_package", context.packageName)
    // Looks up this app's own package info for its version name. A missing package turns into
    // IllegalStateException, so this method throws instead of launching.
    val versionName = try {
      context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
      throw IllegalStateException("Cannot retrieve calling Context's PackageInfo", e)
    }
    intent.putExtra("app_version", versionName)
    intent.putExtra(
      "client_library_version", "1.2.2"
    )
    intent.putExtra("developer_key", apiKey)
    intent.putExtra("autoplay", true)
    intent.putExtra("lightbox_mode", true)
    intent.putExtra("start_time_millis", 0)
    // True when the caller's window lacks FLAG_FULLSCREEN. For example, flags without that bit
    // give a true value, which the player uses to keep the status bar.
    intent.putExtra(
      "window_has_status_bar",
      (context.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0
    )
    context.startActivity(intent)
  }

  /**
   * Opens the variation editor by listing id instead of by variation list. Result handling follows
   * the same launcher-or-start rule as launchCameraPicker.
   */
  override fun launchForResultWithId(
    context: Context,
    listingId: Int,
    screenName: String?,
    resultLauncher: ActivityResultLauncher<Intent>?
  ) {
    val intent = Intent(context, EditVariationActivity::class.java)
    intent.putExtra("mode", ListingVariationViewModel.Mode.EditMode.key)
    intent.putExtra("listing_id", listingId)
    intent.putExtra("target_field_lq_screen_name", screenName)
    resultLauncher?.launch(intent) ?: context.startActivity(intent)
  }

  override fun openEmailConfirmation(
    activity: EmailConfirmationActivity,
    message: String?
  ) {
    // Blank or null messages are skipped. REORDER_TO_FRONT brings an existing MainActivity
    // instance forward rather than stacking a new one.
    val intent = Intent(activity, MainActivity::class.java).apply {
      message?.takeIf { it.isNotBlank() }?.let {
        putExtra("emailConfirmationMessage", it)
      }
      addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    }
    activity.startActivity(intent)
  }

  override fun openUrl(context: Context, phoneNumber: String) {
    // ACTION_DIAL only pre-fills the dialer and needs no call permission. The number is put into
    // the tel: URI unencoded.
    val uri = Uri.parse("tel:$phoneNumber")
    val dialIntent = Intent(Intent.ACTION_DIAL, uri)

    // Only a SecurityException is turned into a toast that shows the number for manual dialing;
    // other failures propagate.
    try {
      context.startActivity(dialIntent)
    } catch (e: SecurityException) {
      Toast.makeText(context, "Could not start dialer. Please call $phoneNumber", Toast.LENGTH_LONG).show()
    }
  }

  override fun handleReferralLink(
    activity: DeepLinkActivity,
    passwordResetCode: String
  ) {
    // Opens the auth flow directly at the password reset step with the code from the link.
    val intent = Intent(activity, AuthActivity::class.java)
    intent.putExtra("InitialDestination", "PASSWORD_RESET_SCREEN")
    intent.putExtra("passwordResetCode", passwordResetCode)
    activity.startActivity(intent)
  }

  override fun showCancellationDialog(
    reservation: Reservation,
    listing: Listing,
    renter: User,
    fragmentManager: FragmentManager
  ) {
    // The bottom sheet reads reservation, listing and renter from its arguments. isCancelable
    // false means back presses and outside taps do not dismiss it.
    val fragment = EarningsBottomSheet().apply {
      arguments = Bundle().apply {
        putParcelable("reservation", reservation)
        putParcelable("listing", listing)
        putParcelable("renter", renter)
      }
      isCancelable = false
    }
    fragment.show(fragmentManager, "postApprovalGarreVik")
  }

  override fun openPaymentSettings(
    context: Context,
    clearTask: Boolean,
    inLcf: Boolean
  ) {
    // With clearTask the flags are assigned, not added, so they become exactly NEW_TASK and
    // CLEAR_TASK. The old task is wiped and this screen becomes its root.
    val intent = Intent(context, HostEductionActivity::class.java).apply {
      if (clearTask) {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      }
      putExtra("isInLCF", inLcf)
    }
    context.startActivity(intent)
  }

  /**
   * Delegates to the questionnaire activity's own helper that starts a fresh questionnaire.
   */
  override fun startNewAccountFlow(activity: Activity) =
    ListingQuestionnaireActivity.launchToStartFreshListingQuestionnaire(activity)

  override fun openAboutScreen(activity: Activity) {
    // Starts the profile flow in phone update mode. The result arrives in the caller's
    // onActivityResult with request code 8001, which isFeatureEnabled recognizes.
    val updateIntent =
      Intent(activity, EditProfileFlowActivity::class.java)
        .apply {
          putExtra("updateProfileFlow", "PhoneUpdateFlow")
        }

    activity.startActivityForResult(updateIntent, 8001)
  }

  /**
   * Selects the draft filter.
   */
  override fun openSavedSearches() =
    eventBus.selectChoiceFilter(ChoiceFilter.DraftFilter.INSTANCE)

  override fun openWelcome(activity: Activity) {
    // Restarts the app from the splash screen in a fresh task
    TaskStackBuilder.create(activity)
      .addNextIntent(Intent(activity, SplashActivity::class.java))
      .startActivities()
  }

  /**
   * Hands the code and state from the link to MainActivity under the connect extras. CLEAR_TOP
   * closes any activities above an existing MainActivity, so the user lands on it directly.
   */
  override fun handleDeepLink(
    activity: DeepLinkActivity,
    code: String,
    state: String
  ) {
    val intent = Intent(activity, MainActivity::class.java)
    intent.putExtra("connectStripe", true)
    intent.putExtra("stripeConnectCode", code)
    intent.putExtra("stripeConnectState", state)
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    activity.startActivity(intent)
  }

  /**
   * Selects the historical-reservations filter.
   */
  override fun openMessages() =
    eventBus.selectReservationFilter(ReservationFilter.HistoricalReservationsFilter.INSTANCE)

  override fun handleNotificationLink(
    activity: DeepLinkActivity,
    draftOrListingId: Int
  ) {
    // Rebuilds the task with MainActivity as its root and no transition animation.
    val intent = Intent(activity, MainActivity::class.java)
    intent.addFlags(
      Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
    )
    activity.startActivity(intent)
    // The questionnaire is started after MainActivity, so it sits on top and Back returns to the
    // home screen. The Int id is widened to Long to match openListingPhotos.
    openListingPhotos(activity, draftOrListingId.toLong())
  }

  /**
   * Opens the system notification settings page for this package. If no activity handles it, the
   * catch shows a short toast instead of crashing.
   */
  override fun openNotificationPreferences(activity: NotificationPreferencesActivity) =
    try {
      val settingsIntent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
        putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
      }
      activity.startActivity(settingsIntent)
    } catch (e: ActivityNotFoundException) {
      Toast
        .makeText(
          activity,
          activity.getString(R.string.could_not_open_notification_settings),
          Toast.LENGTH_SHORT,
        )
        .show()
    }

  override fun showNotificationPermissionRationale(activity: Activity) =
    activity.startActivity(Intent(activity, NotificationPermissionRationalActivity::class.java))

  /**
   * Opens the auth flow at the login screen. The email is prefilled when given, and the banner is
   * shown only when it is not blank.
   */
  override fun openHostProfile(
    context: Context,
    prefillEmail: String?,
    bannerMessage: String?,
    finishCaller: Boolean,
  ) {
    val intent = Intent(context, AuthActivity::class.java).apply {
      putExtra("InitialDestination", "LOGIN_SCREEN")
      prefillEmail?.let { putExtra("prefillEmail", it) }
      bannerMessage?.takeIf { it.isNotBlank() }?.let {
        putExtra("successBannerMessage", it)
      }

      // A non-Activity context has no task to start into, so starting an activity from it without
      // NEW_TASK would throw.
      val isLaunchingFromApp = context !is Activity
      if (isLaunchingFromApp) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
    // Only an Activity can be finished, so finishCaller is ignored for other contexts.
    if (finishCaller && context is Activity) context.finish()
  }

  override fun showRatingsDialog(activity: FragmentActivity) {
    // Flips the stored role: a host becomes a renter and a renter becomes a host. The when must
    // cover every UserRole, so a new role needs a branch here before this compiles.
    val newRole = when (appConfig.value) {
      UserRole.Host -> UserRole.Renter
      UserRole.Renter -> UserRole.Host
    }
    // The new role is stored before the restart so the splash screen reads it when the app starts
    // over.
    appConfig.setValue(newRole)

    openWelcome(activity)
  }

  /**
   * Selects the pending-reservations filter.
   */
  override fun openHomeScreen() =
    eventBus.selectReservationFilter(ReservationFilter.PendingReservationsFilter.INSTANCE)

  override fun openDocumentViewer(
    activity: Activity,
    finishCaller: Boolean
  ) {
    // Opens the notification preferences screen and finishes the caller only when asked.
    activity.startActivity(
      Intent(activity, NotificationPreferencesActivity::class.java)
    )
    if (finishCaller) activity.finish()
  }

  /**
   * Opens the reservation screen in launch mode 1.
   */
  override fun openListingPreview(
    context: Context,
    reservationId: Int
  ) = openReservation(context, 1, reservationId)

  override fun openHostDashboard(context: Context) {
    context.startActivity(Intent(context, YourPrivacyChoicesActivity::class.java))
  }

  /**
   * The reservation id is the only extra. The result comes back through the launcher.
   */
  override fun openForResult(
    context: Context,
    reservationId: Int,
    resultLauncher: ActivityResultLauncher<Intent>
  ) {
    val intent = Intent(context, PPManagementActivity::class.java)
    intent.putExtra("reservationId", reservationId)
    resultLauncher.launch(intent)
  }

  /**
   * Opens the reservation screen in launch mode 2.
   */
  override fun openUserProfile(
    context: Context,
    reservationId: Int
  ) = openReservation(context, 2, reservationId)

  /**
   * Selects the archived filter.
   */
  override fun openBookingHistory() =
    eventBus.selectChoiceFilter(ChoiceFilter.ArchivedFilter.INSTANCE)

  override fun handleInviteLink(
    activity: DeepLinkActivity,
    url: String?
  ) {
    // Same shape as handleUserLink, forwarding the possibly null URL under extra_url to a
    // different screen.
    val intent = Intent(activity, MelsaLixUpdateActivity::class.java)
    intent.putExtra("extra_url", url)
    activity.startActivity(intent)
  }

  override fun openVariationEditor(
    context: Context,
    variation: ListingVariation,
    targetStatuses: List<String?>
  ) {
    // Runs the variation editor in split mode for one variation wrapped in a one-item list. The
    // screen name extra is put explicitly as null.
    val intent = Intent(context, EditVariationActivity::class.java).apply {
      putExtra("mode", ListingVariationViewModel.Mode.SplitSingleListingMode.key)
      putExtra("target_field_lq_screen_name", null as String?)
      putParcelableArrayListExtra("variations", ArrayList(listOf(variation)))
      putStringArrayListExtra("target_statuses", ArrayList(targetStatuses))
    }
    context.startActivity(intent)
  }

  /**
   * The size guide is told it was opened to pick a size only when a launcher is present, since
   * only then can a choice be returned.
   */
  override fun openSearchPage(context: SearchPageActivity, resultLauncher: ActivityResultLauncher<Intent>?) {
    val intent: Intent = Intent(context, SizeGuideActivity::class.java).apply {
      putExtra("launchedToPickSize", resultLauncher != null)
    }
    resultLauncher?.launch(intent) ?: context.startActivity(intent)
  }

  override fun openInbox(context: Context) {
    // Tries the video app's own URI scheme first.
    val youtubeUrl = "vnd.youtube:Rz2r8wR0WRs"
    try {
      context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl)))
    } catch (e: ActivityNotFoundException) {
      // When no app handles that scheme, the same video opens as a web URL through openWebPage,
      // with history kept and an external app allowed as a last resort.
      openWebPage(context, fallbackNavigator.getYouTubeVideoUrl("Rz2r8wR0WRs"), false, true)
    }
  }

  /**
   * Opens the reservation screen in launch mode 3.
   */
  override fun openCheckout(context: Context, reservationId: Int) =
    openReservation(context, 3, reservationId)

  /**
   * Selects the unpublished-listings filter.
   */
  override fun openCalendar() {
    eventBus.selectListingFilter(ListingFilter.UnpublishedListingsFilter.INSTANCE)
  }

  override fun handleDeepLinkWithFlag(
    activity: DeepLinkActivity,
    successBannerMessage: String?,
    deepLinkContinuationUrl: String?,
    finishAfter: Boolean
  ) {
    // Opens the auth flow at the login provider step. The banner and continuation URL are attached
    // only when non-blank, so the receiver sees either a usable value or no key.
    val intent = Intent(activity, AuthActivity::class.java).apply {
      putExtra("InitialDestination", "LOGIN_PROVIDER")
      successBannerMessage?.takeIf { it.isNotBlank() }?.let {
        putExtra("successBannerMessage", it)
      }

      deepLinkContinuationUrl?.takeIf { it.isNotBlank() }?.let {
        putExtra("deepLinkContinuationUrl", it)
      }
    }

    activity.startActivity(intent)
    // The deep link activity is finished only after the new screen has been started.
    if (finishAfter) activity.finish()
  }

  /**
   * Opens the delete account screen from the private profile editor.
   */
  override fun openPrivateProfileEditor(context: EditPrivateProfileActivity) {
    context.startActivity(Intent(context, DeleteAccountActivity::class.java))
  }

  /**
   * All seven arguments go unchanged to ChatMessagesActivity's intent builder, which decides the
   * extras.
   */
  override fun openListingEditor(
    context: Context,
    listingId: Int,
    position: Int,
    listing: Listing?,
    searchId: String?,
    listings: List<Listing>?,
    enabled: Boolean
  ) = context.startActivity(
    ChatMessagesActivity.IntentBuilder.createIntent(
      context,
      listingId,
      position,
      listing,
      searchId,
      listings,
      enabled
    )
  )

  override fun openWishlist(context: Context) {
    // EarningsActivity serves several modes; this one opens tax info, while openLicenseScreen uses
    // payoutAccount.
    val intent = Intent(context, EarningsActivity::class.java)
    intent.putExtra("mode", "taxInfo")
    context.startActivity(intent)
  }

  /**
   * Clears the reservation filter by passing null.
   */
  override fun openOnboarding() =
    eventBus.selectReservationFilter(null)

  override fun openMyListings() =
    eventBus.selectTab(TabState.SettingsTab.INSTANCE)

  override fun openLicenseScreen(activity: Activity) {
    val intent = Intent(activity, EarningsActivity::class.java)
    intent.putExtra("mode", "payoutAccount")
    activity.startActivity(intent)
  }

  override fun openMapAt(
    context: Context,
    latitude: Double,
    longitude: Double
  ) {
    // Builds a map search URL from the coordinates. For example, 48.85 and 2.35 become 48.85,2.35,
    // and Uri.encode turns the comma into %2C.
    val coordinates = "$latitude,$longitude"
    Intent(
      Intent.ACTION_VIEW,
      Uri.parse("https://www.google.com/maps/search/?api=1&query=${Uri.encode(coordinates)}")
    ).also {
      // Any exception from startActivity, not just a missing handler, ends in the
      // maps-not-installed toast.
      try {
        context.startActivity(it)
      } catch (error: Exception) {
        Toast.makeText(context, R.string.maps_is_not_installed, Toast.LENGTH_SHORT).show()
      }
    }
  }

  override fun openReservationForResult(
    activity: ReservationActivity,
    reservationId: Int,
    resultLauncher: ActivityResultLauncher<Intent>?
  ) {
    // The screen name comes from the price screen's analytics entry, and an empty string stands in
    // when it is absent. The reservationId is forwarded into launchForResultWithId's listingId
    // slot.
    val editorScreen = LQScreen.PriceScreen.analyticsScreen?.screenName
    launchForResultWithId(activity, reservationId, editorScreen ?: "", resultLauncher)
  }

  override fun openFaq(context: Context) {
    try {
      // Opens this app's details page in system settings, addressed by a package: URI. A missing
      // handler shows a toast instead.
      val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.parse("package:${context.packageName}")
      }
      context.startActivity(settingsIntent)
    } catch (e: ActivityNotFoundException) {
      Toast.makeText(
        context,
        context.getString(R.string.could_not_open_system_settings),
        Toast.LENGTH_SHORT
      ).show()
    }
  }

  override fun openBookingStep(
    context: Context,
    reservationId: Int
  ) {
    // Opens rental details in show mode. Unlike openPickerForResult, no result is expected.
    val intent = Intent(context, RentalDetailsActivity::class.java)
    intent.putExtra("launchMode", "modeShowRentalDetails")
    intent.putExtra("reservationId", reservationId)
    context.startActivity(intent)
  }

  /**
   * Selects the inbox tab.
   */
  override fun openLogin() =
    eventBus.selectTab(TabState.InboxTab.INSTANCE)

  /**
   * Opens the reservation screen in launch mode 4.
   */
  override fun openPhotoViewer(
    context: Context,
    reservationId: Int,
  ) = openReservation(context, 4, reservationId)

  /**
   * Opens the reservation screen in launch mode 5.
   */
  override fun openReviews(
    context: Context,
    reservationId: Int,
  ) = openReservation(context, 5, reservationId)

  override fun openReservationRequest(
    activity: ComponentActivity,
    listing: Listing,
    listingPosition: Int?,
    searchId: String?,
  ) {
    // The listing is always sent. Position and search id are added only when non-null, so the
    // checkout flow can tell a search launch from any other.
    val intent =
      Intent(activity, ReservationCheckoutFlowActivity::class.java).apply {
        putExtra("listing", listing)
        if (listingPosition != null) {
          putExtra("listing_position", listingPosition)
        }
        if (searchId != null) {
          putExtra("search_id", searchId)
        }
      }
    activity.startActivity(intent)
  }

  override fun openPermissionRequest(
    activity: Activity,
    finishCaller: Boolean,
    newAccountCreated: Boolean,
  )
  {
    // NEW_TASK with CLEAR_TASK makes MainActivity the only screen in a fresh task.
    // newAccountCreated is always sent.
    val intent = Intent(activity, MainActivity::class.java).apply {
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
      putExtra("newAccountCreated", newAccountCreated)
    }
    activity.startActivity(intent)
    if (finishCaller) activity.finish()
  }

  override fun openTermsPage(
    activity: Activity,
    finishCaller: Boolean
  ) {
    // Starts the referral screen and finishes the caller only when asked.
    activity.startActivity(Intent(activity, ReferralActivity::class.java))
    if (finishCaller) activity.finish()
  }

  override fun openExternalApp(
    activity: Activity,
    message: String
  ) {
    // This local session shadows the session field and holds the user id. A value of 0 is treated
    // as logged out.
    val session = session.getUserId()
    val appUrls = appConfig
    val screenName = activity::class.java.simpleName
    // Builds a prefilled support mail body: a blank area for the user's description, then device
    // model, SDK level, the name and index read from appConfig, the given message, the session,
    // and the calling activity's class name.
    val body = buildString {
      append("Describe problem / issue:\n\n\n\n\n-------------------\n")
      append("Device Model: ${Build.MODEL}").appendLine()
      append("Device OS Version: ${Build.VERSION.SDK_INT}").appendLine()
      append("App Version: ${appUrls.name} (${appUrls.index})").appendLine()
      append("System Message: $message").appendLine()
      if (session != 0) append("Session: $session").appendLine()
      else append("Session: LoggedOut").appendLine()
      append("Screen: screeName ($screenName)").appendLine()
    }

    // For example, user id 42 gives the subject Android app support (Session 42); 0 gives the
    // plain subject.
    val subject = if (session != 0) "Android app support (Session $session)" else "Android app support"

    val encodedSubject = Uri.encode(subject)
    // Encoding turns the body's line breaks and spaces into percent escapes so the whole report
    // fits in one mailto URI.
    val encodedBody = Uri.encode(body)
    val mailtoUrl = "mailto:android@rentspace.example?subject=$encodedSubject&body=$encodedBody"

    Intent(Intent.ACTION_SENDTO).apply {
      data = Uri.parse(mailtoUrl)
    }.also {
      activity.startActivity(Intent.createChooser(it, "Send using"))
    }
  }

  override fun openHelpArticles(activity: Activity) =
    activity.startActivity(Intent(activity, DebugActivity::class.java))

  /**
   * Same screen as openSearchQuery but in history mode, and the caller decides whether all payouts
   * on the same day are highlighted.
   */
  override fun openPhoneVerification(
    context: Context,
    highlightedPayout: String?,
    highlightAllOnSameDay: Boolean
  ) = context.startActivity(
    Intent(context, TransactionsActivity::class.java).apply {
      putExtra("mode", "history")
      putExtra("highlighted_payout", highlightedPayout)
      putExtra("highlight_all_on_the_same_day", highlightAllOnSameDay)
    },
  )

  override fun openReviewForm(
    context: Context,
    message: String
  ) {
    // The smsto: URI has no number, so the messaging app asks for a recipient. The text is passed
    // in the sms_body extra.
    val smsIntent = Intent(Intent.ACTION_SENDTO)
    smsIntent.data = Uri.parse("smsto:")
    smsIntent.putExtra("sms_body", message)
    context.startActivity(smsIntent)
  }

  /**
   * Selects the all-listings filter.
   */
  override fun openAccountDeletion() =
    eventBus.selectChoiceFilter(ChoiceFilter.AllListingsFilter.INSTANCE)

  override fun openCalendarForListing(
    activity: ComponentActivity,
    userId: Int
  ) {
    // Opens a public profile by user id.
    val intent = Intent(activity, PublicProfileActivity::class.java)
    intent.putExtra("USER_ID", userId)
    activity.startActivity(intent)
  }

  override fun openListingWizard(
    activity: Activity,
    isRenter: Boolean,
    finishCaller: Boolean,
    requestCode: Int?,
    isFromCheckOutFlow: Boolean,
    correspondentUserName: String?
  ) {
    // Opens the auth flow at the provider step. isHost is always false here, and a null
    // correspondentUserName is still put as an extra.
    val intent = Intent(activity, AuthActivity::class.java).apply {
      putExtra("InitialDestination", "AUTH_PROVIDER")
      putExtra("isHost", false)
      putExtra("isRenter", isRenter)
      putExtra("isFromCheckOutFlow", isFromCheckOutFlow)
      putExtra("correspondentUserName", correspondentUserName)
    }

    // With no request code the screen starts normally. Otherwise forResult is set so the auth flow
    // knows to return a result under that code.
    if (requestCode == null) {
      activity.startActivity(intent)
    } else {
      intent.putExtra("forResult", true)
      activity.startActivityForResult(intent, requestCode)
    }

    // The caller is finished after whichever start was used.
    if (finishCaller) activity.finish()
  }

  override fun openMapDirections(
    context: Context,
    subject: String?,
    shareMessage: String
  ) {
    // Builds a plain-text share. The subject extra is added only when non-null, and the same
    // subject becomes the chooser title, so a null subject gives an untitled chooser.
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
      type = "text/plain"
      if (subject != null) {
        putExtra(Intent.EXTRA_SUBJECT, subject)
      }
      putExtra(Intent.EXTRA_TEXT, shareMessage)
    }
    context.startActivity(Intent.createChooser(shareIntent, subject))
  }

  // The renter of the reservation gets the rental's details, as the link screen's reservation branch does.
  override fun openReservationDetails(
    context: Context,
    reservation: Reservation
  ) = if (reservation.userId == session.getUserId()) openBookingStep(context, reservation.id)
    else openReservation(context, 0, reservation.id)

  /**
   * Opens the system downloads view through an implicit intent.
   */
  override fun openPhotoUpload(activity: ComponentActivity) =
    activity.startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))

  override fun openCreateListingFlow(
    activity: ComponentActivity,
    stagedVariations: List<ListingVariation>,
    originalVariations: List<ListingVariation>,
    targetStatuses: List<String>,
    screenName: String,
    resultLauncher: ActivityResultLauncher<VariationSingleFieldEditInput>
  ) {
    // The intent is not started here. It travels inside the input object to the launcher's
    // contract, which starts it with the original and staged variations, statuses and screen name.
    val intent = Intent(activity, ListingQuestionnaireActivity::class.java)
    val input = VariationSingleFieldEditInput(
      intent,
      originalVariations,
      stagedVariations,
      targetStatuses,
      screenName
    )

    resultLauncher.launch(input)
  }

  override fun openWebPage(
    context: Context,
    url: String,
    noHistory: Boolean,
    fallbackToExternalApp: Boolean
  ) {
    // Builds a Custom Tab that shows the page title. noHistory replaces the intent's flags with
    // NO_HISTORY so the tab leaves no back-stack entry.
    val customTabsIntent = CustomTabsIntent.Builder().setShowTitle(true).build()
    if (noHistory) {
      customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
    }
    // Scans the installed apps for an enabled Chrome package. When it is found the tab is pinned
    // to it; otherwise the system chooses the handler.
    val isChromeInstalled = context.packageManager.getInstalledApplications(0)
      .any { it.packageName == "com.android.chrome" && it.enabled }
    if (isChromeInstalled) {
      customTabsIntent.intent.setPackage("com.android.chrome")
    }
    // When no activity can show the tab, the URL goes to openDeepLinkUri only if
    // fallbackToExternalApp is set; otherwise the failure is silently dropped.
    try {
      customTabsIntent.launchUrl(context, Uri.parse(url))
    } catch (e: ActivityNotFoundException) {
      if (fallbackToExternalApp) {
        openDeepLinkUri(context, Uri.parse(url), null)
      }
    }
  }

  /**
   * Opens a URI outside the app. Links to the app's own two hosts are pinned to a browser package,
   * and every other URI goes to whatever app handles it. A null onError means failures are only
   * printed.
   */
  override fun openDeepLinkUri(
    context: Context,
    uri: Uri,
    onError: ((Exception) -> Unit)?
  ) {
    // uri.host may be null, for example for a URI with no authority; such a URI never matches the
    // two hosts and takes the else branch.
    val host = uri.host
    // Links to the app's own hosts are opened with the default browser package
    if (host == Uri.parse("https://staging.rentspace.example").host ||
      host == Uri.parse("https://www.rentspace.example").host
    ) {
      try {
        val browserPackage = resolveBrowserPackageName(context)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Links to these hosts go only to the package resolveBrowserPackageName returns. Only
        // ActivityNotFoundException is caught here, while the other branch catches any Exception.
        intent.setPackage(browserPackage)
        context.startActivity(intent)
      } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        onError?.invoke(e)
      }
    } else {
      try {
        // No package is set, so the system picks any handler or shows a chooser. NEW_TASK allows
        // starting from a non-Activity context.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = uri
        context.startActivity(intent)
      } catch (e: Exception) {
        e.printStackTrace()
        onError?.invoke(e)
      }
    }
  }

  /**
   * Starts the auth screen with no extras and always finishes the caller.
   */
  override fun openPrivacyPolicy(activity: Activity) {
    activity.startActivity(Intent(activity, AuthActivity::class.java))
    activity.finish()
  }

  override fun openListingPhotos(activity: ComponentActivity, draftOrListingId: Long) {
    // Launch mode 1 with a draft or listing id opens that item in the questionnaire;
    // closeCurrentScreen uses mode 0 without an id.
    val intent = Intent(activity, ListingQuestionnaireActivity::class.java)
    intent.putExtra("launchMode", 1)
    intent.putExtra("draftOrListingId", draftOrListingId)
    activity.startActivity(intent)
  }

  /**
   * Shared by openListingById (mode 0), openListingPreview (1), openUserProfile (2), openCheckout
   * (3), openPhotoViewer (4), openReviews (5), and openReservationDetails when the viewer is not
   * the renter (0). ReservationActivity reads launchMode as an Int here, whereas
   * RentalDetailsActivity receives a String under the same key.
   */
  private fun openReservation(context: Context, launchMode: Int, reservationId: Int) {
    val intent = Intent(context, ReservationActivity::class.java)
    intent.putExtra("launchMode", launchMode)
    intent.putExtra("reservationId", reservationId)
    context.startActivity(intent)
  }

}
