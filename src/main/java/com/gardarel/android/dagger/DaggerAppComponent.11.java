/*
 * Provides the per-screen injectors that the app component uses for the listing questionnaire,
 * earnings and checkout screens. Each nested class is built with a reference to the outer
 * DaggerAppComponent. When its inject method receives a fragment or activity, it reads values from
 * that component's provider fields and passes them to the matching MembersInjector static methods,
 * which set them on the instance. The outer component is the only state the nested classes share,
 * and values are read from the providers at injection time, not stored. The instance passed to a
 * constructor is not kept, so inject acts on whatever instance it is given.
 */
package com.gardarel.android.dagger;
import androidx.lifecycle.ViewModelProvider;
import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.checkout.CheckoutDaggerModule_CoDMVItemInfoFragment;
import com.gardarel.checkout.CheckoutDaggerModule_CoDMVItemTypeFragment;
import com.gardarel.checkout.CheckoutDaggerModule_CoProtectionPlansFragment;
import com.gardarel.checkout.dmviteminfo.CODmvItemInfoFragment;
import com.gardarel.checkout.dmviteminfo.CODmvItemInfoFragment_MembersInjector;
import com.gardarel.checkout.dmvitemtype.CODmvItemTypeFragment;
import com.gardarel.checkout.dmvitemtype.CODmvItemTypeFragment_MembersInjector;
import com.gardarel.checkout.protectionplan.COProtectionPlansFragment;
import com.gardarel.checkout.protectionplan.COProtectionPlansFragment_MembersInjector;
import com.gardarel.earnings.EarningsActivity;
import com.gardarel.earnings.EarningsActivity_MembersInjector;
import com.gardarel.earnings.InitialLoadingFragment;
import com.gardarel.earnings.InitialLoadingFragment_MembersInjector;
import com.gardarel.earnings.connectbank.ConnectBankFragment;
import com.gardarel.earnings.connectbank.ConnectBankFragment_MembersInjector;
import com.gardarel.earnings.history.PayoutHistoryFragment;
import com.gardarel.earnings.history.PayoutHistoryFragment_MembersInjector;
import com.gardarel.earnings.monthlybreakdown.MonthlyBreakdownFragment;
import com.gardarel.earnings.monthlybreakdown.MonthlyBreakdownFragment_MembersInjector;
import com.gardarel.earnings.reservationpayouts.ReservationPayoutsFragment;
import com.gardarel.earnings.reservationpayouts.ReservationPayoutsFragment_MembersInjector;
import com.gardarel.earnings.stripeintro.StripeIntroFragment;
import com.gardarel.earnings.stripeintro.StripeIntroFragment_MembersInjector;
import com.gardarel.earnings.tab.EarningsDaggerModule_ConnectBankFragment;
import com.gardarel.earnings.tab.EarningsDaggerModule_EarningsActivity;
import com.gardarel.earnings.tab.EarningsDaggerModule_EarningsTabFragment;
import com.gardarel.earnings.tab.EarningsDaggerModule_InitialLoadingFragment;
import com.gardarel.earnings.tab.EarningsDaggerModule_MonthlyEarningBreakdown;
import com.gardarel.earnings.tab.EarningsDaggerModule_PayoutHistoryFragment;
import com.gardarel.earnings.tab.EarningsDaggerModule_ReservationPayoutsFragment;
import com.gardarel.earnings.tab.EarningsDaggerModule_StripeIntroFragment;
import com.gardarel.earnings.tab.EarningsTabFragment;
import com.gardarel.earnings.tab.EarningsTabFragment_MembersInjector;
import com.gardarel.listings.ListingDaggerModule_LqCompleteFragment;
import com.gardarel.listings.ListingDaggerModule_LqConfirmationFragment;
import com.gardarel.listings.ListingDaggerModule_LqPBioFragment;
import com.gardarel.listings.ListingDaggerModule_LqPVerificationFragment;
import com.gardarel.listings.questionnaire.bio.LQPBioFragment;
import com.gardarel.listings.questionnaire.bio.LQPBioFragment_MembersInjector;
import com.gardarel.listings.questionnaire.complete.LQCompleteFragment;
import com.gardarel.listings.questionnaire.complete.LQCompleteFragment_MembersInjector;
import com.gardarel.listings.questionnaire.confirmation.LQConfirmationFragment;
import com.gardarel.listings.questionnaire.confirmation.LQConfirmationFragment_MembersInjector;
import com.gardarel.listings.questionnaire.verification.LQPVerificationFragment;
import com.gardarel.listings.questionnaire.verification.LQPVerificationFragment_MembersInjector;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.neighborutils.PersonaHelper;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.user.UserRepository;

/**
 * Silences unchecked and raw-type warnings across the whole class, which covers the explicit casts
 * applied to every provider get() result below.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Refers to this same component; the nested classes do not read this field but receive the
  // component as a constructor argument and keep it in their own appComponent field.
  private final DaggerAppComponent appComponent = this;

  // Injector for LQConfirmationFragment that sets its app coordinator and view model factory from
  // the outer component's providers.
  private static final class LQConfirmationFragmentSubcomponentImpl implements ListingDaggerModule_LqConfirmationFragment.LQConfirmationFragmentSubcomponent {
    /**
     * Parent component whose provider fields supply every value injected here; it is the only
     * state this injector depends on.
     */
    private final DaggerAppComponent appComponent;

    /**
     * The fragment passed here is not stored, so the injector is not tied to one instance; inject
     * must still be called with the instance whose members need setting.
     */
    private LQConfirmationFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LQConfirmationFragment arg0) {
      this.appComponent = appComponent;

    }

    /**
     * Entry point for callers; it discards the instance the helper returns because injection works
     * by changing the argument in place.
     */
    @Override
    public void inject(LQConfirmationFragment arg0) {
      injectLQConfirmationFragment(arg0);
    }

    /**
     * Calls the static setters one after another, each with its own get() from the parent's
     * provider. If a get() or a cast throws, the later calls never run and the fragment keeps only
     * some of its members.
     */
    private LQConfirmationFragment injectLQConfirmationFragment(LQConfirmationFragment instance) {
      // The cast fixes the provider result to the type the setter takes; a binding of another type
      // would fail here with ClassCastException at injection time.
      LQConfirmationFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      LQConfirmationFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Injector for LQCompleteFragment, with the same two members as the confirmation screen: app
  // coordinator first, then view model factory.
  private static final class LQCompleteFragmentSubcomponentImpl implements ListingDaggerModule_LqCompleteFragment.LQCompleteFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final LQCompleteFragmentSubcomponentImpl lQCompleteFragmentSubcomponentImpl = this;

    private LQCompleteFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LQCompleteFragment arg0) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(LQCompleteFragment arg0) {
      injectLQCompleteFragment(arg0);
    }

    /**
     * Returns the same instance it was given, which allows chaining, though inject above ignores
     * the result.
     */
    private LQCompleteFragment injectLQCompleteFragment(LQCompleteFragment instance) {
      LQCompleteFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      LQCompleteFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Injector for LQPVerificationFragment; besides the coordinator and factory shared by the other
  // questionnaire screens, it also supplies a PersonaHelper.
  private static final class LQPVerificationFragmentSubcomponentImpl implements ListingDaggerModule_LqPVerificationFragment.LQPVerificationFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final LQPVerificationFragmentSubcomponentImpl lQPVerificationFragmentSubcomponentImpl = this;

    private LQPVerificationFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LQPVerificationFragment arg0) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(LQPVerificationFragment arg0) {
      injectLQPVerificationFragment(arg0);
    }

    private LQPVerificationFragment injectLQPVerificationFragment(
        LQPVerificationFragment instance) {
      LQPVerificationFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      LQPVerificationFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      // The PersonaHelper is set last, after the coordinator and factory, so a failure in its
      // provider leaves the first two already injected.
      LQPVerificationFragment_MembersInjector.injectPersonaHelper(instance, (PersonaHelper) appComponent.providePersonaHelperProvider.get());
      return instance;
    }
  }

  // Injector for LQPBioFragment, setting only the coordinator and view model factory.
  private static final class LQPBioFragmentSubcomponentImpl implements ListingDaggerModule_LqPBioFragment.LQPBioFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final LQPBioFragmentSubcomponentImpl lQPBioFragmentSubcomponentImpl = this;

    private LQPBioFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LQPBioFragment arg0) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(LQPBioFragment arg0) {
      injectLQPBioFragment(arg0);
    }

    private LQPBioFragment injectLQPBioFragment(LQPBioFragment instance) {
      LQPBioFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      LQPBioFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Injector for EarningsActivity; unlike the screen injectors it sets no app coordinator, only
  // the view model factory and an AppConfig.
  private static final class EarningsActivitySubcomponentImpl implements EarningsDaggerModule_EarningsActivity.EarningsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final EarningsActivitySubcomponentImpl earningsActivitySubcomponentImpl = this;

    private EarningsActivitySubcomponentImpl(DaggerAppComponent appComponent,
        EarningsActivity arg0) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(EarningsActivity arg0) {
      injectEarningsActivity(arg0);
    }

    private EarningsActivity injectEarningsActivity(EarningsActivity instance) {
      EarningsActivity_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      // The AppConfig value is read from provideAppBuildConfigProvider, and no other injector in
      // this class reads that provider.
      EarningsActivity_MembersInjector.injectAppConfig(instance, (AppConfig) appComponent.provideAppBuildConfigProvider.get());
      return instance;
    }
  }

  // Injector for MonthlyBreakdownFragment, built for the binding the earnings module names
  // MonthlyEarningBreakdown; it sets factory, URL helper, coordinator and logger in that order.
  private static final class MonthlyBreakdownFragmentSubcomponentImpl implements EarningsDaggerModule_MonthlyEarningBreakdown.MonthlyBreakdownFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MonthlyBreakdownFragmentSubcomponentImpl monthlyBreakdownFragmentSubcomponentImpl = this;

    private MonthlyBreakdownFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        MonthlyBreakdownFragment arg0) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(MonthlyBreakdownFragment arg0) {
      injectMonthlyBreakdownFragment(arg0);
    }

    private MonthlyBreakdownFragment injectMonthlyBreakdownFragment(
        MonthlyBreakdownFragment instance) {
      MonthlyBreakdownFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      MonthlyBreakdownFragment_MembersInjector.injectNeighborURLHelper(instance, (NeighborURLHelper) appComponent.provideNeighborURLHelperProvider.get());
      MonthlyBreakdownFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      // The logger comes from the same parent provider that the other earnings and checkout
      // injectors use, so all of them log through one provider.
      MonthlyBreakdownFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  // Injector for ConnectBankFragment, the only injector here that combines the user repository
  // with the view model factory and logger.
  private static final class ConnectBankFragmentSubcomponentImpl implements EarningsDaggerModule_ConnectBankFragment.ConnectBankFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final ConnectBankFragmentSubcomponentImpl connectBankFragmentSubcomponentImpl = this;

    private ConnectBankFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ConnectBankFragment arg0) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(ConnectBankFragment arg0) {
      injectConnectBankFragment(arg0);
    }

    private ConnectBankFragment injectConnectBankFragment(ConnectBankFragment instance) {
      ConnectBankFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      ConnectBankFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      // The UserRepository is fetched from the parent provider at injection time, like every other
      // member, so each ConnectBankFragment gets whatever that provider yields on this call.
      ConnectBankFragment_MembersInjector.injectUserRepository(instance, (UserRepository) appComponent.provideUserRepoProvider.get());
      ConnectBankFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  // Injector for PayoutHistoryFragment; it sets the URL helper, Store, coordinator, factory and
  // logger.
  private static final class PayoutHistoryFragmentSubcomponentImpl implements EarningsDaggerModule_PayoutHistoryFragment.PayoutHistoryFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final PayoutHistoryFragmentSubcomponentImpl payoutHistoryFragmentSubcomponentImpl = this;

    private PayoutHistoryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PayoutHistoryFragment arg0) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(PayoutHistoryFragment arg0) {
      injectPayoutHistoryFragment(arg0);
    }

    /**
     * The setter here is named injectAppCoordination, while several other injectors call
     * injectAppCoordinator; both receive their value from provideAppCoordinationProvider.
     */
    private PayoutHistoryFragment injectPayoutHistoryFragment(PayoutHistoryFragment instance) {
      PayoutHistoryFragment_MembersInjector.injectNeighborURLHelper(instance, (NeighborURLHelper) appComponent.provideNeighborURLHelperProvider.get());
      PayoutHistoryFragment_MembersInjector.injectStore(instance, (Store) appComponent.provideStoreProvider.get());
      PayoutHistoryFragment_MembersInjector.injectAppCoordination(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      PayoutHistoryFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      PayoutHistoryFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  // Injector for ReservationPayoutsFragment, setting the same five dependencies as the payout
  // history screen but in a different order.
  private static final class ReservationPayoutsFragmentSubcomponentImpl implements EarningsDaggerModule_ReservationPayoutsFragment.ReservationPayoutsFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final ReservationPayoutsFragmentSubcomponentImpl reservationPayoutsFragmentSubcomponentImpl = this;

    private ReservationPayoutsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ReservationPayoutsFragment arg0) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(ReservationPayoutsFragment arg0) {
      injectReservationPayoutsFragment(arg0);
    }

    /**
     * The order of the setter calls matters only on failure: members set before a throwing
     * provider stay set, and later ones stay unset.
     */
    private ReservationPayoutsFragment injectReservationPayoutsFragment(
        ReservationPayoutsFragment instance) {
      ReservationPayoutsFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      ReservationPayoutsFragment_MembersInjector.injectStore(instance, (Store) appComponent.provideStoreProvider.get());
      ReservationPayoutsFragment_MembersInjector.injectNeighborURLHelper(instance, (NeighborURLHelper) appComponent.provideNeighborURLHelperProvider.get());
      ReservationPayoutsFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      ReservationPayoutsFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  // Injector for InitialLoadingFragment, the smallest here: it sets only the user repository, with
  // no view model factory or coordinator.
  private static final class InitialLoadingFragmentSubcomponentImpl implements EarningsDaggerModule_InitialLoadingFragment.InitialLoadingFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final InitialLoadingFragmentSubcomponentImpl initialLoadingFragmentSubcomponentImpl = this;

    private InitialLoadingFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        InitialLoadingFragment arg0) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(InitialLoadingFragment arg0) {
      injectInitialLoadingFragment(arg0);
    }

    /**
     * With a single setter, a failure in the repository provider leaves the fragment with no
     * injected members at all.
     */
    private InitialLoadingFragment injectInitialLoadingFragment(InitialLoadingFragment instance) {
      InitialLoadingFragment_MembersInjector.injectUserRepository(instance, (UserRepository) appComponent.provideUserRepoProvider.get());
      return instance;
    }
  }

  // Injector for StripeIntroFragment; it sets the URL helper, coordinator and logger but, unlike
  // most earnings screens, no view model factory.
  private static final class StripeIntroFragmentSubcomponentImpl implements EarningsDaggerModule_StripeIntroFragment.StripeIntroFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final StripeIntroFragmentSubcomponentImpl stripeIntroFragmentSubcomponentImpl = this;

    private StripeIntroFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        StripeIntroFragment arg0) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(StripeIntroFragment arg0) {
      injectStripeIntroFragment(arg0);
    }

    /**
     * Reads three separate parent providers in turn; each get() call happens during this method,
     * not when the subcomponent was built.
     */
    private StripeIntroFragment injectStripeIntroFragment(StripeIntroFragment instance) {
      StripeIntroFragment_MembersInjector.injectNeighborURLHelper(instance, (NeighborURLHelper) appComponent.provideNeighborURLHelperProvider.get());
      StripeIntroFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      StripeIntroFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  // Injector for EarningsTabFragment, setting coordinator, Store, URL helper, factory and logger.
  private static final class EarningsTabFragmentSubcomponentImpl implements EarningsDaggerModule_EarningsTabFragment.EarningsTabFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final EarningsTabFragmentSubcomponentImpl earningsTabFragmentSubcomponentImpl = this;

    private EarningsTabFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        EarningsTabFragment arg0) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(EarningsTabFragment arg0) {
      injectEarningsTabFragment(arg0);
    }

    /**
     * Uses injectAppCoordination, the same setter name the payout history injector uses, for the
     * coordinator value.
     */
    private EarningsTabFragment injectEarningsTabFragment(EarningsTabFragment instance) {
      EarningsTabFragment_MembersInjector.injectAppCoordination(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      EarningsTabFragment_MembersInjector.injectStore(instance, (Store) appComponent.provideStoreProvider.get());
      EarningsTabFragment_MembersInjector.injectNeighborURLHelper(instance, (NeighborURLHelper) appComponent.provideNeighborURLHelperProvider.get());
      EarningsTabFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      EarningsTabFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  // Injector for COProtectionPlansFragment, the only checkout screen here that also receives the
  // Store.
  private static final class COProtectionPlansFragmentSubcomponentImpl implements CheckoutDaggerModule_CoProtectionPlansFragment.COProtectionPlansFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final COProtectionPlansFragmentSubcomponentImpl cOProtectionPlansFragmentSubcomponentImpl = this;

    private COProtectionPlansFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        COProtectionPlansFragment arg0) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(COProtectionPlansFragment arg0) {
      injectCOProtectionPlansFragment(arg0);
    }

    /**
     * Sets coordinator, factory, logger and then Store; the Store is read from
     * provideStoreProvider, the same provider the earnings injectors use.
     */
    private COProtectionPlansFragment injectCOProtectionPlansFragment(
        COProtectionPlansFragment instance) {
      COProtectionPlansFragment_MembersInjector.injectAppCoordination(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      COProtectionPlansFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      COProtectionPlansFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      COProtectionPlansFragment_MembersInjector.injectStore(instance, (Store) appComponent.provideStoreProvider.get());
      return instance;
    }
  }

  // Injector for CODmvItemInfoFragment, setting coordinator, factory and logger.
  private static final class CODmvItemInfoFragmentSubcomponentImpl implements CheckoutDaggerModule_CoDMVItemInfoFragment.CODmvItemInfoFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final CODmvItemInfoFragmentSubcomponentImpl cODmvItemInfoFragmentSubcomponentImpl = this;

    private CODmvItemInfoFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        CODmvItemInfoFragment arg0) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(CODmvItemInfoFragment arg0) {
      injectCODmvItemInfoFragment(arg0);
    }

    /**
     * Takes the same three dependencies, in the same order, as the item type injector below.
     */
    private CODmvItemInfoFragment injectCODmvItemInfoFragment(CODmvItemInfoFragment instance) {
      CODmvItemInfoFragment_MembersInjector.injectAppCoordination(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      CODmvItemInfoFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      CODmvItemInfoFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      return instance;
    }
  }

  // Injector for CODmvItemTypeFragment. The field initializer on the next line runs before the
  // constructor body assigns appComponent, which causes no problem because it only stores this.
  private static final class CODmvItemTypeFragmentSubcomponentImpl implements CheckoutDaggerModule_CoDMVItemTypeFragment.CODmvItemTypeFragmentSubcomponent {
    private final CODmvItemTypeFragmentSubcomponentImpl cODmvItemTypeFragmentSubcomponentImpl = this;

    /**
     * Set once in the constructor and read on every inject call; if it were null, the first setter
     * call below would throw NullPointerException when reading a provider.
     */
    private final DaggerAppComponent appComponent;

    private CODmvItemTypeFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        CODmvItemTypeFragment arg0) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(CODmvItemTypeFragment arg0) {
      injectCODmvItemTypeFragment(arg0);
    }

    /**
     * Pulls coordinator, factory and logger from the parent, sets them in that order and returns
     * the same instance.
     */
    private CODmvItemTypeFragment injectCODmvItemTypeFragment(CODmvItemTypeFragment instance) {
      CODmvItemTypeFragment_MembersInjector.injectAppCoordination(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      CODmvItemTypeFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      // Last setter call: if its provider throws, the coordinator and factory are already set on
      // the fragment.
      CODmvItemTypeFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      return instance;
    }
  }
}
