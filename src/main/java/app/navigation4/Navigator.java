/*
 * Declares the operations screens use to move around the app: opening screens, web pages, the
 * browser and external apps, routing deep links, and launching screens for a result through
 * ActivityResultLauncher. It also has a feature flag check and dialog helpers. Implementations
 * hold all behavior, and the interface keeps no state. The nested helper class offers static entry
 * points that take the Navigator to call and, for most, an int mask whose set bits swap chosen
 * arguments for null or false. Each then makes exactly one forwarding call, with the remaining
 * arguments fixed.
 */
package app.navigation4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.models.InquiryInfo;
import app.models.SearchFilterDataBundle;

import com.gardarel.android.deeplink.DeepLinkActivity;
import com.gardarel.android.ui.SplashActivity;
import com.gardarel.android.ui.emailconfirmation.EmailConfirmationActivity;
import com.gardarel.authentication.AuthActivity;
import com.gardarel.listings.reservation.ReservationActivity;
import com.gardarel.models.Listing;
import com.gardarel.models.ListingVariation;
import com.gardarel.models.Reservation;
import com.gardarel.models.User;
import com.gardarel.profile.edit.notificationprefrences.NotificationPreferencesActivity;
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileActivity;
import com.gardarel.search.redesigned.SearchPageActivity;

import java.util.List;

import variation.edit.VariationSingleFieldEditInput;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Several parameters are specific Activity subclasses rather than a plain Context, so a caller
 * holding only a Context cannot reach those methods.
 */
public interface Navigator {
    void openHomeScreen();

    void openWelcome(Activity activity);

    void openWebPage(Context context, String url, boolean showToolbar, boolean addToBackStack);

    void openUrl(Context context, String url);

    void startAuthFlow(AuthActivity authActivity, String source);

    /**
     * This is the only method here that returns a value; all the rest are void, so callers learn
     * outcomes only through launchers, callbacks or later screens.
     */
    boolean isFeatureEnabled(int featureId);

    void openLanding();

    void openAfterSplash(SplashActivity splashActivity, User user);

    /**
     * The callback is a Kotlin Function1 that takes an Exception and returns Unit, so a Java
     * lambda passed here must end with return Unit.INSTANCE.
     */
    void openDeepLinkUri(Context context, Uri uri, Function1<? super Exception, Unit> callback);

    void openPrivateProfileEditor(EditPrivateProfileActivity editPrivateProfileActivity);

    void launchIntentForResult(Context context, ActivityResultLauncher<Intent> launcher);

    /**
     * launchForResultWithIdDefaults always passes null as the launcher, so on that path this
     * method is reached with no launcher.
     */
    void launchForResultWithId(Context context, int flags, String action, ActivityResultLauncher<Intent> launcher);

    void finishAndReturn(Activity activity);

    void showMessage(FragmentActivity profileState, String text);

    void openHelpCenter(Context context);

    void openNotifications();

    void openInbox(Context context);

    void openListingById(Context context, int listingId);

    void openReviews(Context context, int listingId);

    /**
     * distanceKm and totalPriceCents are boxed Integer, so null can be passed; the four lists are
     * typed only as Parcelable.
     */
    void openBookingConfirmation(FragmentActivity fragmentActivity, int reservationId, Listing listing, List<Parcelable> amenities, User user, List<Parcelable> nearbyListings, Integer distanceKm, List<Parcelable> addOns, List<Parcelable> selectedAddOns, Integer totalPriceCents, String currencyCode, ActivityResultLauncher<Intent> launcher);

    /**
     * Unlike the other launchers here, this one takes VariationSingleFieldEditInput as its input
     * rather than an Intent, so it must be registered with a contract for that input type.
     */
    void openCreateListingFlow(ComponentActivity componentActivity, List<ListingVariation> stagedVariations, List<ListingVariation> originalVariations, List<String> targetStatuses, String screenName, ActivityResultLauncher<VariationSingleFieldEditInput> launcher);

    void closeCurrentScreen(Activity activity);

    void openUrlInBrowser(Context context, String url);

    void openForResult(Context context, int reviewId, ActivityResultLauncher<Intent> launcher);

    void openVariationEditor(Context context, ListingVariation variation, List<String> amenities);

    void openCalendar();

    void openEmailConfirmation(EmailConfirmationActivity emailConfirmationActivity, String email);

    void openPaymentSettings(Context context, boolean clearTask, boolean inLcf);

    /** Starts what a host's new account goes through first: a fresh listing questionnaire. */
    void startNewAccountFlow(Activity activity);

    void openSearchPage(SearchPageActivity searchPageActivity, ActivityResultLauncher<Intent> launcher);

    /**
     * Takes the same first three arguments as handleDeepLink and adds a fromBrowser flag.
     */
    void handleDeepLinkWithFlag(DeepLinkActivity deepLinkActivity, String uri, String source, boolean fromBrowser);

    void handleDeepLink(DeepLinkActivity deepLinkActivity, String uri, String source);

    /**
     * openHostProfileWithDefaults fills the two strings by position and fixes finishCaller to
     * false.
     */
    void openHostProfile(Context context, String prefillEmail, String bannerMessage, boolean finishCaller);

    void showDialogFragment(FragmentManager pagerState);

    void openTripsTab();

    void openReservationDetails(Context context, Reservation reservation);

    /**
     * Every call from openListingEditorWithDefaults passes sharedElement as false, and listing,
     * action and favorites may arrive null from it.
     */
    void openListingEditor(Context context, int reservationId, int listingId, Listing listing, String action, List<Listing> favorites, boolean sharedElement);

    void openPhotoViewer(Context context, int listingId);

    void openHelpArticles(Activity activity);

    void openMessages();

    void openMapAt(Context context, double latitude, double longitude);

    void openChat(Context context, String hostId, SearchFilterDataBundle searchFilterDataBundle);

    void openListingPreview(Context context, int listingId);

    void openCheckout(Context context, int reservationId);

    void launchCameraPicker(Context context, List<ListingVariation> variations, List<String> amenities, String listingTitle, ActivityResultLauncher<Intent> launcher);

    void handleReferralLink(DeepLinkActivity deepLinkActivity, String uri);

    void openPhoneVerification(Context context, String prefilledNumber, boolean showSkip);

    void showCancellationDialog(Reservation reservation, Listing listing, User user, FragmentManager pagerState);

    void openHostDashboard(Context context);

    void openReservationRequest(ComponentActivity componentActivity, Listing listing, Integer guestCount, String message);

    void openTermsPage(Activity activity, boolean isMandatory);

    void showRatingsDialog(FragmentActivity profileState);

    void openOnboarding();

    void handleInviteLink(DeepLinkActivity deepLinkActivity, String uri);

    void openWishlist(Context context);

    void openPrivacyPolicy(Activity activity);

    /**
     * Has the same parameter list as openSortedListings; openFilteredListingsWithDefaults calls it
     * with all four trailing values null.
     */
    void openFilteredListings(Context context, int reservationId, Integer count, String listingId, Float minPrice, InquiryInfo guestFeedback);

    /**
     * listingId is a long here, while the other listing methods take an int.
     */
    void openListingPhotos(ComponentActivity componentActivity, long listingId);

    void openUserProfile(Context context, int hostId);

    void openSupport(Context context);

    void openNotificationPreferences(NotificationPreferencesActivity notificationPreferencesActivity);

    void showNotificationPermissionRationale(Activity activity);

    void openLicenseScreen(Activity activity);

    void openLogin();

    void openSignUp(Context context);

    void openTour();

    void openCalendarForListing(ComponentActivity componentActivity, int listingId);

    /**
     * openPermissionRequestWithDefaults derives isMandatory from its mask rather than taking it as
     * an argument.
     */
    void openPermissionRequest(Activity activity, boolean isMandatory, boolean fromSettings);

    void openPickerForResult(Context context, ActivityResultLauncher<Intent> launcher, int reviewId, Integer listingId);

    void openShareSheet(Context context, String title, String text, String shareUrl);

    void openMyListings();

    void openSearchQuery(Context context, String query);

    void openSavedSearches();

    void openRecentlyViewed();

    void openBookingHistory();

    void openAboutScreen(Activity activity);

    void openAccountDeletion();

    void handleUserLink(DeepLinkActivity deepLinkActivity, String uri);

    void openReviewForm(Context context, String hostId);

    void openReservationForResult(ReservationActivity reservationActivity, int listingId, ActivityResultLauncher<Intent> launcher);

    void openFaq(Context context);

    void openSortedListings(Context context, int reservationId, Integer count, String listingId, Float minPrice, InquiryInfo guestFeedback);

    void openHostOnboarding(Context context);

    void openEditProfile();

    void openDocumentViewer(Activity activity, boolean fromExternal);

    /**
     * Unlike the other handle methods on DeepLinkActivity, this takes an int flags value and no
     * uri string.
     */
    void handleNotificationLink(DeepLinkActivity deepLinkActivity, int flags);

    void openBookingStep(Context context, int listingId);

    void openListingWizard(Activity activity, boolean fromEdit, boolean fromSequence, Integer listingId, boolean isEditMode, String userFacingName);

    void openExternalApp(Activity activity, String uri);

    void openMapDirections(Context context, String listingTitle, String userFacingName);

    void openPhotoUpload(ComponentActivity componentActivity);

    // Static entry points that fill in default arguments; set bits in the mask select the defaults.
    public final class AppCoordinatorHelpers {
        /**
         * Bit 16 drops listingId to null; fromSequence and isEditMode are always false and
         * userFacingName is always null. Example: mask 16 with listingId 42 forwards listingId as
         * null.
         */
        public static void openListingWizardWithDefaults(Navigator appCoordinator, Activity activity, boolean fromEdit, Integer listingId, int defaultsMask) {
            if ((defaultsMask & 16) != 0) {
                listingId = null;
            }
            appCoordinator.openListingWizard(activity, fromEdit, false, listingId, false, null);
        }

        /**
         * Bits 8, 16 and 32 null out listing, action and favorites respectively, and sharedElement
         * is always false. Example: mask 24 (8 plus 16) nulls listing and action but keeps
         * favorites.
         */
        public static void openListingEditorWithDefaults(Navigator appCoordinator, Context context, int reservationId, int listingId, Listing listing, String action, List favorites, int defaultsMask) {
            if ((defaultsMask & 8) != 0) {
                listing = null;
            }
            Listing resolvedListing = listing;
            if ((defaultsMask & 16) != 0) {
                action = null;
            }
            String resolvedAction = action;
            if ((defaultsMask & 32) != 0) {
                favorites = null;
            }
            appCoordinator.openListingEditor(context, reservationId, listingId, resolvedListing, resolvedAction, favorites, false);
        }

        /**
         * Bit 4 nulls action, and the launcher argument is always null.
         */
        public static void launchForResultWithIdDefaults(Navigator appCoordinator, Context context, int flags, String action, int defaultsMask) {
            if ((defaultsMask & 4) != 0) {
                action = null;
            }
            appCoordinator.launchForResultWithId(context, flags, action, null);
        }

        /**
         * Bit 2 nulls hostId and bit 4 nulls source; the two are passed by position as
         * prefillEmail and bannerMessage, and finishCaller is fixed to false. Example: mask 6
         * forwards both as null.
         */
        public static void openHostProfileWithDefaults(Navigator appCoordinator, Context context, String hostId, String source, int defaultsMask) {
            if ((defaultsMask & 2) != 0) {
                hostId = null;
            }
            if ((defaultsMask & 4) != 0) {
                source = null;
            }
            appCoordinator.openHostProfile(context, hostId, source, false);
        }

        /**
         * Bits 4, 8, 16 and 32 null count, listingId, minPrice and inquiryInfo respectively, and
         * reservationId always passes through. Example: mask 36 (4 plus 32) nulls count and
         * inquiryInfo while keeping listingId and minPrice.
         */
        public static void openSortedListingsWithDefaults(Navigator appCoordinator, Context context, int reservationId, Integer count, String listingId, Float minPrice, InquiryInfo inquiryInfo, int defaultsMask) {
            if ((defaultsMask & 4) != 0) {
                count = null;
            }
            Integer resolvedCount = count;
            if ((defaultsMask & 8) != 0) {
                listingId = null;
            }
            String resolvedListingId = listingId;
            if ((defaultsMask & 16) != 0) {
                minPrice = null;
            }
            Float resolvedMinPrice = minPrice;
            if ((defaultsMask & 32) != 0) {
                inquiryInfo = null;
            }
            appCoordinator.openSortedListings(context, reservationId, resolvedCount, resolvedListingId, resolvedMinPrice, inquiryInfo);
        }

        /**
         * Takes no mask: count, listingId, minPrice and inquiryInfo are always null.
         */
        public static void openFilteredListingsWithDefaults(Navigator appCoordinator, Context context, int reservationId) {
            appCoordinator.openFilteredListings(context, reservationId, null, null, null, null);
        }

        /**
         * isMandatory comes straight from bit 2, and bit 4 forces fromSettings to false. Example:
         * mask 6 gives isMandatory true and fromSettings false whatever was passed, while mask 2
         * keeps the caller's fromSettings.
         */
        public static void openPermissionRequestWithDefaults(Navigator appCoordinator, Activity activity, boolean fromSettings, int defaultsMask) {
            if ((defaultsMask & 4) != 0) {
                fromSettings = false;
            }
            appCoordinator.openPermissionRequest(activity, (defaultsMask & 2) != 0, fromSettings);
        }

        /**
         * Fixes showToolbar to false and addToBackStack to true.
         */
        public static void openWebPageWithDefaults(Navigator appCoordinator, Context context, String url) {
            appCoordinator.openWebPage(context, url, false, true);
        }

        /**
         * Bit 2 nulls prefilledNumber, and showSkip is always false.
         */
        public static void openPhoneVerificationWithDefaults(Navigator appCoordinator, Context context, String prefilledNumber, int defaultsMask) {
            if ((defaultsMask & 2) != 0) {
                prefilledNumber = null;
            }
            appCoordinator.openPhoneVerification(context, prefilledNumber, false);
        }
    }
}
