/*
 * Builds the application's dependency graph with Dagger. DaggerAppComponent implements
 * AppComponent, and for each activity, fragment or service that gets injected it holds a small
 * factory that turns one target instance into a subcomponent for that target. Every factory keeps
 * the same DaggerAppComponent reference and passes it, together with the target, into a new
 * subcomponent implementation, so all subcomponents draw on one shared parent graph. The Builder
 * is the entry point: callers set module instances, then build() fills in defaults for the
 * optional ones, insists on NeighborAppModule and constructs the component.
 */
package com.gardarel.android.dagger;
import com.gardarel.android.deeplink.DeepLinkActivity;
import com.gardarel.android.host.dashboard.HostDashboardFragment;
import com.gardarel.android.notification.AppFirebaseMessagingService;
import com.gardarel.android.ui.MainActivity;
import com.gardarel.android.ui.SplashActivity;
import com.gardarel.android.ui.debug.DebugActivity;
import com.gardarel.android.ui.debug.DebugComposeActivity;
import com.gardarel.android.ui.emailconfirmation.EmailConfirmationActivity;
import com.gardarel.authentication.AuthActivity;
import com.gardarel.authentication.AuthenticationDaggerModule_Auth;
import com.gardarel.authentication.AuthenticationDaggerModule_AuthFollowUpFragment;
import com.gardarel.authentication.AuthenticationDaggerModule_AuthProvider;
import com.gardarel.authentication.AuthenticationDaggerModule_CreateAccount;
import com.gardarel.authentication.AuthenticationDaggerModule_EstimationCalculatorFragment;
import com.gardarel.authentication.AuthenticationDaggerModule_HostOnBoarding;
import com.gardarel.authentication.AuthenticationDaggerModule_InitialRoleSelection;
import com.gardarel.authentication.AuthenticationDaggerModule_Login;
import com.gardarel.authentication.AuthenticationDaggerModule_ResetPasswordEmailFragment;
import com.gardarel.authentication.AuthenticationDaggerModule_ResetPasswordFragment;
import com.gardarel.authentication.AuthenticationDaggerModule_SignupConfirmationFragment;
import com.gardarel.authentication.ForgotPasswordEmailEntryFragment;
import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment;
import com.gardarel.authentication.calculator.EstimationCalculatorFragment;
import com.gardarel.authentication.create_account.CreateAccountFragment;
import com.gardarel.authentication.followup.AuthFollowUpFragment;
import com.gardarel.authentication.login.EmailLoginFragment;
import com.gardarel.authentication.onboarding.HostOnboardingFragment;
import com.gardarel.authentication.passwordreset.ResetPasswordFragment;
import com.gardarel.authentication.signupconfirmation.SignupConfirmationFragment;
import com.gardarel.authentication.user_type.InitialRoleSelectionFragment;
import com.gardarel.chat.ChatDaggerModule_ChatDialogFragment;
import com.gardarel.chat.ChatDaggerModule_ChatMessage;
import com.gardarel.chat.ChatDaggerModule_InboxTabFragment;
import com.gardarel.chat.ChatDaggerModule_LordeLinFragment;
import com.gardarel.chat.ChatDaggerModule_ReservationsListFragment;
import com.gardarel.chat.ChatMessagesActivity;
import com.gardarel.chat.ScarletModule;
import com.gardarel.chat.dialog.ChatDialogFragment;
import com.gardarel.chat.lordelin.LordeLinFragment;
import com.gardarel.chat.reservations.ReservationsListFragment;
import com.gardarel.chat.tab.InboxTabFragment;
import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Self-reference of the type each nested factory's constructor takes. The factories are static
   * nested classes with no implicit outer instance, so an explicit reference like this is what
   * lets them pass the parent graph on to their subcomponents.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Factory for the chat module's LordeLinFragment subcomponent. It stores only the parent
   * component, so one factory can serve any number of fragment instances.
   */
  private static final class LordeLinFragmentSubcomponentFactory implements ChatDaggerModule_LordeLinFragment.LordeLinFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    /**
     * Private, so only the enclosing DaggerAppComponent can create this factory.
     */
    private LordeLinFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChatDaggerModule_LordeLinFragment.LordeLinFragmentSubcomponent create(
        LordeLinFragment arg0) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException for a null fragment, so no
      // subcomponent is built without its target.
      Preconditions.checkNotNull(arg0);
      // A new subcomponent is created on every call and nothing is cached. Two calls with the same
      // fragment yield two distinct subcomponents that share the one parent.
      return new LordeLinFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Creates subcomponents for ChatDialogFragment under the contract declared in
   * ChatDaggerModule_ChatDialogFragment. It has the same shape as the other chat factories: parent
   * reference in, fresh subcomponent out.
   */
  private static final class ChatDialogFragmentSubcomponentFactory implements ChatDaggerModule_ChatDialogFragment.ChatDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ChatDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChatDaggerModule_ChatDialogFragment.ChatDialogFragmentSubcomponent create(
        ChatDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The dialog fragment is handed to the new subcomponent along with the parent, so that
      // specific instance is available to it.
      return new ChatDialogFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Serves ReservationsListFragment instances, again holding nothing but the shared parent
   * component.
   */
  private static final class ReservationsListFragmentSubcomponentFactory implements ChatDaggerModule_ReservationsListFragment.ReservationsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ReservationsListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChatDaggerModule_ReservationsListFragment.ReservationsListFragmentSubcomponent create(
        ReservationsListFragment arg0) {
      // A null ReservationsListFragment fails here, before any subcomponent object is allocated.
      Preconditions.checkNotNull(arg0);
      return new ReservationsListFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Factory for InboxTabFragment subcomponents, implementing the Factory interface nested in
   * ChatDaggerModule_InboxTabFragment.
   */
  private static final class InboxTabFragmentSubcomponentFactory implements ChatDaggerModule_InboxTabFragment.InboxTabFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private InboxTabFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChatDaggerModule_InboxTabFragment.InboxTabFragmentSubcomponent create(
        InboxTabFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Each inbox tab fragment gets its own subcomponent tied to the same DaggerAppComponent.
      return new InboxTabFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Declared under ChatDaggerModule_ChatMessage, but the target here is an activity,
   * ChatMessagesActivity, rather than a fragment. The null check and the fresh-subcomponent
   * pattern stay the same.
   */
  private static final class ChatMessagesActivitySubcomponentFactory implements ChatDaggerModule_ChatMessage.ChatMessagesActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ChatMessagesActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChatDaggerModule_ChatMessage.ChatMessagesActivitySubcomponent create(
        ChatMessagesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChatMessagesActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Activity-level factory for the authentication module; the other authentication factories below
   * take fragments.
   */
  private static final class AuthActivitySubcomponentFactory implements AuthenticationDaggerModule_Auth.AuthActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AuthActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthenticationDaggerModule_Auth.AuthActivitySubcomponent create(AuthActivity arg0) {
      // Rejects a null AuthActivity with NullPointerException before constructing anything.
      Preconditions.checkNotNull(arg0);
      return new AuthActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Factory for SignupConfirmationFragment subcomponents, implementing the interface from
   * AuthenticationDaggerModule_SignupConfirmationFragment.
   */
  private static final class SignupConfirmationFragmentSubcomponentFactory implements AuthenticationDaggerModule_SignupConfirmationFragment.SignupConfirmationFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SignupConfirmationFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthenticationDaggerModule_SignupConfirmationFragment.SignupConfirmationFragmentSubcomponent create(
        SignupConfirmationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The return type is the module-declared subcomponent interface, so callers never see the
      // Impl class.
      return new SignupConfirmationFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Builds subcomponents for EstimationCalculatorFragment, sharing the parent graph like every
   * other factory here.
   */
  private static final class EstimationCalculatorFragmentSubcomponentFactory implements AuthenticationDaggerModule_EstimationCalculatorFragment.EstimationCalculatorFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private EstimationCalculatorFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthenticationDaggerModule_EstimationCalculatorFragment.EstimationCalculatorFragmentSubcomponent create(
        EstimationCalculatorFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EstimationCalculatorFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Declared under AuthenticationDaggerModule_ResetPasswordEmailFragment, yet it targets
   * ForgotPasswordEmailEntryFragment, so a search by either name lands here.
   */
  private static final class ForgotPasswordEmailEntryFragmentSubcomponentFactory implements AuthenticationDaggerModule_ResetPasswordEmailFragment.ForgotPasswordEmailEntryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ForgotPasswordEmailEntryFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthenticationDaggerModule_ResetPasswordEmailFragment.ForgotPasswordEmailEntryFragmentSubcomponent create(
        ForgotPasswordEmailEntryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // A fresh subcomponent per call; no state carries over between fragment instances.
      return new ForgotPasswordEmailEntryFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Factory for InitialRoleSelectionFragment subcomponents, from
   * AuthenticationDaggerModule_InitialRoleSelection.
   */
  private static final class InitialRoleSelectionFragmentSubcomponentFactory implements AuthenticationDaggerModule_InitialRoleSelection.InitialRoleSelectionFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private InitialRoleSelectionFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthenticationDaggerModule_InitialRoleSelection.InitialRoleSelectionFragmentSubcomponent create(
        InitialRoleSelectionFragment arg0) {
      // A null fragment throws here rather than surfacing later inside the subcomponent.
      Preconditions.checkNotNull(arg0);
      return new InitialRoleSelectionFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Creates AuthFollowUpFragment subcomponents; it keeps only the parent reference passed to its
   * constructor.
   */
  private static final class AuthFollowUpFragmentSubcomponentFactory implements AuthenticationDaggerModule_AuthFollowUpFragment.AuthFollowUpFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AuthFollowUpFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthenticationDaggerModule_AuthFollowUpFragment.AuthFollowUpFragmentSubcomponent create(
        AuthFollowUpFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AuthFollowUpFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Implements the Factory from AuthenticationDaggerModule_HostOnBoarding for
   * HostOnboardingFragment targets.
   */
  private static final class HostOnboardingFragmentSubcomponentFactory implements AuthenticationDaggerModule_HostOnBoarding.HostOnboardingFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private HostOnboardingFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthenticationDaggerModule_HostOnBoarding.HostOnboardingFragmentSubcomponent create(
        HostOnboardingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new HostOnboardingFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Factory for AuthProviderSelectionFragment subcomponents, declared in
   * AuthenticationDaggerModule_AuthProvider.
   */
  private static final class AuthProviderSelectionFragmentSubcomponentFactory implements AuthenticationDaggerModule_AuthProvider.AuthProviderSelectionFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AuthProviderSelectionFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthenticationDaggerModule_AuthProvider.AuthProviderSelectionFragmentSubcomponent create(
        AuthProviderSelectionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The parent and the fragment are both passed on unchanged; this factory does no other work.
      return new AuthProviderSelectionFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Serves CreateAccountFragment instances through the AuthenticationDaggerModule_CreateAccount
   * contract.
   */
  private static final class CreateAccountFragmentSubcomponentFactory implements AuthenticationDaggerModule_CreateAccount.CreateAccountFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CreateAccountFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthenticationDaggerModule_CreateAccount.CreateAccountFragmentSubcomponent create(
        CreateAccountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreateAccountFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Factory for ResetPasswordFragment, separate from the ForgotPasswordEmailEntryFragment factory
   * above even though both module names mention password reset.
   */
  private static final class ResetPasswordFragmentSubcomponentFactory implements AuthenticationDaggerModule_ResetPasswordFragment.ResetPasswordFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ResetPasswordFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthenticationDaggerModule_ResetPasswordFragment.ResetPasswordFragmentSubcomponent create(
        ResetPasswordFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ResetPasswordFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Declared under AuthenticationDaggerModule_Login; the target type is EmailLoginFragment.
   */
  private static final class EmailLoginFragmentSubcomponentFactory implements AuthenticationDaggerModule_Login.EmailLoginFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private EmailLoginFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthenticationDaggerModule_Login.EmailLoginFragmentSubcomponent create(
        EmailLoginFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Like the other factories, this returns a new EmailLoginFragmentSubcomponentImpl for every
      // fragment passed in.
      return new EmailLoginFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * From here on the factories implement interfaces from AppDaggerModule_* types rather than the
   * chat or authentication modules. This one targets HostDashboardFragment.
   */
  private static final class HostDashboardFragmentSubcomponentFactory implements AppDaggerModule_HostDashboardFragment.HostDashboardFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private HostDashboardFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppDaggerModule_HostDashboardFragment.HostDashboardFragmentSubcomponent create(
        HostDashboardFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new HostDashboardFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Factory for DebugComposeActivity subcomponents, distinct from the DebugActivity factory that
   * follows.
   */
  private static final class DebugComposeActivitySubcomponentFactory implements AppDaggerModule_DebugComposeActivity.DebugComposeActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private DebugComposeActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppDaggerModule_DebugComposeActivity.DebugComposeActivitySubcomponent create(
        DebugComposeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DebugComposeActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Handles DebugActivity targets with the same null check and fresh-subcomponent pattern.
   */
  private static final class DebugActivitySubcomponentFactory implements AppDaggerModule_DebugActivity.DebugActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private DebugActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppDaggerModule_DebugActivity.DebugActivitySubcomponent create(DebugActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DebugActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Here the target is a service, AppFirebaseMessagingService, rather than an activity or
   * fragment; the pattern is unchanged.
   */
  private static final class AppFirebaseMessagingServiceSubcomponentFactory implements AppDaggerModule_AppFirebaseMessagingService.AppFirebaseMessagingServiceSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AppFirebaseMessagingServiceSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppDaggerModule_AppFirebaseMessagingService.AppFirebaseMessagingServiceSubcomponent create(
        AppFirebaseMessagingService arg0) {
      Preconditions.checkNotNull(arg0);
      // The messaging service instance is passed to its own subcomponent alongside the shared
      // parent.
      return new AppFirebaseMessagingServiceSubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Factory for DeepLinkActivity subcomponents, declared in AppDaggerModule_DeepLinkActivity.
   */
  private static final class DeepLinkActivitySubcomponentFactory implements AppDaggerModule_DeepLinkActivity.DeepLinkActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private DeepLinkActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppDaggerModule_DeepLinkActivity.DeepLinkActivitySubcomponent create(
        DeepLinkActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DeepLinkActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Creates subcomponents for EmailConfirmationActivity; it stores only the parent component.
   */
  private static final class EmailConfirmationActivitySubcomponentFactory implements AppDaggerModule_EmailConfirmationActivity.EmailConfirmationActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private EmailConfirmationActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppDaggerModule_EmailConfirmationActivity.EmailConfirmationActivitySubcomponent create(
        EmailConfirmationActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EmailConfirmationActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Factory for MainActivity, declared under AppDaggerModule_Main.
   */
  private static final class MainActivitySubcomponentFactory implements AppDaggerModule_Main.MainActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MainActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppDaggerModule_Main.MainActivitySubcomponent create(MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Factory for SplashActivity, declared under AppDaggerModule_Splash. Like every factory here, it
   * throws NullPointerException on a null target.
   */
  private static final class SplashActivitySubcomponentFactory implements AppDaggerModule_Splash.SplashActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SplashActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppDaggerModule_Splash.SplashActivitySubcomponent create(SplashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Collects module instances before the component exists. Each field stays null until its setter
   * runs, and build() decides per field whether null means use a default or fail.
   */
  public static final class Builder {
    private CustomerIOModule customerIOModule;

    private NeighborAppModule neighborAppModule;

    private NetworkingModule networkingModule;

    private RepositoryModule repositoryModule;

    private ServiceModule serviceModule;

    /**
     * ScarletModule comes from the chat package, unlike the other modules held here.
     */
    private ScarletModule scarletModule;

    /**
     * Private constructor, so a Builder can only be obtained through DaggerAppComponent.
     */
    private Builder() {
    }

    /**
     * Every setter rejects null with NullPointerException, so a module that has been set cannot be
     * reset to "use the default". Calling a setter twice keeps the last value, and each setter
     * returns this for chaining.
     */
    public Builder customerIOModule(CustomerIOModule customerIOModule) {
      this.customerIOModule = Preconditions.checkNotNull(customerIOModule);
      return this;
    }

    /**
     * NeighborAppModule is the only module without a default in build(); if this setter is never
     * called, build() fails.
     */
    public Builder neighborAppModule(NeighborAppModule neighborAppModule) {
      this.neighborAppModule = Preconditions.checkNotNull(neighborAppModule);
      return this;
    }

    public Builder networkingModule(NetworkingModule networkingModule) {
      this.networkingModule = Preconditions.checkNotNull(networkingModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder scarletModule(ScarletModule scarletModule) {
      this.scarletModule = Preconditions.checkNotNull(scarletModule);
      return this;
    }

    /**
     * Example: with only neighborAppModule(m) set, build() creates a fresh CustomerIOModule,
     * NetworkingModule, RepositoryModule, ServiceModule and ScarletModule and passes m through
     * unchanged. The result is returned as the AppComponent interface.
     */
    public AppComponent build() {
      // Defaults are written back into the builder's fields, so a second build() on the same
      // builder reuses these default instances instead of creating new ones.
      if (customerIOModule == null) {
        this.customerIOModule = new CustomerIOModule();
      }
      // Dagger's checkBuilderRequirement throws IllegalStateException when neighborAppModule is
      // null. It runs after customerIOModule has been defaulted, so a failed build still leaves
      // that default stored in the builder.
      Preconditions.checkBuilderRequirement(neighborAppModule, NeighborAppModule.class);
      if (networkingModule == null) {
        this.networkingModule = new NetworkingModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (scarletModule == null) {
        this.scarletModule = new ScarletModule();
      }
      // By this point all six fields are non-null: five through a setter or a default, and
      // neighborAppModule through the requirement check above.
      return new DaggerAppComponent(customerIOModule, neighborAppModule, networkingModule, repositoryModule, serviceModule, scarletModule);
    }
  }
}
