/*
 * Fills the dependency fields of search, questionnaire and rental screens, with one nested class
 * per screen type. Each nested class keeps a reference to the outer component it was built with.
 * Its public inject method passes the screen object to a private helper. That helper reads each
 * value from one of the outer component's provider fields with get() and hands it to the screen's
 * matching MembersInjector setter, one call after another. The outer component and its providers
 * are the only state shared across all these classes, so a change to a provider reaches every
 * screen that reads it.
 */
package com.gardarel.android.dagger;

import com.gardarel.rentals.RentalNextStepsFragment;
import com.gardarel.rentals.RentalNextStepsFragment_MembersInjector;
import com.gardarel.rentals.RentalsDaggerModule_RentalCancelFragment;
import com.gardarel.rentals.RentalsDaggerModule_RentalCancelReasonFragment;
import com.gardarel.rentals.RentalsDaggerModule_RentalEditPaymentFragment;
import com.gardarel.rentals.RentalsDaggerModule_RentalNextStepsFragment;
import com.gardarel.rentals.RentalsDaggerModule_ElreTiaFragment;
import com.gardarel.rentals.cancel.RentalCancelFragment;
import com.gardarel.rentals.cancel.RentalCancelFragment_MembersInjector;
import com.gardarel.rentals.cancel.RentalsCancelReasonFragment;
import com.gardarel.rentals.cancel.RentalsCancelReasonFragment_MembersInjector;
import com.gardarel.rentals.rentalDetails.EditPaymentFragment;
import com.gardarel.rentals.rentalDetails.EditPaymentFragment_MembersInjector;
import com.gardarel.rentals.review.ElreTiaFragment;
import com.gardarel.rentals.review.ElreTiaFragment_MembersInjector;
import com.gardarel.search.SearchActivity;
import com.gardarel.search.SearchActivity_MembersInjector;
import com.gardarel.search.SearchDaggerModule_SearchActivity;
import com.gardarel.search.SearchDaggerModule_SearchResultsFragment;
import com.gardarel.search.SearchDaggerModule_SearchTabFragment;
import com.gardarel.search.SearchDaggerModule_SortAndFilterFragment;
import com.gardarel.search.SearchDaggerModule_SqSelfStorageSizeFragment;
import com.gardarel.search.SearchDaggerModule_SqTypeGroupingFragment;
import com.gardarel.search.SearchDaggerModule_SqVehicleExposureFragment;
import com.gardarel.search.SearchDaggerModule_SqVehicleSizeQuestionnaireFragment;
import com.gardarel.search.SearchDaggerModule_VehicleSizeFilterPickerFragment;
import com.gardarel.search.SearchResultsFragment;
import com.gardarel.search.SearchResultsFragment_MembersInjector;
import com.gardarel.search.filters.combinedview.SortAndFilterFragment;
import com.gardarel.search.filters.combinedview.SortAndFilterFragment_MembersInjector;
import com.gardarel.search.questionnaire.SQSelfStorageSizeFragment;
import com.gardarel.search.questionnaire.SQSelfStorageSizeFragment_MembersInjector;
import com.gardarel.search.questionnaire.SQTypeGroupingFragment;
import com.gardarel.search.questionnaire.SQTypeGroupingFragment_MembersInjector;
import com.gardarel.search.questionnaire.SQVehicleExposureFragment;
import com.gardarel.search.questionnaire.SQVehicleExposureFragment_MembersInjector;
import com.gardarel.search.questionnaire.SQVehicleSizeFragment;
import com.gardarel.search.questionnaire.SQVehicleSizeFragment_MembersInjector;
import com.gardarel.search.questionnaire.SQVehicleSizePickerFragment;
import com.gardarel.search.questionnaire.SQVehicleSizePickerFragment_MembersInjector;
import com.gardarel.search.tab.SearchTabFragment;
import com.gardarel.search.tab.SearchTabFragment_MembersInjector;

/*
 * Nested subcomponent implementations for search, questionnaire and rental screens.
 * Each one injects its screen's dependencies by reading providers owned by the
 * enclosing component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * A second final reference to this same instance, set when the object is created; the nested
   * classes keep their own outer reference under the same name.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Static nested class, so it has no implicit link to an outer instance; the explicit
   * appComponent field below fills that role. It supplies the self storage size questionnaire
   * screen with a view model factory and a logger.
   */
  private static final class SQSelfStorageSizeFragmentSubcomponentImpl implements SearchDaggerModule_SqSelfStorageSizeFragment.SQSelfStorageSizeFragmentSubcomponent {
    private final SQSelfStorageSizeFragmentSubcomponentImpl sQSelfStorageSizeFragmentSubcomponentImpl = this;

    /**
     * The component whose provider fields supply every injected value. It is final and set once in
     * the constructor, so every inject call through this object reads the same component.
     */
    private final DaggerAppComponent appComponent;

    /**
     * Private, so only code inside the outer component can create it. There is no null check here,
     * so a null component fails only later, with a NullPointerException at the first provider read
     * during inject.
     */
    private SQSelfStorageSizeFragmentSubcomponentImpl(DaggerAppComponent appComponent, SQSelfStorageSizeFragment sQSelfStorageSizeFragment) {
      this.appComponent = appComponent;
    }

    /**
     * The helper returns the instance it filled, but this interface method returns void, so that
     * result is dropped here.
     */
    @Override
    public void inject(SQSelfStorageSizeFragment sQSelfStorageSizeFragment) {
      injectSQSelfStorageSizeFragment(sQSelfStorageSizeFragment);
    }

    /**
     * Sets the factory first, then the logger. If either get() throws, the fields after it stay
     * unset and the exception propagates out of inject to its caller.
     */
    private SQSelfStorageSizeFragment injectSQSelfStorageSizeFragment(SQSelfStorageSizeFragment instance) {
      SQSelfStorageSizeFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      SQSelfStorageSizeFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Supplies the combined sort and filter screen. It needs only the shared view model factory, the
   * same single dependency as the vehicle size picker further down.
   */
  private static final class SortAndFilterFragmentSubcomponentImpl implements SearchDaggerModule_SortAndFilterFragment.SortAndFilterFragmentSubcomponent {
    private final SortAndFilterFragmentSubcomponentImpl sortAndFilterFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private SortAndFilterFragmentSubcomponentImpl(DaggerAppComponent appComponent, SortAndFilterFragment sortAndFilterFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SortAndFilterFragment sortAndFilterFragment) {
      injectSortAndFilterFragment(sortAndFilterFragment);
    }

    /**
     * A single provider read; a failure in get() leaves the screen's factory field unset.
     */
    private SortAndFilterFragment injectSortAndFilterFragment(SortAndFilterFragment instance) {
      SortAndFilterFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Uses the same two dependencies as the self storage size screen, but reads them in the reverse
   * order.
   */
  private static final class SQVehicleExposureFragmentSubcomponentImpl implements SearchDaggerModule_SqVehicleExposureFragment.SQVehicleExposureFragmentSubcomponent {
    private final SQVehicleExposureFragmentSubcomponentImpl sQVehicleExposureFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private SQVehicleExposureFragmentSubcomponentImpl(DaggerAppComponent appComponent, SQVehicleExposureFragment sQVehicleExposureFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SQVehicleExposureFragment sQVehicleExposureFragment) {
      injectSQVehicleExposureFragment(sQVehicleExposureFragment);
    }

    /**
     * The logger is read before the factory. This order only decides which get() runs first, and
     * which field stays unset if a provider throws.
     */
    private SQVehicleExposureFragment injectSQVehicleExposureFragment(SQVehicleExposureFragment instance) {
      SQVehicleExposureFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      SQVehicleExposureFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Supplies the questionnaire step for grouping storage types with a logger and the shared view
   * model factory.
   */
  private static final class SQTypeGroupingFragmentSubcomponentImpl implements SearchDaggerModule_SqTypeGroupingFragment.SQTypeGroupingFragmentSubcomponent {
    private final SQTypeGroupingFragmentSubcomponentImpl sQTypeGroupingFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private SQTypeGroupingFragmentSubcomponentImpl(DaggerAppComponent appComponent, SQTypeGroupingFragment sQTypeGroupingFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SQTypeGroupingFragment sQTypeGroupingFragment) {
      injectSQTypeGroupingFragment(sQTypeGroupingFragment);
    }

    /**
     * Same logger-then-factory sequence as the vehicle exposure helper. Any provider read goes
     * through the outer component captured in the constructor, never through the injected screen.
     */
    private SQTypeGroupingFragment injectSQTypeGroupingFragment(SQTypeGroupingFragment instance) {
      SQTypeGroupingFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      SQTypeGroupingFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Supplies the vehicle size questionnaire screen. Its outer interface comes from the
   * questionnaire module class, unlike the picker below, which belongs to the filter picker
   * module.
   */
  private static final class SQVehicleSizeFragmentSubcomponentImpl implements SearchDaggerModule_SqVehicleSizeQuestionnaireFragment.SQVehicleSizeFragmentSubcomponent {
    private final SQVehicleSizeFragmentSubcomponentImpl sQVehicleSizeFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private SQVehicleSizeFragmentSubcomponentImpl(DaggerAppComponent appComponent, SQVehicleSizeFragment sQVehicleSizeFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SQVehicleSizeFragment sQVehicleSizeFragment) {
      injectSQVehicleSizeFragment(sQVehicleSizeFragment);
    }

    /**
     * Factory first, then logger, matching the self storage size helper. Keeping the order
     * consistent makes partial injection after a failure easier to reason about.
     */
    private SQVehicleSizeFragment injectSQVehicleSizeFragment(SQVehicleSizeFragment instance) {
      SQVehicleSizeFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      SQVehicleSizeFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Supplies the vehicle size picker used as a filter. Like sort and filter, it needs only the
   * view model factory.
   */
  private static final class SQVehicleSizePickerFragmentSubcomponentImpl implements SearchDaggerModule_VehicleSizeFilterPickerFragment.SQVehicleSizePickerFragmentSubcomponent {
    private final SQVehicleSizePickerFragmentSubcomponentImpl sQVehicleSizePickerFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private SQVehicleSizePickerFragmentSubcomponentImpl(DaggerAppComponent appComponent, SQVehicleSizePickerFragment sQVehicleSizePickerFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SQVehicleSizePickerFragment sQVehicleSizePickerFragment) {
      injectSQVehicleSizePickerFragment(sQVehicleSizePickerFragment);
    }

    /**
     * The only field set is the factory, so the instance returned here differs from its input only
     * in that one member.
     */
    private SQVehicleSizePickerFragment injectSQVehicleSizePickerFragment(SQVehicleSizePickerFragment instance) {
      SQVehicleSizePickerFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Supplies the search results screen with three values: app coordination, the view model factory
   * and the logger.
   */
  private static final class SearchResultsFragmentSubcomponentImpl implements SearchDaggerModule_SearchResultsFragment.SearchResultsFragmentSubcomponent {
    private final SearchResultsFragmentSubcomponentImpl searchResultsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private SearchResultsFragmentSubcomponentImpl(DaggerAppComponent appComponent, SearchResultsFragment searchResultsFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SearchResultsFragment searchResultsFragment) {
      injectSearchResultsFragment(searchResultsFragment);
    }

    /**
     * The three setters run in sequence. If the coordination provider throws, neither the factory
     * nor the logger is set on this screen.
     */
    private SearchResultsFragment injectSearchResultsFragment(SearchResultsFragment instance) {
      SearchResultsFragment_MembersInjector.injectAppCoordination(instance, appComponent.provideAppCoordinationProvider.get());
      SearchResultsFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      SearchResultsFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Supplies the search activity. With eight values it pulls the most dependencies of any class
   * here, including four separate repositories and the shared store.
   */
  private static final class SearchActivitySubcomponentImpl implements SearchDaggerModule_SearchActivity.SearchActivitySubcomponent {
    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private SearchActivitySubcomponentImpl(DaggerAppComponent appComponent, SearchActivity searchActivity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SearchActivity searchActivity) {
      injectSearchActivity(searchActivity);
    }

    /**
     * The value read from the remote config manager provider goes to the setter for a remote
     * config repository field, so that provider's type must stay assignable to that field. The
     * other seven pairings follow the same rule with their own setters.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      SearchActivity_MembersInjector.injectRemoteConfigRepository(instance, appComponent.provideRemoteConfigManagerProvider.get());
      SearchActivity_MembersInjector.injectSearchRepository(instance, appComponent.provideSearchRepositoryProvider.get());
      SearchActivity_MembersInjector.injectListingRepository(instance, appComponent.provideListingRepoProvider.get());
      SearchActivity_MembersInjector.injectStore(instance, appComponent.provideStoreProvider.get());
      SearchActivity_MembersInjector.injectUserRepository(instance, appComponent.provideUserRepoProvider.get());
      SearchActivity_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      SearchActivity_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      SearchActivity_MembersInjector.injectAppConfig(instance, appComponent.provideAppBuildConfigProvider.get());
      return instance;
    }
  }

  /**
   * Supplies the search tab screen with coordination, a URL helper, the view model factory, the
   * store and the logger.
   */
  private static final class SearchTabFragmentSubcomponentImpl implements SearchDaggerModule_SearchTabFragment.SearchTabFragmentSubcomponent {
    private final SearchTabFragmentSubcomponentImpl searchTabFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private SearchTabFragmentSubcomponentImpl(DaggerAppComponent appComponent, SearchTabFragment searchTabFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SearchTabFragment searchTabFragment) {
      injectSearchTabFragment(searchTabFragment);
    }

    /**
     * The coordination provider feeds a setter named for a coordinator, while the results screen
     * above uses one named for coordination. Both read the same provider field, so a change to its
     * type affects both screens.
     */
    private SearchTabFragment injectSearchTabFragment(SearchTabFragment instance) {
      SearchTabFragment_MembersInjector.injectAppCoordinator(instance, appComponent.provideAppCoordinationProvider.get());
      SearchTabFragment_MembersInjector.injectUrlHelper(instance, appComponent.provideNeighborURLHelperProvider.get());
      SearchTabFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      SearchTabFragment_MembersInjector.injectStore(instance, appComponent.provideStoreProvider.get());
      SearchTabFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Supplies the rental screen in the review package. It pulls only the app coordination value.
   */
  private static final class ElreTiaFragmentSubcomponentImpl implements RentalsDaggerModule_ElreTiaFragment.ElreTiaFragmentSubcomponent {
    private final ElreTiaFragmentSubcomponentImpl elreTiaFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ElreTiaFragmentSubcomponentImpl(DaggerAppComponent appComponent, ElreTiaFragment elreTiaFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ElreTiaFragment elreTiaFragment) {
      injectElreTiaFragment(elreTiaFragment);
    }

    /**
     * Sets a single field. The screen gets no logger or view model factory from this component,
     * unlike most of its neighbours.
     */
    private ElreTiaFragment injectElreTiaFragment(ElreTiaFragment instance) {
      ElreTiaFragment_MembersInjector.injectAppCoordination(instance, appComponent.provideAppCoordinationProvider.get());
      return instance;
    }
  }

  /**
   * Supplies the screen for choosing a cancellation reason with five values, including the
   * reservation repository that the payment editing screen also reads.
   */
  private static final class RentalsCancelReasonFragmentSubcomponentImpl implements RentalsDaggerModule_RentalCancelReasonFragment.RentalsCancelReasonFragmentSubcomponent {
    private final RentalsCancelReasonFragmentSubcomponentImpl rentalsCancelReasonFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private RentalsCancelReasonFragmentSubcomponentImpl(DaggerAppComponent appComponent, RentalsCancelReasonFragment rentalsCancelReasonFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(RentalsCancelReasonFragment rentalsCancelReasonFragment) {
      injectRentalsCancelReasonFragment(rentalsCancelReasonFragment);
    }

    /**
     * The factory is set first and the URL helper last. A provider failure partway through leaves
     * the later fields unset, in this listed order.
     */
    private RentalsCancelReasonFragment injectRentalsCancelReasonFragment(RentalsCancelReasonFragment instance) {
      RentalsCancelReasonFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      RentalsCancelReasonFragment_MembersInjector.injectAppCoordinator(instance, appComponent.provideAppCoordinationProvider.get());
      RentalsCancelReasonFragment_MembersInjector.injectReservationRepository(instance, appComponent.provideReservationRepositoryProvider.get());
      RentalsCancelReasonFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      RentalsCancelReasonFragment_MembersInjector.injectUrlHelper(instance, appComponent.provideNeighborURLHelperProvider.get());
      return instance;
    }
  }

  /**
   * Supplies the rental cancel screen with just the coordination value and the logger.
   */
  private static final class RentalCancelFragmentSubcomponentImpl implements RentalsDaggerModule_RentalCancelFragment.RentalCancelFragmentSubcomponent {
    private final RentalCancelFragmentSubcomponentImpl rentalCancelFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private RentalCancelFragmentSubcomponentImpl(DaggerAppComponent appComponent, RentalCancelFragment rentalCancelFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(RentalCancelFragment rentalCancelFragment) {
      injectRentalCancelFragment(rentalCancelFragment);
    }

    /**
     * Two provider reads in a row: coordination, then logger.
     */
    private RentalCancelFragment injectRentalCancelFragment(RentalCancelFragment instance) {
      RentalCancelFragment_MembersInjector.injectAppCoordination(instance, appComponent.provideAppCoordinationProvider.get());
      RentalCancelFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Supplies the payment editing screen for a rental. With seven values it pulls the most
   * dependencies of any rental screen here.
   */
  private static final class EditPaymentFragmentSubcomponentImpl implements RentalsDaggerModule_RentalEditPaymentFragment.EditPaymentFragmentSubcomponent {
    private final EditPaymentFragmentSubcomponentImpl editPaymentFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private EditPaymentFragmentSubcomponentImpl(DaggerAppComponent appComponent, EditPaymentFragment editPaymentFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(EditPaymentFragment editPaymentFragment) {
      injectEditPaymentFragment(editPaymentFragment);
    }

    /**
     * Three repositories are set before the store, coordination, URL helper and logger. The URL
     * helper setter here has a different name from the tab and next-steps screens, but it reads
     * the same provider field.
     */
    private EditPaymentFragment injectEditPaymentFragment(EditPaymentFragment instance) {
      EditPaymentFragment_MembersInjector.injectPaymentsRepository(instance, appComponent.providePaymentsRepositoryProvider.get());
      EditPaymentFragment_MembersInjector.injectListingRepository(instance, appComponent.provideListingRepoProvider.get());
      EditPaymentFragment_MembersInjector.injectReservationRepository(instance, appComponent.provideReservationRepositoryProvider.get());
      EditPaymentFragment_MembersInjector.injectStore(instance, appComponent.provideStoreProvider.get());
      EditPaymentFragment_MembersInjector.injectAppCoordination(instance, appComponent.provideAppCoordinationProvider.get());
      EditPaymentFragment_MembersInjector.injectNeighborURLHelper(instance, appComponent.provideNeighborURLHelperProvider.get());
      EditPaymentFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Supplies the next steps screen after a rental with coordination, the logger and the URL
   * helper.
   */
  private static final class RentalNextStepsFragmentSubcomponentImpl implements RentalsDaggerModule_RentalNextStepsFragment.RentalNextStepsFragmentSubcomponent {
    private final RentalNextStepsFragmentSubcomponentImpl rentalNextStepsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private RentalNextStepsFragmentSubcomponentImpl(DaggerAppComponent appComponent, RentalNextStepsFragment rentalNextStepsFragment) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(RentalNextStepsFragment rentalNextStepsFragment) {
      injectRentalNextStepsFragment(rentalNextStepsFragment);
    }

    /**
     * Same three values as the cancel screen plus the URL helper. Each get() runs at injection
     * time, so the screen receives whatever each provider yields at the moment of this call.
     */
    private RentalNextStepsFragment injectRentalNextStepsFragment(RentalNextStepsFragment instance) {
      RentalNextStepsFragment_MembersInjector.injectAppCoordination(instance, appComponent.provideAppCoordinationProvider.get());
      RentalNextStepsFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      RentalNextStepsFragment_MembersInjector.injectUrlHelper(instance, appComponent.provideNeighborURLHelperProvider.get());
      return instance;
    }
  }
}
