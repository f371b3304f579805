/*
 * Wires chat and checkout screens to their dependencies. Each nested static class is a
 * subcomponent for one screen type and holds a reference to the enclosing DaggerAppComponent. All
 * but the last class expose a public inject(target) that hands off to a private helper. That
 * helper pulls each dependency from the component's provider fields or its chatRepository() method
 * and passes it to the screen through a static MembersInjector method, then returns the same
 * target. The component is the only shared state, and subcomponents read its providers at
 * injection time rather than keeping values, so every inject call asks the providers again. The
 * congrats subcomponent also builds a conversation use case from several of those same
 * dependencies.
 */
package com.gardarel.android.dagger;

import com.gardarel.chat.ChatDaggerModule_ChatDialogFragment;
import com.gardarel.chat.ChatDaggerModule_PrivaDorFragment;
import com.gardarel.chat.ChatDaggerModule_LordeLinFragment;
import com.gardarel.chat.ChatDaggerModule_ReservationsListFragment;
import com.gardarel.chat.dialog.ChatDialogFragment;
import com.gardarel.chat.dialog.ChatDialogFragment_MembersInjector;
import com.gardarel.chat.privador.PrivaDorFragment;
import com.gardarel.chat.privador.PrivaDorFragment_MembersInjector;
import com.gardarel.chat.lordelin.LordeLinFragment;
import com.gardarel.chat.lordelin.LordeLinFragment_MembersInjector;
import com.gardarel.checkout.CheckoutDaggerModule_CoDMVItemTypeFragment;
import com.gardarel.checkout.CheckoutDaggerModule_ReservationCheckoutFlowActivity;
import com.gardarel.checkout.CheckoutDaggerModule_ReservationConfirmAndPayFragment;
import com.gardarel.checkout.CheckoutDaggerModule_ReservationInventoryFragment;
import com.gardarel.checkout.CheckoutDaggerModule_ReservationRentalDurationFragment;
import com.gardarel.checkout.CheckoutDaggerModule_ReservationStartDateFragment;
import com.gardarel.checkout.CheckoutDaggerModule_ReservationSuccessActivity;
import com.gardarel.checkout.CheckoutDaggerModule_ReservationTellUsMoreFragment;
import com.gardarel.checkout.ReservationCheckoutFlowActivity;
import com.gardarel.checkout.ReservationCheckoutFlowActivity_MembersInjector;
import com.gardarel.checkout.congrats.CongratsActivity;
import com.gardarel.checkout.congrats.CongratsActivity_MembersInjector;
import com.gardarel.checkout.dmvitemtype.CODmvItemTypeFragment;
import com.gardarel.checkout.dmvitemtype.CODmvItemTypeFragment_MembersInjector;
import com.gardarel.checkout.rentalduration.ReservationRentalDurationFragment;
import com.gardarel.checkout.rentalduration.ReservationRentalDurationFragment_MembersInjector;
import com.gardarel.checkout.rentalneeds.ReservationCheckoutTellUsMoreFragment;
import com.gardarel.checkout.rentalneeds.ReservationCheckoutTellUsMoreFragment_MembersInjector;
import com.gardarel.checkout.rentalpayments.ReservationCheckoutConfirmAndPayFragment;
import com.gardarel.checkout.rentalpayments.ReservationCheckoutConfirmAndPayFragment_MembersInjector;
import com.gardarel.checkout.rentalstorage.ReservationCheckoutStorageInventoryFragment;
import com.gardarel.checkout.rentalstorage.ReservationCheckoutStorageInventoryFragment_MembersInjector;
import com.gardarel.checkout.startdate.ReservationStartDateFragment;
import com.gardarel.checkout.startdate.ReservationStartDateFragment_MembersInjector;
import com.gardarel.usecases.GetOrCreateConversationUseCase;

/*
 * Subcomponent implementations that inject checkout and chat fragments and activities
 * with their dependencies from the component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Self reference to the component. The subcomponents below are static nested classes with no
   * enclosing instance, so they reach these providers only through the DaggerAppComponent handed
   * to their constructors.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Fills a LordeLinFragment with a chat repository, the app coordinator and a logger,
   * all taken from the enclosing component.
   */
  private static final class LordeLinFragmentSubcomponentImpl implements ChatDaggerModule_LordeLinFragment.LordeLinFragmentSubcomponent {
    private final LordeLinFragmentSubcomponentImpl lordeLinFragmentSubcomponentImpl = this;
    /**
     * Sole source of every value this subcomponent injects. Fragments injected through it share
     * whatever the component's providers return.
     */
    private final DaggerAppComponent appComponent;

    private LordeLinFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LordeLinFragment lordeLinFragmentParam) {
      this.appComponent = appComponent;
    }

    /**
     * Interface entry point. It calls the private helper and drops its return value; the helper
     * works on the passed object itself, so the caller's reference is the one that ends up filled.
     */
    @Override
    public void inject(LordeLinFragment lordeLinFragment) {
      injectLordeLinFragment(lordeLinFragment);
    }

    private LordeLinFragment injectLordeLinFragment(
        LordeLinFragment instance) {
      // chatRepository() is a method call on the component, not a provider field, so it runs once
      // for each injection of this fragment.
      LordeLinFragment_MembersInjector.injectChatRepository(instance, appComponent.chatRepository());
      // Each get() runs when inject is called. If a fragment is injected twice, the provider is
      // asked twice, and whether it gets the same coordinator back depends on how that provider is
      // scoped in the component.
      LordeLinFragment_MembersInjector.injectAppCoordinator(instance, appComponent.provideAppCoordinationProvider.get());
      LordeLinFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Supplies a ChatDialogFragment with four values: the app coordinator, a socket lifecycle, the
   * URL helper and a logger. Each is read from a component provider when inject runs.
   */
  private static final class ChatDialogFragmentSubcomponentImpl implements ChatDaggerModule_ChatDialogFragment.ChatDialogFragmentSubcomponent {
    private final ChatDialogFragmentSubcomponentImpl chatDialogFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private ChatDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent, ChatDialogFragment chatDialogFragmentParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ChatDialogFragment chatDialogFragment) {
      injectChatDialogFragment(chatDialogFragment);
    }

    private ChatDialogFragment injectChatDialogFragment(ChatDialogFragment instance) {
      ChatDialogFragment_MembersInjector.injectAppCoordination(instance, appComponent.provideAppCoordinationProvider.get());
      // provideLifecycleProvider feeds only this screen among those wired here.
      ChatDialogFragment_MembersInjector.injectSocketLifecycle(instance, appComponent.provideLifecycleProvider.get());
      // The same URL helper provider also feeds the congrats activity and the payment fragment.
      ChatDialogFragment_MembersInjector.injectUrlHelper(instance, appComponent.provideNeighborURLHelperProvider.get());
      ChatDialogFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Fills a PrivaDorFragment with the listing repository, the reservation repository and the
   * store.
   */
  private static final class PrivaDorFragmentSubcomponentImpl implements ChatDaggerModule_PrivaDorFragment.PrivaDorFragmentSubcomponent {
    private final PrivaDorFragmentSubcomponentImpl privaDorFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private PrivaDorFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PrivaDorFragment privaDorFragmentParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(PrivaDorFragment privaDorFragment) {
      injectPrivaDorFragment(privaDorFragment);
    }

    private PrivaDorFragment injectPrivaDorFragment(PrivaDorFragment instance) {
      // The checkout flow activity gets its listing repository, reservation repository and store
      // from these same three providers, so both screens see whatever those providers hand out.
      PrivaDorFragment_MembersInjector.injectListingRepository(instance, appComponent.provideListingRepoProvider.get());
      PrivaDorFragment_MembersInjector.injectReservationRepository(instance, appComponent.provideReservationRepositoryProvider.get());
      PrivaDorFragment_MembersInjector.injectStore(instance, appComponent.provideStoreProvider.get());
      return instance;
    }
  }

  /**
   * Gives the start-date step the coordinator, the factory and a logger. The storage inventory,
   * DMV item type and tell-us-more steps receive the same three dependencies in the same order.
   */
  private static final class ReservationStartDateFragmentSubcomponentImpl implements CheckoutDaggerModule_ReservationStartDateFragment.ReservationStartDateFragmentSubcomponent {
    private final ReservationStartDateFragmentSubcomponentImpl reservationStartDateFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private ReservationStartDateFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ReservationStartDateFragment reservationStartDateFragmentParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ReservationStartDateFragment reservationStartDateFragment) {
      injectReservationStartDateFragment(reservationStartDateFragment);
    }

    private ReservationStartDateFragment injectReservationStartDateFragment(
        ReservationStartDateFragment instance) {
      ReservationStartDateFragment_MembersInjector.injectAppCoordination(instance, appComponent.provideAppCoordinationProvider.get());
      // neighborViewModelFactoryProvider supplies the factory. Every checkout screen wired in this
      // class gets its factory from this one provider.
      ReservationStartDateFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      ReservationStartDateFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Injects the checkout flow activity with ten dependencies: coordinator, build config, store,
   * listing repository, user repository, reservation repository, remote config, review repository,
   * logger and factory.
   */
  private static final class ReservationCheckoutFlowActivitySubcomponentImpl implements CheckoutDaggerModule_ReservationCheckoutFlowActivity.ReservationCheckoutFlowActivitySubcomponent {
    private final ReservationCheckoutFlowActivitySubcomponentImpl reservationCheckoutFlowActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private ReservationCheckoutFlowActivitySubcomponentImpl(DaggerAppComponent appComponent,
        ReservationCheckoutFlowActivity reservationCheckoutFlowActivityParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ReservationCheckoutFlowActivity reservationCheckoutFlowActivity) {
      injectReservationCheckoutFlowActivity(reservationCheckoutFlowActivity);
    }

    private ReservationCheckoutFlowActivity injectReservationCheckoutFlowActivity(
        ReservationCheckoutFlowActivity instance) {
      // No call here passes a value produced by an earlier call. The order only fixes the sequence
      // in which the providers are asked.
      ReservationCheckoutFlowActivity_MembersInjector.injectAppCoordinator(instance, appComponent.provideAppCoordinationProvider.get());
      ReservationCheckoutFlowActivity_MembersInjector.injectAppConfig(instance, appComponent.provideAppBuildConfigProvider.get());
      ReservationCheckoutFlowActivity_MembersInjector.injectStore(instance, appComponent.provideStoreProvider.get());
      ReservationCheckoutFlowActivity_MembersInjector.injectListingRepo(instance, appComponent.provideListingRepoProvider.get());
      ReservationCheckoutFlowActivity_MembersInjector.injectUserRepository(instance, appComponent.provideUserRepoProvider.get());
      ReservationCheckoutFlowActivity_MembersInjector.injectReservationRepository(instance, appComponent.provideReservationRepositoryProvider.get());
      ReservationCheckoutFlowActivity_MembersInjector.injectRemoteConfigRepository(instance, appComponent.provideRemoteConfigManagerProvider.get());
      // provideReviewRepositoryProvider is read only by this activity in this class.
      ReservationCheckoutFlowActivity_MembersInjector.injectReviewRepository(instance, appComponent.provideReviewRepositoryProvider.get());
      ReservationCheckoutFlowActivity_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      ReservationCheckoutFlowActivity_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Fills the CongratsActivity bound under the reservation-success module entry with thirteen
   * dependencies. The last of these is a conversation use case built locally rather than taken
   * from a provider.
   */
  private static final class CongratsActivitySubcomponentImpl implements CheckoutDaggerModule_ReservationSuccessActivity.CongratsActivitySubcomponent {
    private final CongratsActivitySubcomponentImpl congratsActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private CongratsActivitySubcomponentImpl(DaggerAppComponent appComponent, CongratsActivity congratsActivityParam) {
      this.appComponent = appComponent;
    }

    /**
     * Builds a new GetOrCreateConversationUseCase on every call from six dependencies, in
     * constructor order: context, store, user repository, chat repository, reservation repository
     * and listing repository. Nothing keeps the result, so each activity injection gets its own
     * use case.
     */
    private GetOrCreateConversationUseCase getOrCreateConversationUseCase() {
      return new GetOrCreateConversationUseCase(appComponent.provideContextProvider.get(), appComponent.provideStoreProvider.get(), appComponent.provideUserRepoProvider.get(), appComponent.chatRepository(), appComponent.provideReservationRepositoryProvider.get(), appComponent.provideListingRepoProvider.get());
    }

    @Override
    public void inject(CongratsActivity congratsActivity) {
      injectCongratsActivity(congratsActivity);
    }

    /**
     * One injection asks for five things twice: the store, the user, reservation and listing
     * repositories, and chatRepository(). The first request is for the activity's own member and
     * the second is inside the use case. The activity and its use case share an object only if
     * that provider or method returns the same one on both requests.
     */
    private CongratsActivity injectCongratsActivity(CongratsActivity instance) {
      CongratsActivity_MembersInjector.injectChatRepository(instance, appComponent.chatRepository());
      CongratsActivity_MembersInjector.injectStore(instance, appComponent.provideStoreProvider.get());
      CongratsActivity_MembersInjector.injectUserRepository(instance, appComponent.provideUserRepoProvider.get());
      CongratsActivity_MembersInjector.injectRemoteConfigRepository(instance, appComponent.provideRemoteConfigManagerProvider.get());
      CongratsActivity_MembersInjector.injectListingRepository(instance, appComponent.provideListingRepoProvider.get());
      CongratsActivity_MembersInjector.injectAppConfig(instance, appComponent.provideAppBuildConfigProvider.get());
      CongratsActivity_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      // providePlayStoreReviewHelperProvider is used only for this activity in this class.
      CongratsActivity_MembersInjector.injectPlayStoreReviewHelper(instance, appComponent.providePlayStoreReviewHelperProvider.get());
      CongratsActivity_MembersInjector.injectReservationRepository(instance, appComponent.provideReservationRepositoryProvider.get());
      CongratsActivity_MembersInjector.injectAppCoordination(instance, appComponent.provideAppCoordinationProvider.get());
      CongratsActivity_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      CongratsActivity_MembersInjector.injectNeighborURLHelper(instance, appComponent.provideNeighborURLHelperProvider.get());
      // The use case is built as the argument of this last call. Its six dependencies are
      // therefore requested only after the activity's other twelve injections have run.
      CongratsActivity_MembersInjector.injectGetOrCreateConversationUseCase(instance, getOrCreateConversationUseCase());
      return instance;
    }
  }

  /**
   * Gives the storage inventory step the coordinator, the factory and a logger, all taken from
   * component providers at injection time.
   */
  private static final class ReservationCheckoutStorageInventoryFragmentSubcomponentImpl implements CheckoutDaggerModule_ReservationInventoryFragment.ReservationCheckoutStorageInventoryFragmentSubcomponent {
    private final ReservationCheckoutStorageInventoryFragmentSubcomponentImpl reservationCheckoutStorageInventoryFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private ReservationCheckoutStorageInventoryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ReservationCheckoutStorageInventoryFragment reservationCheckoutStorageInventoryFragmentParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ReservationCheckoutStorageInventoryFragment reservationCheckoutStorageInventoryFragment) {
      injectReservationCheckoutStorageInventoryFragment(reservationCheckoutStorageInventoryFragment);
    }

    private ReservationCheckoutStorageInventoryFragment injectReservationCheckoutStorageInventoryFragment(
        ReservationCheckoutStorageInventoryFragment instance) {
      ReservationCheckoutStorageInventoryFragment_MembersInjector.injectAppCoordination(instance, appComponent.provideAppCoordinationProvider.get());
      ReservationCheckoutStorageInventoryFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      ReservationCheckoutStorageInventoryFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Gives the DMV item type step the same coordinator, factory and logger set as the other simple
   * checkout steps.
   */
  private static final class CODmvItemTypeFragmentSubcomponentImpl implements CheckoutDaggerModule_CoDMVItemTypeFragment.CODmvItemTypeFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private CODmvItemTypeFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        CODmvItemTypeFragment codmvItemTypeFragmentParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(CODmvItemTypeFragment codmvItemTypeFragment) {
      injectCODmvItemTypeFragment(codmvItemTypeFragment);
    }

    /**
     * Three injector calls, then returns the argument itself, so inject sees the same fragment
     * filled in.
     */
    private CODmvItemTypeFragment injectCODmvItemTypeFragment(CODmvItemTypeFragment instance) {
      CODmvItemTypeFragment_MembersInjector.injectAppCoordination(instance, appComponent.provideAppCoordinationProvider.get());
      CODmvItemTypeFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      CODmvItemTypeFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Injects only the factory and a logger. Unlike the other checkout fragments here, this step
   * receives no app coordinator.
   */
  private static final class ReservationRentalDurationFragmentSubcomponentImpl implements CheckoutDaggerModule_ReservationRentalDurationFragment.ReservationRentalDurationFragmentSubcomponent {
    private final ReservationRentalDurationFragmentSubcomponentImpl reservationRentalDurationFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private ReservationRentalDurationFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ReservationRentalDurationFragment reservationRentalDurationFragmentParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ReservationRentalDurationFragment reservationRentalDurationFragment) {
      injectReservationRentalDurationFragment(reservationRentalDurationFragment);
    }

    private ReservationRentalDurationFragment injectReservationRentalDurationFragment(
        ReservationRentalDurationFragment instance) {
      // The factory comes from the same provider as the other checkout steps, so this step's
      // factory matches theirs whenever that provider returns a shared instance.
      ReservationRentalDurationFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      ReservationRentalDurationFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Gives the tell-us-more step the coordinator, the factory and a logger, in the same order as
   * the start-date step.
   */
  private static final class ReservationCheckoutTellUsMoreFragmentSubcomponentImpl implements CheckoutDaggerModule_ReservationTellUsMoreFragment.ReservationCheckoutTellUsMoreFragmentSubcomponent {
    private final ReservationCheckoutTellUsMoreFragmentSubcomponentImpl reservationCheckoutTellUsMoreFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private ReservationCheckoutTellUsMoreFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ReservationCheckoutTellUsMoreFragment reservationCheckoutTellUsMoreFragmentParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ReservationCheckoutTellUsMoreFragment reservationCheckoutTellUsMoreFragment) {
      injectReservationCheckoutTellUsMoreFragment(reservationCheckoutTellUsMoreFragment);
    }

    private ReservationCheckoutTellUsMoreFragment injectReservationCheckoutTellUsMoreFragment(
        ReservationCheckoutTellUsMoreFragment instance) {
      ReservationCheckoutTellUsMoreFragment_MembersInjector.injectAppCoordination(instance, appComponent.provideAppCoordinationProvider.get());
      ReservationCheckoutTellUsMoreFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      ReservationCheckoutTellUsMoreFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Besides the usual coordinator, factory and logger, the payment step gets the Stripe wrapper
   * and the URL helper. It is the only screen here given the Stripe wrapper.
   */
  private static final class ReservationCheckoutConfirmAndPayFragmentSubcomponentImpl implements CheckoutDaggerModule_ReservationConfirmAndPayFragment.ReservationCheckoutConfirmAndPayFragmentSubcomponent {
    private final ReservationCheckoutConfirmAndPayFragmentSubcomponentImpl reservationCheckoutConfirmAndPayFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private ReservationCheckoutConfirmAndPayFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ReservationCheckoutConfirmAndPayFragment reservationCheckoutConfirmAndPayFragmentParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ReservationCheckoutConfirmAndPayFragment reservationCheckoutConfirmAndPayFragment) {
      injectReservationCheckoutConfirmAndPayFragment(reservationCheckoutConfirmAndPayFragment);
    }

    private ReservationCheckoutConfirmAndPayFragment injectReservationCheckoutConfirmAndPayFragment(
        ReservationCheckoutConfirmAndPayFragment instance) {
      ReservationCheckoutConfirmAndPayFragment_MembersInjector.injectAppCoordination(instance, appComponent.provideAppCoordinationProvider.get());
      ReservationCheckoutConfirmAndPayFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      // provideStripeWrapperProvider is read once per injection of this fragment. Whether separate
      // payment screens share a wrapper depends on that provider's scope in the component.
      ReservationCheckoutConfirmAndPayFragment_MembersInjector.injectStripeWrapper(instance, appComponent.provideStripeWrapperProvider.get());
      ReservationCheckoutConfirmAndPayFragment_MembersInjector.injectNeighborURLHelper(instance, appComponent.provideNeighborURLHelperProvider.get());
      ReservationCheckoutConfirmAndPayFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Built with only the component, while every other subcomponent's constructor also takes the
   * screen instance it is bound to.
   */
  private static final class ReservationsListFragmentSubcomponentImpl implements ChatDaggerModule_ReservationsListFragment.ReservationsListFragmentSubcomponent {
    private final ReservationsListFragmentSubcomponentImpl reservationsListFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private ReservationsListFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }
}
