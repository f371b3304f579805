/*
 * Builds the app's Dagger object graph. One root component passes itself to nested per-screen
 * subcomponents and subcomponent factories, so each draws its dependencies from the root's
 * providers and helper methods. The main and splash activity subcomponents fill an activity's
 * fields by calling the matching MembersInjector static setters, one dependency at a time, in a
 * fixed order. The search, rentals and referral factories each take one screen object, reject
 * null, and build a new subcomponent tied to the same root. Subcomponents and factories store only
 * the root reference and never the screen, so every dependency they hand out comes from the root.
 */
package com.gardarel.android.dagger;
import com.gardarel.android.ui.MainActivity;
import com.gardarel.android.ui.MainActivity_MembersInjector;
import com.gardarel.android.ui.SplashActivity;
import com.gardarel.android.ui.SplashActivity_MembersInjector;
import com.gardarel.referral.ReferralDaggerModule_HowItWorksActivity;
import com.gardarel.referral.howitworks.HowItWorksActivity;
import com.gardarel.rentals.RentalNextStepsFragment;
import com.gardarel.rentals.RentalsDaggerModule_PriceDetailsFragment;
import com.gardarel.rentals.RentalsDaggerModule_ProtectionPlanManagementDialogFragment;
import com.gardarel.rentals.RentalsDaggerModule_RentalCancelFragment;
import com.gardarel.rentals.RentalsDaggerModule_RentalCancelReasonFragment;
import com.gardarel.rentals.RentalsDaggerModule_RentalEditPaymentFragment;
import com.gardarel.rentals.RentalsDaggerModule_RentalInventoryFragment;
import com.gardarel.rentals.RentalsDaggerModule_RentalNextStepsFragment;
import com.gardarel.rentals.RentalsDaggerModule_ElreTiaFragment;
import com.gardarel.rentals.RentalsDaggerModule_RentalTabFragment;
import com.gardarel.rentals.RentalsDaggerModule_ReservationDetailFragment;
import com.gardarel.rentals.RentalsDaggerModule_ReservationDetailsActivity;
import com.gardarel.rentals.cancel.RentalCancelFragment;
import com.gardarel.rentals.cancel.RentalsCancelReasonFragment;
import com.gardarel.rentals.protection.SelectedProtectionPlanInfoFragment;
import com.gardarel.rentals.rentalDetails.EditPaymentFragment;
import com.gardarel.rentals.rentalDetails.PriceDetailsFragment;
import com.gardarel.rentals.rentalDetails.RentalDetailFragment;
import com.gardarel.rentals.rentalDetails.RentalDetailsActivity;
import com.gardarel.rentals.rentalDetails.RentalInventoryFragment;
import com.gardarel.rentals.review.ElreTiaFragment;
import com.gardarel.rentals.tab.RentalsTabFragment;
import com.gardarel.search.SearchActivity;
import com.gardarel.search.SearchDaggerModule_SearchActivity;
import com.gardarel.search.SearchDaggerModule_SearchResultsFragment;
import com.gardarel.search.SearchDaggerModule_SearchTabFragment;
import com.gardarel.search.SearchDaggerModule_SizeGuideActivity;
import com.gardarel.search.SearchDaggerModule_SortAndFilterFragment;
import com.gardarel.search.SearchDaggerModule_SqSelfStorageSizeFragment;
import com.gardarel.search.SearchDaggerModule_SqTypeGroupingFragment;
import com.gardarel.search.SearchDaggerModule_SqVehicleExposureFragment;
import com.gardarel.search.SearchDaggerModule_SqVehicleSizeQuestionnaireFragment;
import com.gardarel.search.SearchDaggerModule_VehicleSizeFilterPickerFragment;
import com.gardarel.search.SearchResultsFragment;
import com.gardarel.search.SizeGuideActivity;
import com.gardarel.search.filters.combinedview.SortAndFilterFragment;
import com.gardarel.search.questionnaire.SQSelfStorageSizeFragment;
import com.gardarel.search.questionnaire.SQTypeGroupingFragment;
import com.gardarel.search.questionnaire.SQVehicleExposureFragment;
import com.gardarel.search.questionnaire.SQVehicleSizeFragment;
import com.gardarel.search.questionnaire.SQVehicleSizePickerFragment;
import com.gardarel.search.tab.SearchTabFragment;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Root component. Its provider fields (such as provideLoggerProvider and
 * neighborViewModelFactoryProvider) and helper methods such as
 * dispatchingAndroidInjectorOfObject() are read directly by the nested classes below. Java lets
 * nested classes reach the members of the class that encloses them.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Self-reference to the root, kept so it can be handed to nested classes as their parent. It
     * is final and set to this, so it is never null and always names this same instance.
     */
    private final DaggerAppComponent appComponent = this;

    /**
     * Injects MainActivity. It keeps only the root reference, so each inject call runs get() on
     * the root's providers again rather than reusing values from an earlier call. Whether those
     * calls return the same objects is up to the providers themselves.
     */
    private static final class MainActivitySubcomponentImpl implements AppDaggerModule_Main.MainActivitySubcomponent {
        private final DaggerAppComponent appComponent;

        /**
         * Only the parent is stored. The activity whose fields get set is the one passed later to
         * inject, not this constructor argument.
         */
        private MainActivitySubcomponentImpl(DaggerAppComponent appComponent, MainActivity mainActivity) {
            this.appComponent = appComponent;
        }

        /**
         * Entry point called with the activity to fill. It ignores the instance that
         * injectMainActivity returns, because injection changes the activity in place.
         */
        @Override
        public void inject(MainActivity mainActivity) {
            injectMainActivity(mainActivity);
        }

        /**
         * Sets each dependency through static setters on MainActivity_MembersInjector, then
         * returns the same object it received.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            // This field belongs to the DaggerAppCompatActivity base class. Its value comes from a
            // method call on the root, not from a provider field, so the method runs once per
            // injection.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
            // This and the next five setters each call get() on a root provider at injection time.
            // If one of those calls throws, the activity keeps only the fields set before it.
            MainActivity_MembersInjector.injectUrlHelper(instance, appComponent.provideNeighborURLHelperProvider.get());
            MainActivity_MembersInjector.injectNeighborLogger(instance, appComponent.provideLoggerProvider.get());
            // The view-model factory comes from the same root provider the splash subcomponent
            // uses, so both activities draw it from one source.
            MainActivity_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
            MainActivity_MembersInjector.injectAppConfig(instance, appComponent.provideAppBuildConfigProvider.get());
            // SplashActivity's injection also receives the app coordinator, but in this class only
            // MainActivity receives the tab coordinator.
            MainActivity_MembersInjector.injectAppCoordinator(instance, appComponent.provideAppCoordinationProvider.get());
            MainActivity_MembersInjector.injectTabCoordinator(instance, appComponent.provideTabCoordinatorProvider.get());
            // Returns the argument itself, after all seven setters have run.
            return instance;
        }
    }

    /**
     * Injects SplashActivity using the same root-backed approach as MainActivitySubcomponentImpl,
     * but with a different set of fields. These include a user repository and a store, which
     * MainActivity does not receive here.
     */
    private static final class SplashActivitySubcomponentImpl implements AppDaggerModule_Splash.SplashActivitySubcomponent {
        private final DaggerAppComponent appComponent;

        private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

        /**
         * As with the main activity, the activity argument is not stored. Only the parent
         * reference is kept.
         */
        private SplashActivitySubcomponentImpl(DaggerAppComponent appComponent, SplashActivity splashActivity) {
            this.appComponent = appComponent;
        }

        /**
         * Delegates to injectSplashActivity and ignores its return value.
         */
        @Override
        public void inject(SplashActivity splashActivity) {
            injectSplashActivity(splashActivity);
        }

        /**
         * Unlike the main activity path, this sets no Android injector field. It writes seven
         * fields in order, most from root providers and two from root helper methods.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            // The same view-model factory and logger providers that feed MainActivity are read
            // here, in a different order.
            SplashActivity_MembersInjector.injectViewModelFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
            SplashActivity_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
            SplashActivity_MembersInjector.injectUserRepository(instance, appComponent.provideUserRepoProvider.get());
            // This value and the next come from root methods rather than provider fields, so each
            // injection calls those methods again. What they return is decided by the root.
            SplashActivity_MembersInjector.injectCustomerIORepository(instance, appComponent.customerIORepository());
            SplashActivity_MembersInjector.injectBrazeHelper(instance, appComponent.brazeHelper());
            SplashActivity_MembersInjector.injectStore(instance, appComponent.provideStoreProvider.get());
            SplashActivity_MembersInjector.injectAppCoordinator(instance, appComponent.provideAppCoordinationProvider.get());
            // Returns the same splash instance, after all seven fields are set.
            return instance;
        }
    }

///////////////////////////////////////////////////////////////////////////
//
// subcomponent factories
//
///////////////////////////////////////////////////////////////////////////

    private static final class SDM_SGA_SizeGuideActivitySubcomponentFactory implements SearchDaggerModule_SizeGuideActivity.SizeGuideActivitySubcomponent.Factory {
        /**
         * Parent kept so that the subcomponent built in create draws from the same root graph as
         * every other screen.
         */
        private final DaggerAppComponent appComponent;

        private SDM_SGA_SizeGuideActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Builds a new subcomponent on each call for the given size guide activity. Two calls give
         * two distinct objects, even for the same activity.
         */
        @Override
        public SearchDaggerModule_SizeGuideActivity.SizeGuideActivitySubcomponent create(SizeGuideActivity sizeGuideActivity) {
            // A null activity fails here. Dagger's Preconditions.checkNotNull throws
            // NullPointerException, so no subcomponent is built.
            Preconditions.checkNotNull(sizeGuideActivity);
            // The activity goes to the subcomponent constructor along with the parent, so the
            // subcomponent is bound to that one screen.
            return new SDM_SGA_SizeGuideActivitySubcomponentImpl(appComponent, sizeGuideActivity);
        }
    }

    /**
     * Follows the pattern of every factory here: store the parent, null-check the screen in
     * create, then construct a subcomponent. Adding a screen means repeating this trio of parent
     * field, constructor and create method.
     */
    private static final class SQSelfStorageSizeFragmentSubcomponentFactory implements SearchDaggerModule_SqSelfStorageSizeFragment.SQSelfStorageSizeFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private SQSelfStorageSizeFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SearchDaggerModule_SqSelfStorageSizeFragment.SQSelfStorageSizeFragmentSubcomponent create(SQSelfStorageSizeFragment sqSelfStorageSizeFragment) {
            Preconditions.checkNotNull(sqSelfStorageSizeFragment);
            return new SQSelfStorageSizeFragmentSubcomponentImpl(appComponent, sqSelfStorageSizeFragment);
        }
    }

    /**
     * The fragment class sits in the filters.combinedview package, while its interface comes from
     * SearchDaggerModule_SortAndFilterFragment. Search by the module name to find where this
     * factory's contract is declared.
     */
    private static final class SortAndFilterFragmentSubcomponentFactory implements SearchDaggerModule_SortAndFilterFragment.SortAndFilterFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private SortAndFilterFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SearchDaggerModule_SortAndFilterFragment.SortAndFilterFragmentSubcomponent create(SortAndFilterFragment sortAndFilterFragment) {
            Preconditions.checkNotNull(sortAndFilterFragment);
            return new SortAndFilterFragmentSubcomponentImpl(appComponent, sortAndFilterFragment);
        }
    }

    /**
     * The implemented type is nested two levels deep: module, then subcomponent, then Factory. A
     * rename at any of those levels has to be matched here.
     */
    private static final class SQVehicleExposureFragmentSubcomponentFactory implements SearchDaggerModule_SqVehicleExposureFragment.SQVehicleExposureFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private SQVehicleExposureFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SearchDaggerModule_SqVehicleExposureFragment.SQVehicleExposureFragmentSubcomponent create(SQVehicleExposureFragment sqVehicleExposureFragment) {
            Preconditions.checkNotNull(sqVehicleExposureFragment);
            return new SQVehicleExposureFragmentSubcomponentImpl(appComponent, sqVehicleExposureFragment);
        }
    }

    /**
     * Type-grouping questionnaire factory. Its fragment lives in search.questionnaire alongside
     * the other SQ fragments built in this block.
     */
    private static final class SQTypeGroupingFragmentSubcomponentFactory implements SearchDaggerModule_SqTypeGroupingFragment.SQTypeGroupingFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private SQTypeGroupingFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SearchDaggerModule_SqTypeGroupingFragment.SQTypeGroupingFragmentSubcomponent create(SQTypeGroupingFragment sqTypeGroupingFragment) {
            Preconditions.checkNotNull(sqTypeGroupingFragment);
            return new SQTypeGroupingFragmentSubcomponentImpl(appComponent, sqTypeGroupingFragment);
        }
    }

    /**
     * The module is named SqVehicleSizeQuestionnaireFragment, while the fragment and subcomponent
     * use SQVehicleSize. Match on the nested interface, not on the class name alone.
     */
    private static final class SQVehicleSizeFragmentSubcomponentFactory implements SearchDaggerModule_SqVehicleSizeQuestionnaireFragment.SQVehicleSizeFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private SQVehicleSizeFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SearchDaggerModule_SqVehicleSizeQuestionnaireFragment.SQVehicleSizeFragmentSubcomponent create(SQVehicleSizeFragment sqVehicleSizeFragment) {
            Preconditions.checkNotNull(sqVehicleSizeFragment);
            return new SQVehicleSizeFragmentSubcomponentImpl(appComponent, sqVehicleSizeFragment);
        }
    }

    /**
     * Pairs module SearchDaggerModule_VehicleSizeFilterPickerFragment with fragment
     * SQVehicleSizePickerFragment. If either one is renamed, keep this pairing in step.
     */
    private static final class SQVehicleSizePickerFragmentSubcomponentFactory implements SearchDaggerModule_VehicleSizeFilterPickerFragment.SQVehicleSizePickerFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private SQVehicleSizePickerFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SearchDaggerModule_VehicleSizeFilterPickerFragment.SQVehicleSizePickerFragmentSubcomponent create(SQVehicleSizePickerFragment sqVehicleSizePickerFragment) {
            Preconditions.checkNotNull(sqVehicleSizePickerFragment);
            return new SQVehicleSizePickerFragmentSubcomponentImpl(appComponent, sqVehicleSizePickerFragment);
        }
    }

    /**
     * The results fragment class is imported straight from the search package, not a subpackage.
     * Its subcomponent still receives only this root as its parent.
     */
    private static final class SearchResultsFragmentSubcomponentFactory implements SearchDaggerModule_SearchResultsFragment.SearchResultsFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private SearchResultsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SearchDaggerModule_SearchResultsFragment.SearchResultsFragmentSubcomponent create(SearchResultsFragment searchResultsFragment) {
            Preconditions.checkNotNull(searchResultsFragment);
            return new SearchResultsFragmentSubcomponentImpl(appComponent, searchResultsFragment);
        }
    }

    /**
     * Besides the size guide factory, this is the only search-module factory here whose create
     * takes an activity rather than a fragment.
     */
    private static final class SearchActivitySubcomponentFactory implements SearchDaggerModule_SearchActivity.SearchActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private SearchActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SearchDaggerModule_SearchActivity.SearchActivitySubcomponent create(SearchActivity searchActivity) {
            Preconditions.checkNotNull(searchActivity);
            return new SearchActivitySubcomponentImpl(appComponent, searchActivity);
        }
    }

    /**
     * The tab fragment comes from the search.tab package. create rejects null before building its
     * subcomponent, as the other factories do.
     */
    private static final class SearchTabFragmentSubcomponentFactory implements SearchDaggerModule_SearchTabFragment.SearchTabFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private SearchTabFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SearchDaggerModule_SearchTabFragment.SearchTabFragmentSubcomponent create(SearchTabFragment searchTabFragment) {
            Preconditions.checkNotNull(searchTabFragment);
            return new SearchTabFragmentSubcomponentImpl(appComponent, searchTabFragment);
        }
    }

    /**
     * Rentals-module factory for the fragment in the rentals.review package. It uses the same
     * null-check-then-construct steps as the search factories above.
     */
    private static final class ElreTiaFragmentSubcomponentFactory implements RentalsDaggerModule_ElreTiaFragment.ElreTiaFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private ElreTiaFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RentalsDaggerModule_ElreTiaFragment.ElreTiaFragmentSubcomponent create(ElreTiaFragment elreTiaFragment) {
            Preconditions.checkNotNull(elreTiaFragment);
            return new ElreTiaFragmentSubcomponentImpl(appComponent, elreTiaFragment);
        }
    }

    /**
     * The module name uses RentalCancelReason, while the fragment type is
     * RentalsCancelReasonFragment from rentals.cancel. The create parameter keeps the module's
     * spelling.
     */
    private static final class RentalsCancelReasonFragmentSubcomponentFactory implements RentalsDaggerModule_RentalCancelReasonFragment.RentalsCancelReasonFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private RentalsCancelReasonFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RentalsDaggerModule_RentalCancelReasonFragment.RentalsCancelReasonFragmentSubcomponent create(RentalsCancelReasonFragment rentalCancelReasonFragment) {
            Preconditions.checkNotNull(rentalCancelReasonFragment);
            return new RentalsCancelReasonFragmentSubcomponentImpl(appComponent, rentalCancelReasonFragment);
        }
    }

    /**
     * Builds the cancel fragment's subcomponent. This fragment shares the rentals.cancel package
     * with the cancel-reason fragment above, but each has its own factory and subcomponent.
     */
    private static final class RentalCancelFragmentSubcomponentFactory implements RentalsDaggerModule_RentalCancelFragment.RentalCancelFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private RentalCancelFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RentalsDaggerModule_RentalCancelFragment.RentalCancelFragmentSubcomponent create(RentalCancelFragment rentalCancelFragment) {
            Preconditions.checkNotNull(rentalCancelFragment);
            return new RentalCancelFragmentSubcomponentImpl(appComponent, rentalCancelFragment);
        }
    }

    /**
     * Module RentalEditPaymentFragment maps to EditPaymentFragment in the rentals.rentalDetails
     * package. create passes the fragment on without reading any root provider itself.
     */
    private static final class EditPaymentFragmentSubcomponentFactory implements RentalsDaggerModule_RentalEditPaymentFragment.EditPaymentFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private EditPaymentFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RentalsDaggerModule_RentalEditPaymentFragment.EditPaymentFragmentSubcomponent create(EditPaymentFragment editPaymentFragment) {
            Preconditions.checkNotNull(editPaymentFragment);
            return new EditPaymentFragmentSubcomponentImpl(appComponent, editPaymentFragment);
        }
    }

    /**
     * The next-steps fragment is imported from the top-level rentals package rather than a
     * subpackage like its neighbours.
     */
    private static final class RentalNextStepsFragmentSubcomponentFactory implements RentalsDaggerModule_RentalNextStepsFragment.RentalNextStepsFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private RentalNextStepsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RentalsDaggerModule_RentalNextStepsFragment.RentalNextStepsFragmentSubcomponent create(RentalNextStepsFragment rentalNextStepsFragment) {
            Preconditions.checkNotNull(rentalNextStepsFragment);
            return new RentalNextStepsFragmentSubcomponentImpl(appComponent, rentalNextStepsFragment);
        }
    }

    /**
     * The price details fragment is one of several rentalDetails-package screens built in this
     * block. Each gets its own factory and its own subcomponent.
     */
    private static final class PriceDetailsFragmentSubcomponentFactory implements RentalsDaggerModule_PriceDetailsFragment.PriceDetailsFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private PriceDetailsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RentalsDaggerModule_PriceDetailsFragment.PriceDetailsFragmentSubcomponent create(PriceDetailsFragment priceDetailsFragment) {
            Preconditions.checkNotNull(priceDetailsFragment);
            return new PriceDetailsFragmentSubcomponentImpl(appComponent, priceDetailsFragment);
        }
    }

    /**
     * Inventory fragment factory. Its create method throws before constructing anything if given
     * null, so a non-null return always holds a subcomponent for a real fragment.
     */
    private static final class RentalInventoryFragmentSubcomponentFactory implements RentalsDaggerModule_RentalInventoryFragment.RentalInventoryFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private RentalInventoryFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RentalsDaggerModule_RentalInventoryFragment.RentalInventoryFragmentSubcomponent create(RentalInventoryFragment rentalInventoryFragment) {
            Preconditions.checkNotNull(rentalInventoryFragment);
            return new RentalInventoryFragmentSubcomponentImpl(appComponent, rentalInventoryFragment);
        }
    }

    /**
     * The interface comes from the module named ProtectionPlanManagementDialogFragment, but the
     * subcomponent it creates targets SelectedProtectionPlanInfoFragment in rentals.protection.
     */
    private static final class SelectedProtectionPlanInfoFragmentSubcomponentFactory implements RentalsDaggerModule_ProtectionPlanManagementDialogFragment.SelectedProtectionPlanInfoFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private SelectedProtectionPlanInfoFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RentalsDaggerModule_ProtectionPlanManagementDialogFragment.SelectedProtectionPlanInfoFragmentSubcomponent create(SelectedProtectionPlanInfoFragment selectedProtectionPlanInfoFragment) {
            Preconditions.checkNotNull(selectedProtectionPlanInfoFragment);
            return new SelectedProtectionPlanInfoFragmentSubcomponentImpl(appComponent, selectedProtectionPlanInfoFragment);
        }
    }

    /**
     * Module ReservationDetailFragment maps to RentalDetailFragment. Look up this screen by its
     * fragment type, since the module uses a different word.
     */
    private static final class RentalDetailFragmentSubcomponentFactory implements RentalsDaggerModule_ReservationDetailFragment.RentalDetailFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private RentalDetailFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RentalsDaggerModule_ReservationDetailFragment.RentalDetailFragmentSubcomponent create(RentalDetailFragment rentalDetailFragment) {
            Preconditions.checkNotNull(rentalDetailFragment);
            return new RentalDetailFragmentSubcomponentImpl(appComponent, rentalDetailFragment);
        }
    }

    /**
     * Like the fragment above, the module uses Reservation while the activity class is
     * RentalDetailsActivity. This is an activity factory within the rentals group.
     */
    private static final class RentalDetailsActivitySubcomponentFactory implements RentalsDaggerModule_ReservationDetailsActivity.RentalDetailsActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private RentalDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RentalsDaggerModule_ReservationDetailsActivity.RentalDetailsActivitySubcomponent create(RentalDetailsActivity rentalDetailsActivity) {
            Preconditions.checkNotNull(rentalDetailsActivity);
            return new RentalDetailsActivitySubcomponentImpl(appComponent, rentalDetailsActivity);
        }
    }

    /**
     * Module RentalTabFragment creates the subcomponent for RentalsTabFragment, which is imported
     * from the rentals.tab package.
     */
    private static final class RentalsTabFragmentSubcomponentFactory implements RentalsDaggerModule_RentalTabFragment.RentalsTabFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private RentalsTabFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RentalsDaggerModule_RentalTabFragment.RentalsTabFragmentSubcomponent create(RentalsTabFragment rentalsTabFragment) {
            Preconditions.checkNotNull(rentalsTabFragment);
            return new RentalsTabFragmentSubcomponentImpl(appComponent, rentalsTabFragment);
        }
    }

    /**
     * The only factory here from the referral module. It builds the subcomponent for
     * HowItWorksActivity in referral.howitworks.
     */
    private static final class HowItWorksActivitySubcomponentFactory implements ReferralDaggerModule_HowItWorksActivity.HowItWorksActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private HowItWorksActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ReferralDaggerModule_HowItWorksActivity.HowItWorksActivitySubcomponent create(HowItWorksActivity howItWorksActivity) {
            // Like every create above, a null activity throws here, so
            // HowItWorksActivitySubcomponentImpl is never constructed without a screen.
            Preconditions.checkNotNull(howItWorksActivity);
            return new HowItWorksActivitySubcomponentImpl(appComponent, howItWorksActivity);
        }
    }
}
