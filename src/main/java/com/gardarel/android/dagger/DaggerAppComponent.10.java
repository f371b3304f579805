/*
 * Injects dependencies into the listing questionnaire fragments, a size guide activity and a host
 * reservation cancellation fragment. Each nested subcomponent stores the outer component. Its
 * public inject method passes the target to a private helper. The helper reads each dependency
 * from one of the outer component's provider fields and hands it to the target's static
 * MembersInjector setter, which writes it onto the target in place. The provider fields are the
 * only state the subcomponents share, and a target's injected fields are not set by this code
 * until inject has run on it.
 */
package com.gardarel.android.dagger;

import androidx.lifecycle.ViewModelProvider;
import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.listings.ListingDaggerModule_HostCancellationFragment;
import com.gardarel.listings.ListingDaggerModule_LqAccessFragment;
import com.gardarel.listings.ListingDaggerModule_LqAddressFragment;
import com.gardarel.listings.ListingDaggerModule_LqConfirmationFragment;
import com.gardarel.listings.ListingDaggerModule_LqDescExampleFragment;
import com.gardarel.listings.ListingDaggerModule_LqDescFragment;
import com.gardarel.listings.ListingDaggerModule_LqNameFragment;
import com.gardarel.listings.ListingDaggerModule_LqPPhotoFragment;
import com.gardarel.listings.ListingDaggerModule_LqPhotoUploadFragment;
import com.gardarel.listings.ListingDaggerModule_LqQuickMoveInFragment;
import com.gardarel.listings.ListingDaggerModule_LqReminderFragment;
import com.gardarel.listings.ListingDaggerModule_LqSitePrepFragment;
import com.gardarel.listings.ListingDaggerModule_LqSizeFragment;
import com.gardarel.listings.ListingDaggerModule_LqTypeFragment;
import com.gardarel.listings.ListingDaggerModule_SizeGuideActivity;
import com.gardarel.listings.questionnaire.access.LQAccessFragment;
import com.gardarel.listings.questionnaire.access.LQAccessFragment_MembersInjector;
import com.gardarel.listings.questionnaire.address.LQAddressFragment;
import com.gardarel.listings.questionnaire.address.LQAddressFragment_MembersInjector;
import com.gardarel.listings.questionnaire.confirmation.LQConfirmationFragment;
import com.gardarel.listings.questionnaire.description.LQDescriptionFragment;
import com.gardarel.listings.questionnaire.description.LQDescriptionFragment_MembersInjector;
import com.gardarel.listings.questionnaire.description.examples.LQDescExampleFragment;
import com.gardarel.listings.questionnaire.description.examples.LQDescExampleFragment_MembersInjector;
import com.gardarel.listings.questionnaire.name.LQNameFragment;
import com.gardarel.listings.questionnaire.name.LQNameFragment_MembersInjector;
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadFragment;
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadFragment_MembersInjector;
import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoFragment;
import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoFragment_MembersInjector;
import com.gardarel.listings.questionnaire.quickmovein.LQQuickMoveInFragment;
import com.gardarel.listings.questionnaire.quickmovein.LQQuickMoveInFragment_MembersInjector;
import com.gardarel.listings.questionnaire.reminder.LQReminderFragment;
import com.gardarel.listings.questionnaire.reminder.LQReminderFragment_MembersInjector;
import com.gardarel.listings.questionnaire.siteprep.LQSitePrepFragment;
import com.gardarel.listings.questionnaire.siteprep.LQSitePrepFragment_MembersInjector;
import com.gardarel.listings.questionnaire.size.LQSizeFragment;
import com.gardarel.listings.questionnaire.size.LQSizeFragment_MembersInjector;
import com.gardarel.listings.questionnaire.type.LQTypeFragment;
import com.gardarel.listings.questionnaire.type.LQTypeFragment_MembersInjector;
import com.gardarel.listings.reservation.cancel.HostCancelReservationFragment;
import com.gardarel.listings.reservation.cancel.HostCancelReservationFragment_MembersInjector;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.neighborutils.SizeGuideHelper;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;

/**
 * Root component whose provider fields feed all of the nested subcomponents below; none of them
 * keeps providers of its own.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds this same component. The nested classes are static and have no implicit outer instance,
   * so the component is passed to their constructors explicitly, and they reach the shared
   * providers through that stored reference.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Subcomponent for the address screen: supplies the app coordinator, the view model factory, the
   * Store and the logger, and is the only subcomponent here that injects a Store.
   */
  private static final class LQAddressFragmentSubcomponentImpl
      implements ListingDaggerModule_LqAddressFragment.LQAddressFragmentSubcomponent {
    /**
     * Parent component, set once in the constructor; every dependency this subcomponent injects is
     * read from this object's provider fields.
     */
    private final DaggerAppComponent appComponent;

    /**
     * Private, so instances are created only from code inside DaggerAppComponent.
     */
    private LQAddressFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LQAddressFragment lqAddressFragment) {
      this.appComponent = appComponent;
    }

    /**
     * Entry point the caller uses once it holds a subcomponent; the target is changed in place, so
     * the helper's return value is not needed and is dropped.
     */
    @Override
    public void inject(LQAddressFragment lqAddressFragment) {
      injectLQAddressFragment(lqAddressFragment);
    }

    /**
     * Reads each dependency from its provider only when injection runs and returns the same
     * instance it was given. If any provider's get() throws, the exception leaves inject and the
     * setters after it are skipped, so the fragment is left only partly injected.
     */
    private LQAddressFragment injectLQAddressFragment(LQAddressFragment instance) {
      // The cast narrows the provider's result to the type the setter takes; a provider returning
      // another type would fail here with a ClassCastException before anything is written to the
      // fragment.
      LQAddressFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider
          .get());
      LQAddressFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider
          .get());
      // The Store goes only to this screen; the other subcomponents here get no Store.
      LQAddressFragment_MembersInjector.injectStore(instance, (Store) appComponent.provideStoreProvider.get());
      LQAddressFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the description screen: supplies the coordinator, the view model factory and
   * the logger.
   */
  private static final class LQDescriptionFragmentSubcomponentImpl
      implements ListingDaggerModule_LqDescFragment.LQDescriptionFragmentSubcomponent {
    private final LQDescriptionFragmentSubcomponentImpl subcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private LQDescriptionFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LQDescriptionFragment lqDescriptionFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(LQDescriptionFragment lqDescriptionFragment) {
      injectLQDescriptionFragment(lqDescriptionFragment);
    }

    /**
     * Three setters run in a fixed order: coordinator, factory, logger. Each one gets a value read
     * from the parent's provider just before the call.
     */
    private LQDescriptionFragment injectLQDescriptionFragment(LQDescriptionFragment instance) {
      LQDescriptionFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider
          .get());
      LQDescriptionFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider
          .get());
      LQDescriptionFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the size guide activity, the one target here that is an activity. It uses
   * fully qualified type names and injects only a SizeGuideHelper: no coordinator, factory or
   * logger.
   */
  private static final class LDM_SGA_SizeGuideActivitySubcomponentImpl
      implements ListingDaggerModule_SizeGuideActivity.SizeGuideActivitySubcomponent {
    private final LDM_SGA_SizeGuideActivitySubcomponentImpl subcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private LDM_SGA_SizeGuideActivitySubcomponentImpl(DaggerAppComponent appComponent,
        com.gardarel.listings.preview.sizeguide.SizeGuideActivity sizeGuideActivity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gardarel.listings.preview.sizeguide.SizeGuideActivity sizeGuideActivity
        ) {
      injectSizeGuideActivity(sizeGuideActivity);
    }

    /**
     * One setter writes the helper from the parent's sizeGuideHelperProvider; the activity passed
     * in is returned unchanged apart from that field.
     */
    private com.gardarel.listings.preview.sizeguide.SizeGuideActivity injectSizeGuideActivity(
        com.gardarel.listings.preview.sizeguide.SizeGuideActivity instance) {
      com.gardarel.listings.preview.sizeguide.SizeGuideActivity_MembersInjector.injectSizeGuideHelper(instance, (SizeGuideHelper) appComponent.sizeGuideHelperProvider
          .get());
      return instance;
    }
  }

  /**
   * Subcomponent for the type screen: besides the coordinator, the factory and the logger, it also
   * receives the ListingRepository.
   */
  private static final class LQTypeFragmentSubcomponentImpl implements ListingDaggerModule_LqTypeFragment.LQTypeFragmentSubcomponent {
    private final LQTypeFragmentSubcomponentImpl subcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private LQTypeFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LQTypeFragment lqTypeFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(LQTypeFragment lqTypeFragment) {
      injectLQTypeFragment(lqTypeFragment);
    }

    /**
     * The repository is set last, through injectListingRepository, after the three dependencies
     * the screens share.
     */
    private LQTypeFragment injectLQTypeFragment(LQTypeFragment instance) {
      LQTypeFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider
          .get());
      LQTypeFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider
          .get());
      LQTypeFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      // Reads the same provideListingRepoProvider that the photo upload subcomponent uses, so both
      // screens get their repository from one provider field.
      LQTypeFragment_MembersInjector.injectListingRepository(instance, (ListingRepository) appComponent.provideListingRepoProvider
          .get());
      return instance;
    }
  }

  /**
   * Subcomponent for the site preparation screen, with only the coordinator and the view model
   * factory; no logger is injected.
   */
  private static final class LQSitePrepFragmentSubcomponentImpl
      implements ListingDaggerModule_LqSitePrepFragment.LQSitePrepFragmentSubcomponent {
    private final LQSitePrepFragmentSubcomponentImpl subcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private LQSitePrepFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LQSitePrepFragment lqSitePrepFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(LQSitePrepFragment lqSitePrepFragment) {
      injectLQSitePrepFragment(lqSitePrepFragment);
    }

    /**
     * Two setters only; any further field the fragment declares for injection would need its own
     * line here.
     */
    private LQSitePrepFragment injectLQSitePrepFragment(LQSitePrepFragment instance) {
      LQSitePrepFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider
          .get());
      LQSitePrepFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider
          .get());
      return instance;
    }
  }

  /**
   * Subcomponent for the size screen: supplies the coordinator, the factory, a NeighborURLHelper
   * and the logger.
   */
  private static final class LQSizeFragmentSubcomponentImpl implements ListingDaggerModule_LqSizeFragment.LQSizeFragmentSubcomponent {
    private final LQSizeFragmentSubcomponentImpl subcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private LQSizeFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LQSizeFragment lqSizeFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(LQSizeFragment lqSizeFragment) {
      injectLQSizeFragment(lqSizeFragment);
    }

    /**
     * The URL helper comes from provideNeighborURLHelperProvider, the same provider field the host
     * cancellation subcomponent reads.
     */
    private LQSizeFragment injectLQSizeFragment(LQSizeFragment instance) {
      LQSizeFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider
          .get());
      LQSizeFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider
          .get());
      LQSizeFragment_MembersInjector.injectUrlHelper(instance, (NeighborURLHelper) appComponent.provideNeighborURLHelperProvider
          .get());
      LQSizeFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the access screen: supplies the coordinator, the view model factory and the
   * logger.
   */
  private static final class LQAccessFragmentSubcomponentImpl
      implements ListingDaggerModule_LqAccessFragment.LQAccessFragmentSubcomponent {
    private final LQAccessFragmentSubcomponentImpl subcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private LQAccessFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LQAccessFragment lqAccessFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(LQAccessFragment lqAccessFragment) {
      injectLQAccessFragment(lqAccessFragment);
    }

    /**
     * Same three setters as the description and name screens, in the order coordinator, factory,
     * logger.
     */
    private LQAccessFragment injectLQAccessFragment(LQAccessFragment instance) {
      LQAccessFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider
          .get());
      LQAccessFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider
          .get());
      LQAccessFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the quick move-in screen, injecting just the coordinator and the view model
   * factory.
   */
  private static final class LQQuickMoveInFragmentSubcomponentImpl
      implements ListingDaggerModule_LqQuickMoveInFragment.LQQuickMoveInFragmentSubcomponent {
    private final LQQuickMoveInFragmentSubcomponentImpl subcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private LQQuickMoveInFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LQQuickMoveInFragment lqQuickMoveInFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(LQQuickMoveInFragment lqQuickMoveInFragment) {
      injectLQQuickMoveInFragment(lqQuickMoveInFragment);
    }

    /**
     * Like the site preparation and profile photo helpers, this sets two fields and no logger.
     */
    private LQQuickMoveInFragment injectLQQuickMoveInFragment(LQQuickMoveInFragment instance) {
      LQQuickMoveInFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider
          .get());
      LQQuickMoveInFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider
          .get());
      return instance;
    }
  }

  /**
   * Subcomponent for the profile photo screen; only the coordinator and the view model factory are
   * injected.
   */
  private static final class LQPPhotoFragmentSubcomponentImpl implements ListingDaggerModule_LqPPhotoFragment.LQPPhotoFragmentSubcomponent {
    private final LQPPhotoFragmentSubcomponentImpl subcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private LQPPhotoFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LQPPhotoFragment lqpPhotoFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(LQPPhotoFragment lqpPhotoFragment) {
      injectLQPPhotoFragment(lqpPhotoFragment);
    }

    /**
     * Two setters: coordinator first, then factory. Both read from the parent's shared provider
     * fields.
     */
    private LQPPhotoFragment injectLQPPhotoFragment(LQPPhotoFragment instance) {
      LQPPhotoFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider
          .get());
      LQPPhotoFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider
          .get());
      return instance;
    }
  }

  /**
   * Subcomponent for the reminder screen: supplies the coordinator, the factory and an AppConfig,
   * with no logger.
   */
  private static final class LQReminderFragmentSubcomponentImpl
      implements ListingDaggerModule_LqReminderFragment.LQReminderFragmentSubcomponent {
    private final LQReminderFragmentSubcomponentImpl subcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private LQReminderFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LQReminderFragment lqReminderFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(LQReminderFragment lqReminderFragment) {
      injectLQReminderFragment(lqReminderFragment);
    }

    /**
     * The AppConfig is the last value written, after the coordinator and the factory.
     */
    private LQReminderFragment injectLQReminderFragment(LQReminderFragment instance) {
      LQReminderFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider
          .get());
      LQReminderFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider
          .get());
      // The AppConfig value comes from the provider field named provideAppBuildConfigProvider; the
      // cast to AppConfig fixes the type the setter receives.
      LQReminderFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appComponent.provideAppBuildConfigProvider
          .get());
      return instance;
    }
  }

  /**
   * Subcomponent for the photo upload screen: supplies the coordinator, the ListingRepository, the
   * factory and the logger.
   */
  private static final class LQPhotoUploadFragmentSubcomponentImpl
      implements ListingDaggerModule_LqPhotoUploadFragment.LQPhotoUploadFragmentSubcomponent {
    private final LQPhotoUploadFragmentSubcomponentImpl subcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private LQPhotoUploadFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LQPhotoUploadFragment lqPhotoUploadFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(LQPhotoUploadFragment lqPhotoUploadFragment) {
      injectLQPhotoUploadFragment(lqPhotoUploadFragment);
    }

    /**
     * Here the repository is set second, through injectListingRepo, between the coordinator and
     * the factory. This differs from the type screen, which uses injectListingRepository and sets
     * it last.
     */
    private LQPhotoUploadFragment injectLQPhotoUploadFragment(LQPhotoUploadFragment instance) {
      LQPhotoUploadFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider
          .get());
      LQPhotoUploadFragment_MembersInjector.injectListingRepo(instance, (ListingRepository) appComponent.provideListingRepoProvider
          .get());
      LQPhotoUploadFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider
          .get());
      LQPhotoUploadFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the name screen: supplies the coordinator, the view model factory and the
   * logger.
   */
  private static final class LQNameFragmentSubcomponentImpl implements ListingDaggerModule_LqNameFragment.LQNameFragmentSubcomponent {
    private final LQNameFragmentSubcomponentImpl subcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private LQNameFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LQNameFragment lqNameFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(LQNameFragment lqNameFragment) {
      injectLQNameFragment(lqNameFragment);
    }

    /**
     * Three setters, each fed by a provider read made just before it runs.
     */
    private LQNameFragment injectLQNameFragment(LQNameFragment instance) {
      LQNameFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider
          .get());
      LQNameFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider
          .get());
      LQNameFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the description example screen, the only questionnaire subcomponent here that
   * injects no app coordinator; it gets just the factory and the logger.
   */
  private static final class LQDescExampleFragmentSubcomponentImpl
      implements ListingDaggerModule_LqDescExampleFragment.LQDescExampleFragmentSubcomponent {
    private final LQDescExampleFragmentSubcomponentImpl subcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private LQDescExampleFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LQDescExampleFragment lqDescExampleFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(LQDescExampleFragment lqDescExampleFragment) {
      injectLQDescExampleFragment(lqDescExampleFragment);
    }

    /**
     * Two setters: the factory, then the logger.
     */
    private LQDescExampleFragment injectLQDescExampleFragment(LQDescExampleFragment instance) {
      LQDescExampleFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider
          .get());
      LQDescExampleFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the host reservation cancellation screen, which has the most dependencies
   * here: the factory, the coordinator, a ReservationRepository, the logger and a
   * NeighborURLHelper.
   */
  private static final class HostCancelReservationFragmentSubcomponentImpl
      implements ListingDaggerModule_HostCancellationFragment.HostCancelReservationFragmentSubcomponent {
    private final HostCancelReservationFragmentSubcomponentImpl subcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private HostCancelReservationFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HostCancelReservationFragment hostCancelReservationFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(HostCancelReservationFragment hostCancelReservationFragment) {
      injectHostCancelReservationFragment(hostCancelReservationFragment);
    }

    /**
     * Sets the factory before the coordinator, the reverse of the questionnaire helpers. All five
     * values are read from the parent's providers in the order written.
     */
    private HostCancelReservationFragment injectHostCancelReservationFragment(
        HostCancelReservationFragment instance) {
      HostCancelReservationFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider
          .get());
      HostCancelReservationFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider
          .get());
      // Only this screen receives the ReservationRepository, read from
      // provideReservationRepositoryProvider.
      HostCancelReservationFragment_MembersInjector.injectReservationRepository(instance, (ReservationRepository) appComponent.provideReservationRepositoryProvider
          .get());
      HostCancelReservationFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      HostCancelReservationFragment_MembersInjector.injectUrlHelper(instance, (NeighborURLHelper) appComponent.provideNeighborURLHelperProvider
          .get());
      return instance;
    }
  }

  /**
   * Subcomponent for the confirmation screen; like the others, it stores only the parent component
   * it is given.
   */
  private static final class LQConfirmationFragmentSubcomponentImpl
      implements ListingDaggerModule_LqConfirmationFragment.LQConfirmationFragmentSubcomponent {
    private final LQConfirmationFragmentSubcomponentImpl subcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private LQConfirmationFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LQConfirmationFragment lqConfirmationFragment) {
      this.appComponent = appComponent;
    }

    /**
     * Passes the fragment to injectLQConfirmationFragment on this same subcomponent, changing the
     * fragment in place.
     */
    @Override
    public void inject(LQConfirmationFragment lqConfirmationFragment) {
      injectLQConfirmationFragment(lqConfirmationFragment);
    }
  }
}
