/*
 * Holds the application's dependency graph as providers: factories for per-screen subcomponents
 * (splash, signup confirmation, two size-guide activities, sort and filter, protection plan info,
 * Stripe intro, track invites) and shared objects such as the session manager, server log,
 * size-guide helper and invite presenter. Callers get an instance through builder(), and the
 * private constructor runs three initialization steps in a fixed order with the same six module
 * instances.
 */
package com.gardarel.android.dagger;

import com.gardarel.authentication.AuthenticationDaggerModule_SignupConfirmationFragment;
import com.gardarel.authentication.session.SessionManager;
import com.gardarel.chat.ScarletModule;
import com.gardarel.earnings.tab.EarningsDaggerModule_StripeIntroFragment;
import com.gardarel.listings.ListingDaggerModule_SizeGuideActivity;
import com.gardarel.logger.ServerLogcat;
import com.gardarel.neighborutils.SizeGuideHelper;
import com.gardarel.referral.ReferralDaggerModule_TrackInvitesActivity;
import com.gardarel.referral.trackinvites.TrackInvitesPresenter;
import com.gardarel.rentals.RentalsDaggerModule_ProtectionPlanManagementDialogFragment;
import com.gardarel.search.SearchDaggerModule_SizeGuideActivity;
import com.gardarel.search.SearchDaggerModule_SortAndFilterFragment;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  private Provider<AppDaggerModule_Splash.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<AuthenticationDaggerModule_SignupConfirmationFragment.SignupConfirmationFragmentSubcomponent.Factory> signupConfirmationFragmentSubcomponentFactoryProvider;

  private Provider<ListingDaggerModule_SizeGuideActivity.SizeGuideActivitySubcomponent.Factory> sizeGuideActivitySubcomponentFactoryProvider;

  /**
   * The suffix 2 keeps this field apart from the listing module's provider, since both modules
   * declare a nested SizeGuideActivitySubcomponent.Factory with the same simple name.
   */
  private Provider<SearchDaggerModule_SizeGuideActivity.SizeGuideActivitySubcomponent.Factory> sizeGuideActivitySubcomponentFactoryProvider2;

  private Provider<SearchDaggerModule_SortAndFilterFragment.SortAndFilterFragmentSubcomponent.Factory> sortAndFilterFragmentSubcomponentFactoryProvider;

  private Provider<RentalsDaggerModule_ProtectionPlanManagementDialogFragment.SelectedProtectionPlanInfoFragmentSubcomponent.Factory> selectedProtectionPlanInfoFragmentSubcomponentFactoryProvider;

  private Provider<EarningsDaggerModule_StripeIntroFragment.StripeIntroFragmentSubcomponent.Factory> stripeIntroFragmentSubcomponentFactoryProvider;

  private Provider<ReferralDaggerModule_TrackInvitesActivity.TrackInvitesActivitySubcomponent.Factory> trackInvitesActivitySubcomponentFactoryProvider;

  /**
   * None of these provider fields is final or set where it is declared, so each stays null until
   * the initialization steps called from the constructor assign it.
   */
  private Provider<SessionManager> sessionManagerProvider;

  private Provider<ServerLogcat> serverLogcatProvider;

  private Provider<SizeGuideHelper> sizeGuideHelperProvider;

  private Provider<TrackInvitesPresenter> trackInvitesPresenterProvider;

  /**
   * Being private, this constructor can be called only from inside this class, so instances are
   * not created directly from outside it.
   */
  private DaggerAppComponent(
      CustomerIOModule customerIOModuleParam,
      NeighborAppModule neighborAppModuleParam,
      NetworkingModule networkingModuleParam,
      RepositoryModule repositoryModuleParam,
      ServiceModule serviceModuleParam,
      ScarletModule scarletModuleParam) {
    // The three steps run in this order, and each receives the same module objects, so all share
    // one set of modules.
    initialize(
        customerIOModuleParam,
        neighborAppModuleParam,
        networkingModuleParam,
        repositoryModuleParam,
        serviceModuleParam,
        scarletModuleParam);
    initialize2(
        customerIOModuleParam,
        neighborAppModuleParam,
        networkingModuleParam,
        repositoryModuleParam,
        serviceModuleParam,
        scarletModuleParam);
    initialize3(
        customerIOModuleParam,
        neighborAppModuleParam,
        networkingModuleParam,
        repositoryModuleParam,
        serviceModuleParam,
        scarletModuleParam);
  }

  /**
   * Returns a new Builder on every call, so builder state is never shared between calls.
   */
  public static DaggerAppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }
}
