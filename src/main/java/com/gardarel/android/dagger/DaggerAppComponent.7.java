/*
 * Supplies dependencies to rental, referral and profile screens. Each nested class implements one
 * per-screen subcomponent interface, and its inject method fills the given activity or fragment
 * through that screen's MembersInjector helpers, with one exception that sets nothing. The values
 * come from the outer DaggerAppComponent when inject runs: from get() on its provider fields, or
 * from its chatRepository() and profileTabPresenter() methods. Control passes from the public
 * inject override to a private injectX method, which makes its setter calls in a fixed order and
 * returns the same instance. The shared outer component is the only state the nested classes hold.
 */
package com.gardarel.android.dagger;
import com.gardarel.profile.ProfileViewDaggerModule_EditPublicProfileActivity;
import com.gardarel.profile.ProfileViewDaggerModule_EditPublicProfileFragment;
import com.gardarel.profile.ProfileViewDaggerModule_NotificationSettingsActivity;
import com.gardarel.profile.ProfileViewDaggerModule_Profile;
import com.gardarel.profile.edit.NotificationSettingsActivity;
import com.gardarel.profile.edit.NotificationSettingsActivity_MembersInjector;
import com.gardarel.profile.edit.publicinfo.EditPublicProfileActivity;
import com.gardarel.profile.edit.publicinfo.EditPublicProfileActivity_MembersInjector;
import com.gardarel.profile.edit.publicinfo.EditPublicProfileFragment;
import com.gardarel.profile.tab.ProfileTabFragment;
import com.gardarel.profile.tab.ProfileTabFragment_MembersInjector;
import com.gardarel.referral.ReferralActivity;
import com.gardarel.referral.ReferralActivity_MembersInjector;
import com.gardarel.referral.ReferralDaggerModule_HowItWorksActivity;
import com.gardarel.referral.ReferralDaggerModule_ReferralActivity;
import com.gardarel.referral.ReferralDaggerModule_TrackInvitesActivity;
import com.gardarel.referral.howitworks.HowItWorksActivity;
import com.gardarel.referral.howitworks.HowItWorksActivity_MembersInjector;
import com.gardarel.referral.trackinvites.TrackInvitesActivity;
import com.gardarel.referral.trackinvites.TrackInvitesActivity_MembersInjector;
import com.gardarel.rentals.RentalsDaggerModule_PriceDetailsFragment;
import com.gardarel.rentals.RentalsDaggerModule_ProtectionPlanManagementDialogFragment;
import com.gardarel.rentals.RentalsDaggerModule_RentalInventoryFragment;
import com.gardarel.rentals.RentalsDaggerModule_RentalTabFragment;
import com.gardarel.rentals.RentalsDaggerModule_ReservationDetailFragment;
import com.gardarel.rentals.RentalsDaggerModule_ReservationDetailsActivity;
import com.gardarel.rentals.protection.SelectedProtectionPlanInfoFragment;
import com.gardarel.rentals.protection.SelectedProtectionPlanInfoFragment_MembersInjector;
import com.gardarel.rentals.rentalDetails.PriceDetailsFragment;
import com.gardarel.rentals.rentalDetails.PriceDetailsFragment_MembersInjector;
import com.gardarel.rentals.rentalDetails.RentalDetailFragment;
import com.gardarel.rentals.rentalDetails.RentalDetailFragment_MembersInjector;
import com.gardarel.rentals.rentalDetails.RentalDetailsActivity;
import com.gardarel.rentals.rentalDetails.RentalDetailsActivity_MembersInjector;
import com.gardarel.rentals.rentalDetails.RentalInventoryFragment;
import com.gardarel.rentals.rentalDetails.RentalInventoryFragment_MembersInjector;
import com.gardarel.rentals.tab.RentalsTabFragment;
import com.gardarel.rentals.tab.RentalsTabFragment_MembersInjector;
import com.gardarel.usecases.GetOrCreateConversationUseCase;

/**
 * Outer component whose provider fields and helper methods are the single source of values for
 * every nested subcomponent below; the nested classes reach them only through the reference passed
 * to their constructors.
 */
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  /**
   * Subcomponent for the price details fragment; injection sets only the app coordination
   * dependency.
   */
  private static final class PriceDetailsFragmentSubcomponentImpl implements RentalsDaggerModule_PriceDetailsFragment.PriceDetailsFragmentSubcomponent {
    private final PriceDetailsFragmentSubcomponentImpl priceDetailsFragmentSubcomponentImpl = this;

    /**
     * Outer component the providers are read from; it is set once in the constructor and never
     * reassigned, so every injection by this subcomponent draws from the same component.
     */
    private final DaggerAppComponent appComponent;

    /**
     * Stores only the outer component; the target fragment is handed over again later as the
     * argument to inject.
     */
    private PriceDetailsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PriceDetailsFragment arg0Instance) {
      this.appComponent = appComponent;

    }

    /**
     * Entry point for the fragment; the private helper's return value is discarded because the
     * helper changes the argument in place.
     */
    @Override
    public void inject(PriceDetailsFragment arg0) {
      injectPriceDetailsFragment(arg0);
    }

    /**
     * Calls get() on the provider during injection rather than at construction, so each inject
     * call receives whatever the provider yields at that moment.
     */
    private PriceDetailsFragment injectPriceDetailsFragment(PriceDetailsFragment instance) {
      PriceDetailsFragment_MembersInjector.injectAppCoordination(instance, appComponent.provideAppCoordinationProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the rental inventory fragment; like the price details one, it injects only
   * app coordination.
   */
  private static final class RentalInventoryFragmentSubcomponentImpl implements RentalsDaggerModule_RentalInventoryFragment.RentalInventoryFragmentSubcomponent {
    private final RentalInventoryFragmentSubcomponentImpl rentalInventoryFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private RentalInventoryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RentalInventoryFragment arg0Instance) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(RentalInventoryFragment arg0) {
      injectRentalInventoryFragment(arg0);
    }

    /**
     * Returns the instance it was given after one setter call, so a caller that chained on the
     * result would get the same object back.
     */
    private RentalInventoryFragment injectRentalInventoryFragment(RentalInventoryFragment instance) {
      RentalInventoryFragment_MembersInjector.injectAppCoordination(instance, appComponent.provideAppCoordinationProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the protection plan info fragment; this class implements the interface named
   * for the protection plan management dialog, so the module name and the fragment type differ.
   */
  private static final class SelectedProtectionPlanInfoFragmentSubcomponentImpl implements RentalsDaggerModule_ProtectionPlanManagementDialogFragment.SelectedProtectionPlanInfoFragmentSubcomponent {
    private final SelectedProtectionPlanInfoFragmentSubcomponentImpl selectedProtectionPlanInfoFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private SelectedProtectionPlanInfoFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        SelectedProtectionPlanInfoFragment arg0Instance) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(SelectedProtectionPlanInfoFragment arg0) {
      injectSelectedProtectionPlanInfoFragment(arg0);
    }

    /**
     * Sets four members in order: coordination, store, remote config, logger. If a provider's
     * get() throws partway, the members set before it stay set and the later ones are never
     * assigned.
     */
    private SelectedProtectionPlanInfoFragment injectSelectedProtectionPlanInfoFragment(
        SelectedProtectionPlanInfoFragment instance) {
      SelectedProtectionPlanInfoFragment_MembersInjector.injectAppCoordination(instance, appComponent.provideAppCoordinationProvider.get());
      // The store comes from the outer component's provideStoreProvider, the same provider the
      // rental details activity and its conversation use case read from.
      SelectedProtectionPlanInfoFragment_MembersInjector.injectStore(instance, appComponent.provideStoreProvider.get());
      // The remote config repository member is filled from provideRemoteConfigManagerProvider, so
      // the member name and the provider name differ.
      SelectedProtectionPlanInfoFragment_MembersInjector.injectRemoteConfigRepository(instance, appComponent.provideRemoteConfigManagerProvider.get());
      SelectedProtectionPlanInfoFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the rental detail fragment; it implements the interface named for the
   * reservation detail fragment.
   */
  private static final class RentalDetailFragmentSubcomponentImpl implements RentalsDaggerModule_ReservationDetailFragment.RentalDetailFragmentSubcomponent {
    private final RentalDetailFragmentSubcomponentImpl rentalDetailFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private RentalDetailFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RentalDetailFragment arg0Instance) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(RentalDetailFragment arg0) {
      injectRentalDetailFragment(arg0);
    }

    /**
     * Injects coordination first and then the logger, using the same provider fields as the
     * neighbouring fragments.
     */
    private RentalDetailFragment injectRentalDetailFragment(RentalDetailFragment instance) {
      RentalDetailFragment_MembersInjector.injectAppCoordination(instance, appComponent.provideAppCoordinationProvider.get());
      RentalDetailFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the rental details activity, the widest injection here. Besides provider
   * values, it builds a conversation use case from six dependencies.
   */
  private static final class RentalDetailsActivitySubcomponentImpl implements RentalsDaggerModule_ReservationDetailsActivity.RentalDetailsActivitySubcomponent {
    private final RentalDetailsActivitySubcomponentImpl rentalDetailsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private RentalDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent,
        RentalDetailsActivity arg0Instance) {
      this.appComponent = appComponent;

    }

    /**
     * Builds a new GetOrCreateConversationUseCase on every call, so each activity injection gets
     * its own instance. Its six constructor arguments are read right away: five from provider
     * get() calls and one from the outer chatRepository() method.
     */
    private GetOrCreateConversationUseCase getOrCreateConversationUseCase() {
      // Argument order must match the use case constructor: context, store, user repo, chat
      // repository, reservation repository, listing repo. Swapping two arguments of the same type
      // would compile but wire the wrong dependency.
      return new GetOrCreateConversationUseCase(appComponent.provideContextProvider.get(), appComponent.provideStoreProvider.get(), appComponent.provideUserRepoProvider.get(), appComponent.chatRepository(), appComponent.provideReservationRepositoryProvider.get(), appComponent.provideListingRepoProvider.get());
    }

    @Override
    public void inject(RentalDetailsActivity arg0) {
      injectRentalDetailsActivity(arg0);
    }

    /**
     * Makes ten setter calls in a fixed order. The user, reservation and listing repositories and
     * the store are fetched here and fetched again inside the conversation use case, so whether
     * they are the same objects depends on how those providers behave.
     */
    private RentalDetailsActivity injectRentalDetailsActivity(RentalDetailsActivity instance) {
      RentalDetailsActivity_MembersInjector.injectUserRepo(instance, appComponent.provideUserRepoProvider.get());
      RentalDetailsActivity_MembersInjector.injectAppConfig(instance, appComponent.provideAppBuildConfigProvider.get());
      RentalDetailsActivity_MembersInjector.injectReservationRepository(instance, appComponent.provideReservationRepositoryProvider.get());
      RentalDetailsActivity_MembersInjector.injectListingRepository(instance, appComponent.provideListingRepoProvider.get());
      RentalDetailsActivity_MembersInjector.injectReviewRepository(instance, appComponent.provideReviewRepositoryProvider.get());
      RentalDetailsActivity_MembersInjector.injectPaymentsRepository(instance, appComponent.providePaymentsRepositoryProvider.get());
      RentalDetailsActivity_MembersInjector.injectStore(instance, appComponent.provideStoreProvider.get());
      RentalDetailsActivity_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      // The message use case is the only member here built by a local helper rather than read
      // straight from a provider; a failure in any of its six lookups stops injection before the
      // remote config repository is set.
      RentalDetailsActivity_MembersInjector.injectMessageUseCase(instance, getOrCreateConversationUseCase());
      RentalDetailsActivity_MembersInjector.injectRemoteConfigRepository(instance, appComponent.provideRemoteConfigManagerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the rentals tab fragment, injecting coordinator, view model factory, URL
   * helper and logger.
   */
  private static final class RentalsTabFragmentSubcomponentImpl implements RentalsDaggerModule_RentalTabFragment.RentalsTabFragmentSubcomponent {
    private final RentalsTabFragmentSubcomponentImpl rentalsTabFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private RentalsTabFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RentalsTabFragment arg0Instance) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(RentalsTabFragment arg0) {
      injectRentalsTabFragment(arg0);
    }

    /**
     * The coordinator member is named injectAppCoordinator here but is fed from the same
     * provideAppCoordinationProvider as the fragments that use injectAppCoordination.
     */
    private RentalsTabFragment injectRentalsTabFragment(RentalsTabFragment instance) {
      RentalsTabFragment_MembersInjector.injectAppCoordinator(instance, appComponent.provideAppCoordinationProvider.get());
      // The view model factory comes from neighborViewModelFactoryProvider, which the referral
      // screens and the edit profile activity also use.
      RentalsTabFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      RentalsTabFragment_MembersInjector.injectUrlHelper(instance, appComponent.provideNeighborURLHelperProvider.get());
      RentalsTabFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the referral how-it-works activity; it needs no logger and no view model
   * factory.
   */
  private static final class HowItWorksActivitySubcomponentImpl implements ReferralDaggerModule_HowItWorksActivity.HowItWorksActivitySubcomponent {
    private final HowItWorksActivitySubcomponentImpl howItWorksActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private HowItWorksActivitySubcomponentImpl(DaggerAppComponent appComponent,
        HowItWorksActivity arg0Instance) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(HowItWorksActivity arg0) {
      injectHowItWorksActivity(arg0);
    }

    /**
     * Order is app config, coordinator, URL helper, remote config; each value is fetched just
     * before its setter runs.
     */
    private HowItWorksActivity injectHowItWorksActivity(HowItWorksActivity instance) {
      HowItWorksActivity_MembersInjector.injectAppConfig(instance, appComponent.provideAppBuildConfigProvider.get());
      HowItWorksActivity_MembersInjector.injectAppCoordinator(instance, appComponent.provideAppCoordinationProvider.get());
      HowItWorksActivity_MembersInjector.injectUrlHelper(instance, appComponent.provideNeighborURLHelperProvider.get());
      HowItWorksActivity_MembersInjector.injectRemoteConfigRepository(instance, appComponent.provideRemoteConfigManagerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the track invites activity; unlike the how-it-works screen, it takes a view
   * model factory instead of the remote config repository.
   */
  private static final class TrackInvitesActivitySubcomponentImpl implements ReferralDaggerModule_TrackInvitesActivity.TrackInvitesActivitySubcomponent {
    private final TrackInvitesActivitySubcomponentImpl trackInvitesActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private TrackInvitesActivitySubcomponentImpl(DaggerAppComponent appComponent,
        TrackInvitesActivity arg0Instance) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(TrackInvitesActivity arg0) {
      injectTrackInvitesActivity(arg0);
    }

    /**
     * Sets app config, coordinator, URL helper and factory in that order, each drawn from the
     * outer component's providers.
     */
    private TrackInvitesActivity injectTrackInvitesActivity(TrackInvitesActivity instance) {
      TrackInvitesActivity_MembersInjector.injectAppConfig(instance, appComponent.provideAppBuildConfigProvider.get());
      TrackInvitesActivity_MembersInjector.injectAppCoordinator(instance, appComponent.provideAppCoordinationProvider.get());
      TrackInvitesActivity_MembersInjector.injectUrlHelper(instance, appComponent.provideNeighborURLHelperProvider.get());
      TrackInvitesActivity_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the main referral activity. It combines the factory and URL helper of track
   * invites with a logger.
   */
  private static final class ReferralActivitySubcomponentImpl implements ReferralDaggerModule_ReferralActivity.ReferralActivitySubcomponent {
    private final ReferralActivitySubcomponentImpl referralActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ReferralActivitySubcomponentImpl(DaggerAppComponent appComponent,
        ReferralActivity arg0Instance) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(ReferralActivity arg0) {
      injectReferralActivity(arg0);
    }

    /**
     * Five setter calls; the coordinator is set fourth here but first or second in the other
     * referral screens, which only matters if a provider fails partway through.
     */
    private ReferralActivity injectReferralActivity(ReferralActivity instance) {
      ReferralActivity_MembersInjector.injectAppConfig(instance, appComponent.provideAppBuildConfigProvider.get());
      ReferralActivity_MembersInjector.injectUrlHelper(instance, appComponent.provideNeighborURLHelperProvider.get());
      ReferralActivity_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      ReferralActivity_MembersInjector.injectAppCoordinator(instance, appComponent.provideAppCoordinationProvider.get());
      ReferralActivity_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for notification settings in the profile area.
   */
  private static final class NotificationSettingsActivitySubcomponentImpl implements ProfileViewDaggerModule_NotificationSettingsActivity.NotificationSettingsActivitySubcomponent {
    private final NotificationSettingsActivitySubcomponentImpl notificationSettingsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private NotificationSettingsActivitySubcomponentImpl(DaggerAppComponent appComponent,
        NotificationSettingsActivity arg0Instance) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(NotificationSettingsActivity arg0) {
      injectNotificationSettingsActivity(arg0);
    }

    /**
     * Sets coordination, app config, view model factory and logger on the activity, each read from
     * the outer component at injection time.
     */
    private NotificationSettingsActivity injectNotificationSettingsActivity(
        NotificationSettingsActivity instance) {
      NotificationSettingsActivity_MembersInjector.injectAppCoordination(instance, appComponent.provideAppCoordinationProvider.get());
      NotificationSettingsActivity_MembersInjector.injectAppConfig(instance, appComponent.provideAppBuildConfigProvider.get());
      NotificationSettingsActivity_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      NotificationSettingsActivity_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the edit public profile fragment. It keeps the outer component reference like
   * the others but reads nothing from it.
   */
  private static final class EditPublicProfileFragmentSubcomponentImpl implements ProfileViewDaggerModule_EditPublicProfileFragment.EditPublicProfileFragmentSubcomponent {
    private final EditPublicProfileFragmentSubcomponentImpl editPublicProfileFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private EditPublicProfileFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        EditPublicProfileFragment arg0Instance) {
      this.appComponent = appComponent;

    }

    /**
     * The argument is left untouched and no provider is called, so injecting this fragment cannot
     * fail because of a dependency lookup.
     */
    @Override
    public void inject(EditPublicProfileFragment arg0) {
      /* Nothing to inject */
    }
  }

  /**
   * Subcomponent for the profile tab fragment, which has the most members among the fragments.
   */
  private static final class ProfileTabFragmentSubcomponentImpl implements ProfileViewDaggerModule_Profile.ProfileTabFragmentSubcomponent {
    private final ProfileTabFragmentSubcomponentImpl profileTabFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ProfileTabFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ProfileTabFragment arg0Instance) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(ProfileTabFragment arg0) {
      injectProfileTabFragment(arg0);
    }

    /**
     * Seven setter calls. Six read provider fields; the tab presenter comes from the outer
     * profileTabPresenter() method, invoked once per injection.
     */
    private ProfileTabFragment injectProfileTabFragment(ProfileTabFragment instance) {
      ProfileTabFragment_MembersInjector.injectAppCoordinator(instance, appComponent.provideAppCoordinationProvider.get());
      ProfileTabFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      // The presenter is obtained by a method call on the outer component rather than a provider
      // field, so how it is created or shared is decided there.
      ProfileTabFragment_MembersInjector.injectTabPresenter(instance, appComponent.profileTabPresenter());
      ProfileTabFragment_MembersInjector.injectUrlHelper(instance, appComponent.provideNeighborURLHelperProvider.get());
      ProfileTabFragment_MembersInjector.injectAppConfig(instance, appComponent.provideAppBuildConfigProvider.get());
      ProfileTabFragment_MembersInjector.injectThemeManager(instance, appComponent.provideThemeManagerProvider.get());
      ProfileTabFragment_MembersInjector.injectTabCoordinator(instance, appComponent.provideTabCoordinatorProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the edit public profile activity. Unlike its fragment counterpart, it does
   * receive dependencies.
   */
  private static final class EditPublicProfileActivitySubcomponentImpl implements ProfileViewDaggerModule_EditPublicProfileActivity.EditPublicProfileActivitySubcomponent {
    private final EditPublicProfileActivitySubcomponentImpl editPublicProfileActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private EditPublicProfileActivitySubcomponentImpl(DaggerAppComponent appComponent,
        EditPublicProfileActivity arg0Instance) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(EditPublicProfileActivity arg0) {
      injectEditPublicProfileActivity(arg0);
    }

    /**
     * Injects factory, app config and logger in that order and returns the same activity.
     */
    private EditPublicProfileActivity injectEditPublicProfileActivity(
        EditPublicProfileActivity instance) {
      // Shares neighborViewModelFactoryProvider with the referral and notification screens, so a
      // change to that provider affects all of them.
      EditPublicProfileActivity_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      EditPublicProfileActivity_MembersInjector.injectAppConfig(instance, appComponent.provideAppBuildConfigProvider.get());
      EditPublicProfileActivity_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      return instance;
    }
  }
}
