/*
 * Per-screen injectors for the listing questionnaire, listing deactivation and reservation
 * screens, each built around one shared DaggerAppComponent. Every nested class keeps only a
 * reference to that component and, when inject is called, fills the given activity or fragment's
 * fields one at a time through the generated MembersInjector static methods. Each value comes from
 * calling get() on one of the component's provider fields. The exception is the conversation and
 * reservation-info use cases, which are constructed with new from several such values. The
 * subcomponents hold no state besides the component reference, so the same subcomponent could
 * serve more than one screen instance.
 */
package com.gardarel.android.dagger;

import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.listings.ListingDaggerModule_DeactivateListingFragment;
import com.gardarel.listings.ListingDaggerModule_DeactivatedListActivity;
import com.gardarel.listings.ListingDaggerModule_DeclineFragment;
import com.gardarel.listings.ListingDaggerModule_EvictionConfirmationFragment;
import com.gardarel.listings.ListingDaggerModule_HostEndReservationFragment;
import com.gardarel.listings.ListingDaggerModule_InitialLoadingFragment;
import com.gardarel.listings.ListingDaggerModule_LQIntroFragment;
import com.gardarel.listings.ListingDaggerModule_ListingQuestionnaireActivity;
import com.gardarel.listings.ListingDaggerModule_RenterReviewFragment;
import com.gardarel.listings.ListingDaggerModule_ReservationActivity;
import com.gardarel.listings.ListingDaggerModule_ReservationCongratsFragment;
import com.gardarel.listings.ListingDaggerModule_ReservationDetailFragment;
import com.gardarel.listings.deactivatedlist.DeactivatedListActivity;
import com.gardarel.listings.deactivatedlist.DeactivatedListActivity_MembersInjector;
import com.gardarel.listings.edit.deactivate.DeactivateListingFragment;
import com.gardarel.listings.edit.deactivate.DeactivateListingFragment_MembersInjector;
import com.gardarel.listings.preview.details.RenterReviewsFragment;
import com.gardarel.listings.preview.details.RenterReviewsFragment_MembersInjector;
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity;
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity_MembersInjector;
import com.gardarel.listings.questionnaire.initial.LQInitialLoadingFragment;
import com.gardarel.listings.questionnaire.initial.LQInitialLoadingFragment_MembersInjector;
import com.gardarel.listings.questionnaire.intro.LQIntroFragment;
import com.gardarel.listings.questionnaire.intro.LQIntroFragment_MembersInjector;
import com.gardarel.listings.reservation.ReservationActivity;
import com.gardarel.listings.reservation.congrats.HostCongratsFragment;
import com.gardarel.listings.reservation.congrats.HostCongratsFragment_MembersInjector;
import com.gardarel.listings.reservation.decline.DeclineFragment;
import com.gardarel.listings.reservation.decline.DeclineFragment_MembersInjector;
import com.gardarel.listings.reservation.details.ReservationDetailFragment;
import com.gardarel.listings.reservation.details.ReservationDetailFragment_MembersInjector;
import com.gardarel.listings.reservation.end.HostEndReservationFragment;
import com.gardarel.listings.reservation.end.HostEndReservationFragment_MembersInjector;
import com.gardarel.listings.reservation.evict.EvictionConfirmationFragment;
import com.gardarel.listings.reservation.evict.EvictionConfirmationFragment_MembersInjector;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.PlayStoreReviewHelper;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.network.user.UserRepository;
import com.gardarel.usecases.GetOrCreateConversationUseCase;
import com.gardarel.usecases.ReservationInfoUseCase;
import com.gardarel.utils.abtest.RemoteConfigRepository;

/**
 * Root component whose provider fields, such as provideLoggerProvider and
 * neighborViewModelFactoryProvider, are read directly by every nested subcomponent below; because
 * those classes are static, they reach these fields only through the reference passed to their
 * constructors.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Self-reference of the root component, the value the nested subcomponents are expected to
     * receive as their appComponent constructor argument.
     */
    private final DaggerAppComponent appComponent = this;

    /**
     * Subcomponent for LQIntroFragment that supplies three members: the app coordinator, the
     * view-model factory and the logger.
     */
    private static final class LQIntroFragmentSubcomponentImpl
            implements ListingDaggerModule_LQIntroFragment.LQIntroFragmentSubcomponent {
        /**
         * Root component whose providers supply every injected value; it is set once in the
         * constructor and never reassigned.
         */
        private final DaggerAppComponent appComponent;

        /**
         * The fragment argument is not stored; only the component reference is kept, so the
         * subcomponent carries no link to the particular fragment it was created for.
         */
        private LQIntroFragmentSubcomponentImpl(final DaggerAppComponent appComponent, final LQIntroFragment lqIntroFragment) {
            this.appComponent = appComponent;
        }

        /**
         * Sets the coordinator, factory and logger on the instance in that order, each from a
         * fresh get() on the matching root provider, and returns the same instance it was given.
         */
        private LQIntroFragment injectLQIntroFragment(LQIntroFragment instance) {
            LQIntroFragment_MembersInjector.injectAppCoordinator(instance, appComponent.provideAppCoordinationProvider.get());
            LQIntroFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
            LQIntroFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
            return instance;
        }

        /**
         * Delegates to the private injector and drops its return value; the fragment's fields are
         * only populated once this call returns, so code reading them must run after it.
         */
        @Override
        public void inject(final LQIntroFragment lqIntroFragment) {
            injectLQIntroFragment(lqIntroFragment);
        }
    }

    /**
     * Subcomponent for LQInitialLoadingFragment; beyond the intro fragment's three members it also
     * supplies the listing repository, the user repository and the store, six members in all.
     */
    private static final class LQInitialLoadingFragmentSubcomponentImpl
            implements ListingDaggerModule_InitialLoadingFragment.LQInitialLoadingFragmentSubcomponent {
        /**
         * Holds a reference to this same object, assigned in the constructor before the component
         * reference.
         */
        private final LQInitialLoadingFragmentSubcomponentImpl lQInitialLoadingFragmentSubcomponentImpl;

        private final DaggerAppComponent appComponent;

        /**
         * Like the other constructors, it keeps the component and ignores the fragment argument.
         */
        private LQInitialLoadingFragmentSubcomponentImpl(final DaggerAppComponent appComponent,
                final LQInitialLoadingFragment fragment) {
            this.lQInitialLoadingFragmentSubcomponentImpl = this;
            this.appComponent = appComponent;
        }

        /**
         * Pulls six values from the root providers and assigns them to the fragment; if any
         * provider's get() throws, the remaining members are left unset and the exception
         * propagates out of inject.
         */
        private LQInitialLoadingFragment injectLQInitialLoadingFragment(LQInitialLoadingFragment instance) {
            LQInitialLoadingFragment_MembersInjector.injectAppCoordinator(instance, appComponent.provideAppCoordinationProvider.get());
            LQInitialLoadingFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
            LQInitialLoadingFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
            LQInitialLoadingFragment_MembersInjector.injectListingRepository(instance, appComponent.provideListingRepoProvider.get());
            LQInitialLoadingFragment_MembersInjector.injectUserRepository(instance, appComponent.provideUserRepoProvider.get());
            LQInitialLoadingFragment_MembersInjector.injectStore(instance, appComponent.provideStoreProvider.get());
            return instance;
        }

        /**
         * Entry point that fills all six members of the given fragment.
         */
        @Override
        public void inject(final LQInitialLoadingFragment fragment) {
            injectLQInitialLoadingFragment(fragment);
        }
    }

    /**
     * Subcomponent for ListingQuestionnaireActivity; it is the only one here that supplies a
     * PlayStoreReviewHelper, alongside the store, logger, listing and user repositories, remote
     * config repository and app coordination, seven members in all.
     */
    private static final class ListingQuestionnaireActivitySubcomponentImpl
            implements ListingDaggerModule_ListingQuestionnaireActivity.ListingQuestionnaireActivitySubcomponent {
        private final ListingQuestionnaireActivitySubcomponentImpl listingQuestionnaireActivitySubcomponentImpl;

        private final DaggerAppComponent appComponent;

        private ListingQuestionnaireActivitySubcomponentImpl(final DaggerAppComponent appComponent,
                final ListingQuestionnaireActivity activity) {
            // Self-reference assigned before the component reference.
            this.listingQuestionnaireActivitySubcomponentImpl = this;
            this.appComponent = appComponent;
        }

        /**
         * Injects seven members; the remote config repository comes from the provider field named
         * provideRemoteConfigManagerProvider, and the coordinator is passed to the member named
         * injectAppCoordination rather than injectAppCoordinator.
         */
        private ListingQuestionnaireActivity injectListingQuestionnaireActivity(ListingQuestionnaireActivity instance) {
            ListingQuestionnaireActivity_MembersInjector.injectStore(instance, appComponent.provideStoreProvider.get());
            ListingQuestionnaireActivity_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
            ListingQuestionnaireActivity_MembersInjector.injectPlayStoreReviewHelper(instance, appComponent.providePlayStoreReviewHelperProvider.get());
            ListingQuestionnaireActivity_MembersInjector.injectListingRepository(instance, appComponent.provideListingRepoProvider.get());
            ListingQuestionnaireActivity_MembersInjector.injectUserRepository(instance, appComponent.provideUserRepoProvider.get());
            ListingQuestionnaireActivity_MembersInjector.injectRemoteConfigRepository(instance, appComponent.provideRemoteConfigManagerProvider.get());
            ListingQuestionnaireActivity_MembersInjector.injectAppCoordination(instance, appComponent.provideAppCoordinationProvider.get());
            return instance;
        }

        /**
         * Fills all seven activity members before returning.
         */
        @Override
        public void inject(final ListingQuestionnaireActivity activity) {
            injectListingQuestionnaireActivity(activity);
        }
    }

    /**
     * Subcomponent for DeactivateListingFragment, supplying the view-model factory, the
     * coordinator, the listing repository and the logger.
     */
    private static final class DeactivateListingFragmentSubcomponentImpl
            implements ListingDaggerModule_DeactivateListingFragment.DeactivateListingFragmentSubcomponent {
        private final DeactivateListingFragmentSubcomponentImpl deactivateListingFragmentSubcomponentImpl;

        private final DaggerAppComponent appComponent;

        /**
         * Keeps the root component; the fragment parameter plays no part in what is stored.
         */
        private DeactivateListingFragmentSubcomponentImpl(final DaggerAppComponent appComponent,
                final DeactivateListingFragment fragment) {
            this.deactivateListingFragmentSubcomponentImpl = this;
            this.appComponent = appComponent;
        }

        /**
         * Assigns the four members in the order factory, coordinator, listing repository, logger,
         * each from its own root provider, then returns the same fragment.
         */
        private DeactivateListingFragment injectDeactivateListingFragment(
                final DeactivateListingFragment instance) {
            DeactivateListingFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
            DeactivateListingFragment_MembersInjector.injectAppCoordinator(instance, appComponent.provideAppCoordinationProvider.get());
            DeactivateListingFragment_MembersInjector.injectListingRepository(instance, appComponent.provideListingRepoProvider.get());
            DeactivateListingFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
            return instance;
        }

        /**
         * Entry point that runs the four assignments above on the passed fragment.
         */
        @Override
        public void inject(final DeactivateListingFragment fragment) {
            injectDeactivateListingFragment(fragment);
        }
    }

    /**
     * Subcomponent for DeactivatedListActivity; besides the factory, coordinator and logger, it is
     * the only class here that injects an AppConfig.
     */
    private static final class DeactivatedListActivitySubcomponentImpl
            implements ListingDaggerModule_DeactivatedListActivity.DeactivatedListActivitySubcomponent {
        private final DeactivatedListActivitySubcomponentImpl deactivatedListActivitySubcomponentImpl;

        private final DaggerAppComponent appComponent;

        /**
         * Keeps the root component; the activity argument is not retained.
         */
        private DeactivatedListActivitySubcomponentImpl(final DaggerAppComponent appComponent,
                final DeactivatedListActivity activity) {
            this.deactivatedListActivitySubcomponentImpl = this;
            this.appComponent = appComponent;
        }

        /**
         * The AppConfig member is filled from the provider field named
         * provideAppBuildConfigProvider; the other three members use the same providers as the
         * fragment subcomponents.
         */
        private DeactivatedListActivity injectDeactivatedListActivity(final DeactivatedListActivity instance) {
            DeactivatedListActivity_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
            DeactivatedListActivity_MembersInjector.injectAppConfig(instance, appComponent.provideAppBuildConfigProvider.get());
            DeactivatedListActivity_MembersInjector.injectAppCoordinator(instance, appComponent.provideAppCoordinationProvider.get());
            DeactivatedListActivity_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
            return instance;
        }

        /**
         * Fills all four activity members before returning.
         */
        @Override
        public void inject(final DeactivatedListActivity activity) {
            injectDeactivatedListActivity(activity);
        }
    }

    /**
     * Subcomponent for HostEndReservationFragment, supplying the factory, coordinator, reservation
     * repository, logger and URL helper.
     */
    private static final class HostEndReservationFragmentSubcomponentImpl
            implements ListingDaggerModule_HostEndReservationFragment.HostEndReservationFragmentSubcomponent {
        private final HostEndReservationFragmentSubcomponentImpl hostEndReservationFragmentSubcomponentImpl;

        private final DaggerAppComponent appComponent;

        /**
         * Keeps the root component; the fragment argument is not stored.
         */
        private HostEndReservationFragmentSubcomponentImpl(final DaggerAppComponent appComponent,
                final HostEndReservationFragment fragment) {
            this.hostEndReservationFragmentSubcomponentImpl = this;
            this.appComponent = appComponent;
        }

        /**
         * Five assignments, each a separate get() call on a root provider; the URL helper comes
         * from provideNeighborURLHelperProvider.
         */
        private HostEndReservationFragment injectHostEndReservationFragment(
                final HostEndReservationFragment instance) {
            HostEndReservationFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
            HostEndReservationFragment_MembersInjector.injectAppCoordinator(instance, appComponent.provideAppCoordinationProvider.get());
            HostEndReservationFragment_MembersInjector.injectReservationRepository(instance, appComponent.provideReservationRepositoryProvider.get());
            HostEndReservationFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
            HostEndReservationFragment_MembersInjector.injectUrlHelper(instance, appComponent.provideNeighborURLHelperProvider.get());
            return instance;
        }

        /**
         * Entry point that fills the five members of the given fragment.
         */
        @Override
        public void inject(final HostEndReservationFragment fragment) {
            injectHostEndReservationFragment(fragment);
        }
    }

    /**
     * Subcomponent for DeclineFragment; it injects the same five kinds of dependency as the
     * end-reservation subcomponent, in the same order.
     */
    private static final class DeclineFragmentSubcomponentImpl
            implements ListingDaggerModule_DeclineFragment.DeclineFragmentSubcomponent {
        private final DeclineFragmentSubcomponentImpl declineFragmentSubcomponentImpl;

        private final DaggerAppComponent appComponent;

        /**
         * Keeps the root component; the fragment parameter is unused by the constructor body.
         */
        private DeclineFragmentSubcomponentImpl(final DaggerAppComponent appComponent,
                final DeclineFragment fragment) {
            this.declineFragmentSubcomponentImpl = this;
            this.appComponent = appComponent;
        }

        /**
         * Sets the factory, coordinator, reservation repository, logger and URL helper, then
         * returns the instance unchanged apart from those fields.
         */
        private DeclineFragment injectDeclineFragment(final DeclineFragment instance) {
            DeclineFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
            DeclineFragment_MembersInjector.injectAppCoordinator(instance, appComponent.provideAppCoordinationProvider.get());
            DeclineFragment_MembersInjector.injectReservationRepository(instance, appComponent.provideReservationRepositoryProvider.get());
            DeclineFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
            DeclineFragment_MembersInjector.injectUrlHelper(instance, appComponent.provideNeighborURLHelperProvider.get());
            return instance;
        }

        /**
         * Entry point that runs the five assignments above.
         */
        @Override
        public void inject(final DeclineFragment fragment) {
            injectDeclineFragment(fragment);
        }
    }

    /**
     * Subcomponent for EvictionConfirmationFragment, the only fragment subcomponent here that
     * pairs the remote config repository with the reservation repository.
     */
    private static final class EvictionConfirmationFragmentSubcomponentImpl
            implements ListingDaggerModule_EvictionConfirmationFragment.EvictionConfirmationFragmentSubcomponent {
        private final EvictionConfirmationFragmentSubcomponentImpl evictionConfirmationFragmentSubcomponentImpl;

        private final DaggerAppComponent appComponent;

        /**
         * Keeps the root component; the fragment reference is not kept.
         */
        private EvictionConfirmationFragmentSubcomponentImpl(final DaggerAppComponent appComponent,
                final EvictionConfirmationFragment fragment) {
            this.evictionConfirmationFragmentSubcomponentImpl = this;
            this.appComponent = appComponent;
        }

        /**
         * Five members; the remote config value goes into the member named injectRemoteConfigRepo,
         * read from provideRemoteConfigManagerProvider.
         */
        private EvictionConfirmationFragment injectEvictionConfirmationFragment(
                final EvictionConfirmationFragment instance) {
            EvictionConfirmationFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
            EvictionConfirmationFragment_MembersInjector.injectAppCoordinator(instance, appComponent.provideAppCoordinationProvider.get());
            EvictionConfirmationFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
            EvictionConfirmationFragment_MembersInjector.injectRemoteConfigRepo(instance, appComponent.provideRemoteConfigManagerProvider.get());
            EvictionConfirmationFragment_MembersInjector.injectReservationRepository(instance, appComponent.provideReservationRepositoryProvider.get());
            return instance;
        }

        /**
         * Entry point that fills all five members of the fragment.
         */
        @Override
        public void inject(final EvictionConfirmationFragment fragment) {
            injectEvictionConfirmationFragment(fragment);
        }
    }

    /**
     * Subcomponent for HostCongratsFragment; with eight members it is the largest injector here
     * and one of two that build a conversation use case.
     */
    private static final class HostCongratsFragmentSubcomponentImpl
            implements ListingDaggerModule_ReservationCongratsFragment.HostCongratsFragmentSubcomponent {
        private final HostCongratsFragmentSubcomponentImpl hostCongratsFragmentSubcomponentImpl;

        private final DaggerAppComponent appComponent;

        /**
         * Keeps the root component; the fragment is not stored.
         */
        private HostCongratsFragmentSubcomponentImpl(final DaggerAppComponent appComponent,
                final HostCongratsFragment fragment) {
            this.hostCongratsFragmentSubcomponentImpl = this;
            this.appComponent = appComponent;
        }

        /**
         * Builds a new GetOrCreateConversationUseCase on every call from the context, store, user
         * repository, chat repository, reservation repository and listing repository; the chat
         * repository comes from the component method chatRepository() rather than a provider
         * field.
         */
        private GetOrCreateConversationUseCase getOrCreateConversationUseCase(
                ) {
            return new GetOrCreateConversationUseCase(appComponent.provideContextProvider.get(), appComponent.provideStoreProvider.get(), appComponent.provideUserRepoProvider.get(), appComponent
                    .chatRepository(), appComponent.provideReservationRepositoryProvider.get(), appComponent.provideListingRepoProvider.get());
        }

        /**
         * Calls getOrCreateConversationUseCase once per injection, so two injections yield two
         * distinct use-case objects. Within one injection, get() is called twice on the
         * reservation repository, user repository and store providers, once for the fragment and
         * once for the use case. Whether each pair is the same object depends on how those
         * providers are scoped.
         */
        private HostCongratsFragment injectHostCongratsFragment(final HostCongratsFragment instance) {
            HostCongratsFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
            HostCongratsFragment_MembersInjector.injectAppCoordinator(instance, appComponent.provideAppCoordinationProvider.get());
            HostCongratsFragment_MembersInjector.injectReservationRepository(instance, appComponent.provideReservationRepositoryProvider.get());
            HostCongratsFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
            HostCongratsFragment_MembersInjector.injectGetOrCreateConversationUseCase(instance, getOrCreateConversationUseCase());
            HostCongratsFragment_MembersInjector.injectUserRepository(instance, appComponent.provideUserRepoProvider.get());
            HostCongratsFragment_MembersInjector.injectStore(instance, appComponent.provideStoreProvider.get());
            HostCongratsFragment_MembersInjector.injectUrlHelper(instance, appComponent.provideNeighborURLHelperProvider.get());
            return instance;
        }

        /**
         * Entry point that sets all eight members, including the freshly built use case.
         */
        @Override
        public void inject(final HostCongratsFragment fragment) {
            injectHostCongratsFragment(fragment);
        }
    }

    /**
     * Subcomponent for RenterReviewsFragment; it supplies a single member, the app coordination.
     */
    private static final class RenterReviewsFragmentSubcomponentImpl
            implements ListingDaggerModule_RenterReviewFragment.RenterReviewsFragmentSubcomponent {
        private final RenterReviewsFragmentSubcomponentImpl renterReviewsFragmentSubcomponentImpl;

        private final DaggerAppComponent appComponent;

        /**
         * Keeps the root component; the fragment parameter is not retained.
         */
        private RenterReviewsFragmentSubcomponentImpl(final DaggerAppComponent appComponent,
                final RenterReviewsFragment fragment) {
            this.renterReviewsFragmentSubcomponentImpl = this;
            this.appComponent = appComponent;
        }

        /**
         * Only the coordination member is filled; no factory, logger or repository is injected
         * into this fragment.
         */
        private RenterReviewsFragment injectRenterReviewsFragment(final RenterReviewsFragment instance) {
            RenterReviewsFragment_MembersInjector.injectAppCoordination(instance, appComponent.provideAppCoordinationProvider.get());
            return instance;
        }

        /**
         * Entry point that sets the one coordination member.
         */
        @Override
        public void inject(final RenterReviewsFragment fragment) {
            injectRenterReviewsFragment(fragment);
        }
    }

    /**
     * Subcomponent for ReservationDetailFragment, which, like the congrats subcomponent, builds
     * its own conversation use case during injection.
     */
    private static final class ReservationDetailFragmentSubcomponentImpl
            implements ListingDaggerModule_ReservationDetailFragment.ReservationDetailFragmentSubcomponent {
        private final ReservationDetailFragmentSubcomponentImpl reservationDetailFragmentSubcomponentImpl;

        private final DaggerAppComponent appComponent;

        /**
         * Keeps the root component; the fragment is not stored.
         */
        private ReservationDetailFragmentSubcomponentImpl(final DaggerAppComponent appComponent,
                final ReservationDetailFragment fragment) {
            this.reservationDetailFragmentSubcomponentImpl = this;
            this.appComponent = appComponent;
        }

        /**
         * Same construction as the congrats subcomponent: a new use case per call, built from six
         * dependencies, five of them via provider get() and one via chatRepository().
         */
        private GetOrCreateConversationUseCase getOrCreateConversationUseCase(
                ) {
            return new GetOrCreateConversationUseCase(appComponent.provideContextProvider.get(), appComponent.provideStoreProvider.get(), appComponent.provideUserRepoProvider.get(), appComponent
                    .chatRepository(), appComponent.provideReservationRepositoryProvider.get(), appComponent.provideListingRepoProvider.get());
        }

        /**
         * Six members; unlike the other reservation fragments, no view-model factory or URL helper
         * is injected here. The store and reservation repository are requested once for the
         * fragment and again inside the use case.
         */
        private ReservationDetailFragment injectReservationDetailFragment(
                final ReservationDetailFragment instance) {
            ReservationDetailFragment_MembersInjector.injectAppCoordinator(instance, appComponent.provideAppCoordinationProvider.get());
            ReservationDetailFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
            ReservationDetailFragment_MembersInjector.injectStore(instance, appComponent.provideStoreProvider.get());
            ReservationDetailFragment_MembersInjector.injectReservationRepository(instance, appComponent.provideReservationRepositoryProvider.get());
            ReservationDetailFragment_MembersInjector.injectRemoteConfigRepository(instance, appComponent.provideRemoteConfigManagerProvider.get());
            ReservationDetailFragment_MembersInjector.injectGetOrCreateConversationUseCase(instance, getOrCreateConversationUseCase());
            return instance;
        }

        /**
         * Entry point that fills the six members, including a newly built use case.
         */
        @Override
        public void inject(final ReservationDetailFragment fragment) {
            injectReservationDetailFragment(fragment);
        }
    }

    /**
     * Subcomponent for ReservationActivity, which can build a ReservationInfoUseCase from the
     * user, reservation and listing repositories.
     */
    private static final class ReservationActivitySubcomponentImpl
            implements ListingDaggerModule_ReservationActivity.ReservationActivitySubcomponent {
        private final ReservationActivitySubcomponentImpl reservationActivitySubcomponentImpl;

        private final DaggerAppComponent appComponent;

        /**
         * Keeps the root component; the activity argument is not stored.
         */
        private ReservationActivitySubcomponentImpl(final DaggerAppComponent appComponent,
                final ReservationActivity activity) {
            this.reservationActivitySubcomponentImpl = this;
            this.appComponent = appComponent;
        }

        /**
         * Returns a new ReservationInfoUseCase on each call, passing the user repository,
         * reservation repository and listing repository in that order, each from its own provider.
         */
        private ReservationInfoUseCase reservationInfoUseCase() {
            return new ReservationInfoUseCase(appComponent.provideUserRepoProvider.get(),
                    appComponent.provideReservationRepositoryProvider.get(),
                    appComponent.provideListingRepoProvider.get());
        }

        /**
         * Injection entry point for the reservation activity; it delegates to
         * injectReservationActivity and discards its result.
         */
        @Override
        public void inject(final ReservationActivity activity) {
            injectReservationActivity(activity);
        }
    }
}
