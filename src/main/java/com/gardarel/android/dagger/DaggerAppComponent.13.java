/*
 * Supplies Dagger members injection for chat and authentication screens. Each nested subcomponent
 * is created with the enclosing DaggerAppComponent and a screen instance, and its inject method
 * passes the instance to a private injectX method. That method hands the instance, one member at a
 * time, to the matching _MembersInjector, together with a value pulled from the component's
 * provider fields or factory methods. The subcomponents keep no state beyond the component
 * reference, so every dependency is fetched at the moment inject is called. A few helpers
 * (PhotoMessageHelper, ReservationFeesHelper and the helper from facebookAuthHelper()) are built
 * fresh on each injection instead of coming from a provider.
 */
package com.gardarel.android.dagger;

import com.gardarel.authentication.AuthActivity;
import com.gardarel.authentication.AuthActivity_MembersInjector;
import com.gardarel.authentication.AuthenticationDaggerModule_Auth;
import com.gardarel.authentication.AuthenticationDaggerModule_AuthFollowUpFragment;
import com.gardarel.authentication.AuthenticationDaggerModule_AuthProvider;
import com.gardarel.authentication.AuthenticationDaggerModule_EstimationCalculatorFragment;
import com.gardarel.authentication.AuthenticationDaggerModule_HostOnBoarding;
import com.gardarel.authentication.AuthenticationDaggerModule_InitialRoleSelection;
import com.gardarel.authentication.AuthenticationDaggerModule_ResetPasswordEmailFragment;
import com.gardarel.authentication.AuthenticationDaggerModule_SignupConfirmationFragment;
import com.gardarel.authentication.ForgotPasswordEmailEntryFragment;
import com.gardarel.authentication.ForgotPasswordEmailEntryFragment_MembersInjector;
import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment;
import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment_MembersInjector;
import com.gardarel.authentication.authprovider.FacebookAuthHelper;
import com.gardarel.authentication.calculator.EstimationCalculatorFragment;
import com.gardarel.authentication.calculator.EstimationCalculatorFragment_MembersInjector;
import com.gardarel.authentication.followup.AuthFollowUpFragment;
import com.gardarel.authentication.followup.AuthFollowUpFragment_MembersInjector;
import com.gardarel.authentication.onboarding.HostOnboardingFragment;
import com.gardarel.authentication.onboarding.HostOnboardingFragment_MembersInjector;
import com.gardarel.authentication.session.FacebookLoginManagerProvider;
import com.gardarel.authentication.signupconfirmation.SignupConfirmationFragment;
import com.gardarel.authentication.signupconfirmation.SignupConfirmationFragment_MembersInjector;
import com.gardarel.authentication.user_type.InitialRoleSelectionFragment;
import com.gardarel.authentication.user_type.InitialRoleSelectionFragment_MembersInjector;
import com.gardarel.chat.ChatDaggerModule_ChatMessage;
import com.gardarel.chat.ChatDaggerModule_InboxTabFragment;
import com.gardarel.chat.ChatDaggerModule_ReservationsListFragment;
import com.gardarel.chat.ChatMessagesActivity;
import com.gardarel.chat.ChatMessagesActivity_MembersInjector;
import com.gardarel.chat.PhotoMessageHelper;
import com.gardarel.chat.reservations.ReservationsListFragment;
import com.gardarel.chat.reservations.ReservationsListFragment_MembersInjector;
import com.gardarel.chat.tab.InboxTabFragment;
import com.gardarel.chat.tab.InboxTabFragment_MembersInjector;
import com.gardarel.repositories.network.reservation.ReservationFeesHelper;

/**
 * Holds the nested subcomponent implementations that inject members into chat,
 * authentication and sign-in fragments and activities, using the component's shared providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Points at this component; the nested subcomponents receive the same instance through their
   * constructors and read every provider field through it.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Injects a ReservationsListFragment with four values, all read from provider fields on the
   * parent component; the fragment passed to the constructor is not stored, and only the one given
   * to inject receives fields.
   */
  private static final class ReservationsListFragmentSubcomponentImpl implements ChatDaggerModule_ReservationsListFragment.ReservationsListFragmentSubcomponent {
    /**
     * Parent component whose provider fields supply every dependency this subcomponent injects.
     */
    private final DaggerAppComponent appComponent;

    /**
     * Private, so only code inside DaggerAppComponent can create it.
     */
    private ReservationsListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ReservationsListFragment arg0Param) {
      this.appComponent = appComponent;


    }

    /**
     * Calls get() on each parent provider at injection time and passes the result to the
     * fragment's members injector, then returns the same instance it was given.
     */
    private ReservationsListFragment injectReservationsListFragment(
        ReservationsListFragment instance) {
      ReservationsListFragment_MembersInjector.injectStore(instance, appComponent.provideStoreProvider.get());
      ReservationsListFragment_MembersInjector.injectAppCoordination(instance, appComponent.provideAppCoordinationProvider.get());
      ReservationsListFragment_MembersInjector.injectEnvironment(instance, appComponent.provideEnvironmentProvider.get());
      ReservationsListFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      return instance;
    }

    /**
     * Entry point reached through the subcomponent interface; all the work happens in
     * injectReservationsListFragment, and its returned instance is discarded because the caller
     * already holds it.
     */
    @Override
    public void inject(ReservationsListFragment arg0) {
      injectReservationsListFragment(arg0);
    }
  }

  /**
   * Injects an InboxTabFragment with a logger, URL helper, app coordinator and view-model factory,
   * each taken from a parent provider.
   */
  private static final class InboxTabFragmentSubcomponentImpl implements ChatDaggerModule_InboxTabFragment.InboxTabFragmentSubcomponent {
    private final InboxTabFragmentSubcomponentImpl inboxTabFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private InboxTabFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        InboxTabFragment arg0Param) {
      this.appComponent = appComponent;


    }

    /**
     * The factory comes from neighborViewModelFactoryProvider, the same provider AuthActivity and
     * several auth fragments use, so whatever scoping that provider applies is shared across these
     * screens.
     */
    private InboxTabFragment injectInboxTabFragment(InboxTabFragment instance) {
      InboxTabFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      InboxTabFragment_MembersInjector.injectUrlHelper(instance, appComponent.provideNeighborURLHelperProvider.get());
      InboxTabFragment_MembersInjector.injectAppCoordinator(instance, appComponent.provideAppCoordinationProvider.get());
      InboxTabFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(InboxTabFragment arg0) {
      injectInboxTabFragment(arg0);
    }
  }

  /**
   * Injects ChatMessagesActivity with twelve values: most come from parent provider fields,
   * chatRepository() and listingMessageHelper() are parent methods, and PhotoMessageHelper and
   * ReservationFeesHelper are created by this subcomponent.
   */
  private static final class ChatMessagesActivitySubcomponentImpl implements ChatDaggerModule_ChatMessage.ChatMessagesActivitySubcomponent {
    private final ChatMessagesActivitySubcomponentImpl chatMessagesActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ChatMessagesActivitySubcomponentImpl(DaggerAppComponent appComponent,
        ChatMessagesActivity arg0Param) {
      this.appComponent = appComponent;


    }

    /**
     * Each call creates a new PhotoMessageHelper and a new ReservationFeesHelper, so two
     * activities injected one after another never share these two objects, unlike provider values
     * whose sharing depends on the provider's scope.
     */
    private ChatMessagesActivity injectChatMessagesActivity(ChatMessagesActivity instance) {
      ChatMessagesActivity_MembersInjector.injectAppConfig(instance, appComponent.provideAppBuildConfigProvider.get());
      ChatMessagesActivity_MembersInjector.injectStore(instance, appComponent.provideStoreProvider.get());
      ChatMessagesActivity_MembersInjector.injectAppCoordination(instance, appComponent.provideAppCoordinationProvider.get());
      ChatMessagesActivity_MembersInjector.injectChatSocketService(instance, appComponent.provideChatSocketServiceProvider.get());
      // chatRepository() is a parent method rather than a provider field, so its value is produced
      // by that method each time this line runs.
      ChatMessagesActivity_MembersInjector.injectChatRepository(instance, appComponent.chatRepository());
      ChatMessagesActivity_MembersInjector.injectReservationRepository(instance, appComponent.provideReservationRepositoryProvider.get());
      ChatMessagesActivity_MembersInjector.injectListingRepository(instance, appComponent.provideListingRepoProvider.get());
      ChatMessagesActivity_MembersInjector.injectPhotoMessageHelper(instance, new PhotoMessageHelper());
      ChatMessagesActivity_MembersInjector.injectNeighborURLHelper(instance, appComponent.provideNeighborURLHelperProvider.get());
      ChatMessagesActivity_MembersInjector.injectListingMessageHelper(instance, appComponent.listingMessageHelper());
      ChatMessagesActivity_MembersInjector.injectReservationFeesHelper(instance, reservationFeesHelper());
      ChatMessagesActivity_MembersInjector.injectRemoteConfigRepository(instance, appComponent.provideRemoteConfigManagerProvider.get());
      return instance;
    }

    /**
     * Wraps the Moshi instance from the parent's provideMoshiProvider in a new
     * ReservationFeesHelper; nothing caches the result, so each injected activity gets its own
     * helper.
     */
    private ReservationFeesHelper reservationFeesHelper() {
      return new ReservationFeesHelper(appComponent.provideMoshiProvider.get());
    }

    /**
     * The returned activity from injectChatMessagesActivity is ignored because the caller keeps
     * its own reference to the same object.
     */
    @Override
    public void inject(ChatMessagesActivity arg0) {
      injectChatMessagesActivity(arg0);
    }
  }

  /**
   * Injects AuthActivity with build config, app coordination, the shared view-model factory and
   * the session manager from the parent's sessionManager() method.
   */
  private static final class AuthActivitySubcomponentImpl implements AuthenticationDaggerModule_Auth.AuthActivitySubcomponent {
    private final AuthActivitySubcomponentImpl authActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private AuthActivitySubcomponentImpl(DaggerAppComponent appComponent, AuthActivity arg0Param) {
      this.appComponent = appComponent;


    }

    /**
     * Values are fetched in the same order as the setter calls; if a provider's get() throws, the
     * earlier members stay set and the later ones stay unset, since nothing here catches the
     * exception.
     */
    private AuthActivity injectAuthActivity(AuthActivity instance) {
      AuthActivity_MembersInjector.injectAppConfig(instance, appComponent.provideAppBuildConfigProvider.get());
      AuthActivity_MembersInjector.injectAppCoordination(instance, appComponent.provideAppCoordinationProvider.get());
      AuthActivity_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      AuthActivity_MembersInjector.injectSessionManager(instance, appComponent.sessionManager());
      return instance;
    }

    @Override
    public void inject(AuthActivity arg0) {
      injectAuthActivity(arg0);
    }
  }

  /**
   * Injects AuthFollowUpFragment with eight values, including both the auth and user repositories
   * and the session manager.
   */
  private static final class AuthFollowUpFragmentSubcomponentImpl implements AuthenticationDaggerModule_AuthFollowUpFragment.AuthFollowUpFragmentSubcomponent {
    private final AuthFollowUpFragmentSubcomponentImpl authFollowUpFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private AuthFollowUpFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        AuthFollowUpFragment arg0Param) {
      this.appComponent = appComponent;


    }

    /**
     * Logger, factory, URL helper and store come from the same parent providers the other screens
     * use, so changing one of those bindings in the parent changes what every one of these screens
     * receives.
     */
    private AuthFollowUpFragment injectAuthFollowUpFragment(AuthFollowUpFragment instance) {
      AuthFollowUpFragment_MembersInjector.injectAppCoordination(instance, appComponent.provideAppCoordinationProvider.get());
      AuthFollowUpFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      AuthFollowUpFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      AuthFollowUpFragment_MembersInjector.injectAuthRepository(instance, appComponent.provideAuthRepositoryProvider.get());
      AuthFollowUpFragment_MembersInjector.injectNeighborURLHelper(instance, appComponent.provideNeighborURLHelperProvider.get());
      AuthFollowUpFragment_MembersInjector.injectStore(instance, appComponent.provideStoreProvider.get());
      AuthFollowUpFragment_MembersInjector.injectUserRepository(instance, appComponent.provideUserRepoProvider.get());
      AuthFollowUpFragment_MembersInjector.injectSessionManager(instance, appComponent.sessionManager());
      return instance;
    }

    @Override
    public void inject(AuthFollowUpFragment arg0) {
      injectAuthFollowUpFragment(arg0);
    }
  }

  /**
   * Injects InitialRoleSelectionFragment with seven values, all from parent provider fields; it
   * takes no repository and no session manager.
   */
  private static final class InitialRoleSelectionFragmentSubcomponentImpl implements AuthenticationDaggerModule_InitialRoleSelection.InitialRoleSelectionFragmentSubcomponent {
    private final InitialRoleSelectionFragmentSubcomponentImpl initialRoleSelectionFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private InitialRoleSelectionFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        InitialRoleSelectionFragment arg0Param) {
      this.appComponent = appComponent;


    }

    /**
     * Each line fetches one value and passes it to the members injector, so the order of these
     * lines is the order in which the providers' get() methods run.
     */
    private InitialRoleSelectionFragment injectInitialRoleSelectionFragment(
        InitialRoleSelectionFragment instance) {
      InitialRoleSelectionFragment_MembersInjector.injectUrlHelper(instance, appComponent.provideNeighborURLHelperProvider.get());
      InitialRoleSelectionFragment_MembersInjector.injectAppCoordinator(instance, appComponent.provideAppCoordinationProvider.get());
      InitialRoleSelectionFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      InitialRoleSelectionFragment_MembersInjector.injectEnvironment(instance, appComponent.provideEnvironmentProvider.get());
      InitialRoleSelectionFragment_MembersInjector.injectStore(instance, appComponent.provideStoreProvider.get());
      InitialRoleSelectionFragment_MembersInjector.injectAppConfig(instance, appComponent.provideAppBuildConfigProvider.get());
      InitialRoleSelectionFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(InitialRoleSelectionFragment arg0) {
      injectInitialRoleSelectionFragment(arg0);
    }
  }

  /**
   * Injects AuthProviderSelectionFragment with ten values; the sign-in helper is built locally by
   * facebookAuthHelper(), and adIdProvider() and kochavaIdProvider() are parent methods rather
   * than provider fields.
   */
  private static final class AuthProviderSelectionFragmentSubcomponentImpl implements AuthenticationDaggerModule_AuthProvider.AuthProviderSelectionFragmentSubcomponent {
    private final AuthProviderSelectionFragmentSubcomponentImpl authProviderSelectionFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private AuthProviderSelectionFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        AuthProviderSelectionFragment arg0Param) {
      this.appComponent = appComponent;


    }

    /**
     * provideAuthRepositoryProvider and provideLoggerProvider are each read twice in one
     * injection, once inside facebookAuthHelper() and once directly, so whether the helper and the
     * fragment hold the same objects depends on how those providers are scoped.
     */
    private AuthProviderSelectionFragment injectAuthProviderSelectionFragment(
        AuthProviderSelectionFragment instance) {
      AuthProviderSelectionFragment_MembersInjector.injectEnvironment(instance, appComponent.provideEnvironmentProvider.get());
      AuthProviderSelectionFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      AuthProviderSelectionFragment_MembersInjector.injectAppCoordinator(instance, appComponent.provideAppCoordinationProvider.get());
      AuthProviderSelectionFragment_MembersInjector.injectFacebookAuthHelper(instance, facebookAuthHelper());
      AuthProviderSelectionFragment_MembersInjector.injectAuthRepository(instance, appComponent.provideAuthRepositoryProvider.get());
      AuthProviderSelectionFragment_MembersInjector.injectAdIdProvider(instance, appComponent.adIdProvider());
      AuthProviderSelectionFragment_MembersInjector.injectKochavaIdProvider(instance, appComponent.kochavaIdProvider());
      AuthProviderSelectionFragment_MembersInjector.injectNeighborURLHelper(instance, appComponent.provideNeighborURLHelperProvider.get());
      AuthProviderSelectionFragment_MembersInjector.injectRemoteConfigRepository(instance, appComponent.provideRemoteConfigManagerProvider.get());
      AuthProviderSelectionFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Builds a new helper from the auth repository, the session manager, the logger and a freshly
     * created FacebookLoginManagerProvider on every call; nothing caches it, so each injected
     * fragment gets its own helper.
     */
    private FacebookAuthHelper facebookAuthHelper() {
      return new FacebookAuthHelper(appComponent.provideAuthRepositoryProvider.get(), appComponent.sessionManager(), appComponent.provideLoggerProvider.get(), new FacebookLoginManagerProvider());
    }

    /**
     * Runs the full injection for the fragment passed in; calling it twice on the same fragment
     * repeats every provider lookup and builds a second helper.
     */
    @Override
    public void inject(AuthProviderSelectionFragment arg0) {
      injectAuthProviderSelectionFragment(arg0);
    }
  }

  /**
   * Injects SignupConfirmationFragment with only a logger from the parent's logger provider.
   */
  private static final class SignupConfirmationFragmentSubcomponentImpl implements AuthenticationDaggerModule_SignupConfirmationFragment.SignupConfirmationFragmentSubcomponent {
    private final SignupConfirmationFragmentSubcomponentImpl signupConfirmationFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private SignupConfirmationFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        SignupConfirmationFragment arg0Param) {
      this.appComponent = appComponent;


    }

    /**
     * With a single member, a failure in the logger provider's get() leaves the fragment with no
     * injected fields at all.
     */
    private SignupConfirmationFragment injectSignupConfirmationFragment(
        SignupConfirmationFragment instance) {
      SignupConfirmationFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      return instance;
    }

    @Override
    public void inject(SignupConfirmationFragment arg0) {
      injectSignupConfirmationFragment(arg0);
    }
  }

  /**
   * Injects EstimationCalculatorFragment with a logger and the shared view-model factory, both
   * from parent providers.
   */
  private static final class EstimationCalculatorFragmentSubcomponentImpl implements AuthenticationDaggerModule_EstimationCalculatorFragment.EstimationCalculatorFragmentSubcomponent {
    private final EstimationCalculatorFragmentSubcomponentImpl estimationCalculatorFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private EstimationCalculatorFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        EstimationCalculatorFragment arg0Param) {
      this.appComponent = appComponent;


    }

    /**
     * The factory here is the same neighborViewModelFactoryProvider value source used by the auth
     * screens, so view models for this fragment come from that shared factory.
     */
    private EstimationCalculatorFragment injectEstimationCalculatorFragment(
        EstimationCalculatorFragment instance) {
      EstimationCalculatorFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      EstimationCalculatorFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(EstimationCalculatorFragment arg0) {
      injectEstimationCalculatorFragment(arg0);
    }
  }

  /**
   * Injects ForgotPasswordEmailEntryFragment with nine values, mixing parent provider fields with
   * the parent methods sessionManager(), adIdProvider() and kochavaIdProvider().
   */
  private static final class ForgotPasswordEmailEntryFragmentSubcomponentImpl implements AuthenticationDaggerModule_ResetPasswordEmailFragment.ForgotPasswordEmailEntryFragmentSubcomponent {
    private final ForgotPasswordEmailEntryFragmentSubcomponentImpl forgotPasswordEmailEntryFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ForgotPasswordEmailEntryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ForgotPasswordEmailEntryFragment arg0Param) {
      this.appComponent = appComponent;


    }

    /**
     * Uses the same id sources as AuthProviderSelectionFragment, so a change to adIdProvider() or
     * kochavaIdProvider() in the parent affects both screens.
     */
    private ForgotPasswordEmailEntryFragment injectForgotPasswordEmailEntryFragment(
        ForgotPasswordEmailEntryFragment instance) {
      ForgotPasswordEmailEntryFragment_MembersInjector.injectAppCoordination(instance, appComponent.provideAppCoordinationProvider.get());
      ForgotPasswordEmailEntryFragment_MembersInjector.injectFactory(instance, appComponent.neighborViewModelFactoryProvider.get());
      ForgotPasswordEmailEntryFragment_MembersInjector.injectAuthRepository(instance, appComponent.provideAuthRepositoryProvider.get());
      ForgotPasswordEmailEntryFragment_MembersInjector.injectSessionManager(instance, appComponent.sessionManager());
      ForgotPasswordEmailEntryFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      ForgotPasswordEmailEntryFragment_MembersInjector.injectAppConfig(instance, appComponent.provideAppBuildConfigProvider.get());
      ForgotPasswordEmailEntryFragment_MembersInjector.injectAdIdProvider(instance, appComponent.adIdProvider());
      ForgotPasswordEmailEntryFragment_MembersInjector.injectKochavaIdProvider(instance, appComponent.kochavaIdProvider());
      ForgotPasswordEmailEntryFragment_MembersInjector.injectRemoteConfigRepository(instance, appComponent.provideRemoteConfigManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(ForgotPasswordEmailEntryFragment arg0) {
      injectForgotPasswordEmailEntryFragment(arg0);
    }
  }

  /**
   * Injects HostOnboardingFragment with only a logger; like the other subcomponents it keeps just
   * the parent reference.
   */
  private static final class HostOnboardingFragmentSubcomponentImpl implements AuthenticationDaggerModule_HostOnBoarding.HostOnboardingFragmentSubcomponent {
    private final HostOnboardingFragmentSubcomponentImpl hostOnboardingFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private HostOnboardingFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HostOnboardingFragment arg0Param) {
      this.appComponent = appComponent;


    }

    /**
     * Returns the instance it was given once its single logger member is set from the parent's
     * provider.
     */
    private HostOnboardingFragment injectHostOnboardingFragment(HostOnboardingFragment instance) {
      HostOnboardingFragment_MembersInjector.injectLogger(instance, appComponent.provideLoggerProvider.get());
      return instance;
    }

    @Override
    public void inject(HostOnboardingFragment arg0) {
      injectHostOnboardingFragment(arg0);
    }
  }
}
