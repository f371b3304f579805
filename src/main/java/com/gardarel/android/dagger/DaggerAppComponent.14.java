/*
 * Supplies dependencies to the app's activities, fragments and messaging service through one
 * Dagger subcomponent per injected type. DaggerAppComponent owns the providers and helper methods.
 * Each nested subcomponent keeps a reference to that component. When its inject method is called
 * with an already-constructed object, it fetches each dependency from the component and passes it
 * to the matching static setter on that type's members injector. Two helpers, the conversation use
 * case and the photo message helper, are built with new on every injection; every other value
 * comes from a component provider or method.
 */
package com.gardarel.android.dagger;

import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import com.gardarel.Environment;
import com.gardarel.android.deeplink.DeepLinkActivity;
import com.gardarel.android.deeplink.DeepLinkActivity_MembersInjector;
import com.gardarel.android.host.dashboard.HostDashboardFragment;
import com.gardarel.android.host.dashboard.HostDashboardFragment_MembersInjector;
import com.gardarel.android.notification.AppFirebaseMessagingService;
import com.gardarel.android.notification.AppFirebaseMessagingService_MembersInjector;
import com.gardarel.android.ui.MainActivity;
import com.gardarel.android.ui.debug.DebugActivity;
import com.gardarel.android.ui.debug.DebugActivity_MembersInjector;
import com.gardarel.android.ui.debug.DebugComposeActivity;
import com.gardarel.android.ui.debug.DebugComposeActivity_MembersInjector;
import com.gardarel.android.ui.emailconfirmation.EmailConfirmationActivity;
import com.gardarel.android.ui.emailconfirmation.EmailConfirmationActivity_MembersInjector;
import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.appcoordination.TabCoordinator;
import com.gardarel.authentication.AuthenticationDaggerModule_CreateAccount;
import com.gardarel.authentication.AuthenticationDaggerModule_Login;
import com.gardarel.authentication.AuthenticationDaggerModule_ResetPasswordFragment;
import com.gardarel.authentication.create_account.CreateAccountFragment;
import com.gardarel.authentication.create_account.CreateAccountFragment_MembersInjector;
import com.gardarel.authentication.login.EmailLoginFragment;
import com.gardarel.authentication.login.EmailLoginFragment_MembersInjector;
import com.gardarel.authentication.passwordreset.ResetPasswordFragment;
import com.gardarel.authentication.passwordreset.ResetPasswordFragment_MembersInjector;
import com.gardarel.chat.PhotoMessageHelper;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.models.AppConfig;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.neighborutils.PersonaHelper;
import com.gardarel.repositories.PlayStoreReviewHelper;
import com.gardarel.repositories.Store;
import com.gardarel.repositories.network.auth.AuthRepository;
import com.gardarel.repositories.network.chat.ChatService;
import com.gardarel.repositories.network.device.DeviceRepository;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.network.user.UserRepository;
import com.gardarel.usecases.GetOrCreateConversationUseCase;
import com.gardarel.utils.abtest.RemoteConfigRepository;

/**
 * The suppression covers the nested classes as well, where every provider result is cast to its
 * concrete type before being handed to a setter.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // The nested subcomponent classes are static, so they have no implicit link to an outer
  // instance. Each one stores this reference explicitly, and every lookup it makes goes back to
  // this one component.
  private final DaggerAppComponent appComponent = this;

  // Injects CreateAccountFragment with eleven dependencies. Compared with the reset-password
  // subcomponent it adds the URL helper and has no Store.
  private static final class CreateAccountFragmentSubcomponentImpl implements AuthenticationDaggerModule_CreateAccount.CreateAccountFragmentSubcomponent {
    private final CreateAccountFragmentSubcomponentImpl createAccountFragmentSubcomponentImpl = this;
    /**
     * Every provider read and helper call in this class goes through this reference, so all of
     * them resolve against the same parent that built the subcomponent.
     */
    private final DaggerAppComponent appComponent;

    private CreateAccountFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        CreateAccountFragment arg0) {
      this.appComponent = appComponent;
    }

    /**
     * Works by setting fields on an object that already exists, not by constructing one. Any code
     * in the fragment that runs before inject is called sees none of these dependencies. The same
     * instance is returned so the caller can chain on it.
     */
    private CreateAccountFragment injectCreateAccountFragment(CreateAccountFragment instance) {
      CreateAccountFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      CreateAccountFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      CreateAccountFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      CreateAccountFragment_MembersInjector.injectAuthRepository(instance, (AuthRepository) appComponent.provideAuthRepositoryProvider.get());
      CreateAccountFragment_MembersInjector.injectUserRepository(instance, (UserRepository) appComponent.provideUserRepoProvider.get());
      // Unlike the neighbouring lines, this value comes from a component method rather than a
      // provider field, so how it is produced depends on that method.
      CreateAccountFragment_MembersInjector.injectSessionManager(instance, appComponent.sessionManager());
      CreateAccountFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appComponent.provideAppBuildConfigProvider.get());
      CreateAccountFragment_MembersInjector.injectNeighborURLHelper(instance, (NeighborURLHelper) appComponent.provideNeighborURLHelperProvider.get());
      CreateAccountFragment_MembersInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) appComponent.provideRemoteConfigManagerProvider.get());
      // The two id providers come from component methods, in the same way as the session manager
      // above.
      CreateAccountFragment_MembersInjector.injectAdidProvider(instance, appComponent.adIdProvider());
      CreateAccountFragment_MembersInjector.injectKochavaIdProvider(instance, appComponent.kochavaIdProvider());
      return instance;
    }

    @Override
    public void inject(CreateAccountFragment arg0) {
      // The returned instance is ignored because injection changes the argument in place; after
      // this call the fragment's injected fields are populated.
      injectCreateAccountFragment(arg0);
    }
  }

  // Injects EmailLoginFragment with eleven dependencies. Compared with account creation it adds
  // Environment and leaves out UserRepository.
  private static final class EmailLoginFragmentSubcomponentImpl implements AuthenticationDaggerModule_Login.EmailLoginFragmentSubcomponent {
    private final EmailLoginFragmentSubcomponentImpl emailLoginFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private EmailLoginFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        EmailLoginFragment arg0) {
      this.appComponent = appComponent;
    }

    private EmailLoginFragment injectEmailLoginFragment(EmailLoginFragment instance) {
      EmailLoginFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      EmailLoginFragment_MembersInjector.injectAppCoordination(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      EmailLoginFragment_MembersInjector.injectUrlHelper(instance, (NeighborURLHelper) appComponent.provideNeighborURLHelperProvider.get());
      EmailLoginFragment_MembersInjector.injectAuthRepository(instance, (AuthRepository) appComponent.provideAuthRepositoryProvider.get());
      EmailLoginFragment_MembersInjector.injectSessionManager(instance, appComponent.sessionManager());
      EmailLoginFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      EmailLoginFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appComponent.provideAppBuildConfigProvider.get());
      // Of all the subcomponents here, only the login fragment receives the Environment value.
      EmailLoginFragment_MembersInjector.injectEnvironment(instance, (Environment) appComponent.provideEnvironmentProvider.get());
      EmailLoginFragment_MembersInjector.injectAdIdProvider(instance, appComponent.adIdProvider());
      EmailLoginFragment_MembersInjector.injectKochavaIdProvider(instance, appComponent.kochavaIdProvider());
      EmailLoginFragment_MembersInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) appComponent.provideRemoteConfigManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(EmailLoginFragment arg0) {
      injectEmailLoginFragment(arg0);
    }
  }

  // Injects ResetPasswordFragment with eleven dependencies, the same auth-related set as account
  // creation, minus the URL helper and plus Store.
  private static final class ResetPasswordFragmentSubcomponentImpl implements AuthenticationDaggerModule_ResetPasswordFragment.ResetPasswordFragmentSubcomponent {
    private final ResetPasswordFragmentSubcomponentImpl resetPasswordFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private ResetPasswordFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ResetPasswordFragment arg0) {
      this.appComponent = appComponent;
    }

    private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
      ResetPasswordFragment_MembersInjector.injectAppCoordination(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      ResetPasswordFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      ResetPasswordFragment_MembersInjector.injectAuthRepository(instance, (AuthRepository) appComponent.provideAuthRepositoryProvider.get());
      ResetPasswordFragment_MembersInjector.injectSessionManager(instance, appComponent.sessionManager());
      ResetPasswordFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      ResetPasswordFragment_MembersInjector.injectAppConfig(instance, (AppConfig) appComponent.provideAppBuildConfigProvider.get());
      ResetPasswordFragment_MembersInjector.injectAdIdProvider(instance, appComponent.adIdProvider());
      ResetPasswordFragment_MembersInjector.injectKochavaIdProvider(instance, appComponent.kochavaIdProvider());
      ResetPasswordFragment_MembersInjector.injectUserRepository(instance, (UserRepository) appComponent.provideUserRepoProvider.get());
      // Among the three authentication fragments, only this one is given direct access to Store.
      ResetPasswordFragment_MembersInjector.injectStore(instance, (Store) appComponent.provideStoreProvider.get());
      ResetPasswordFragment_MembersInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) appComponent.provideRemoteConfigManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(ResetPasswordFragment arg0) {
      injectResetPasswordFragment(arg0);
    }
  }

  private static final class MainActivitySubcomponentImpl implements AppDaggerModule_Main.MainActivitySubcomponent {
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private MainActivitySubcomponentImpl(DaggerAppComponent appComponent, MainActivity arg0) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }
  }

  // Injects EmailConfirmationActivity with five dependencies: the auth and user repositories, app
  // coordination, build config and the session manager. It gets no logger and no view-model
  // factory.
  private static final class EmailConfirmationActivitySubcomponentImpl implements AppDaggerModule_EmailConfirmationActivity.EmailConfirmationActivitySubcomponent {
    private final EmailConfirmationActivitySubcomponentImpl emailConfirmationActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private EmailConfirmationActivitySubcomponentImpl(DaggerAppComponent appComponent,
        EmailConfirmationActivity arg0) {
      this.appComponent = appComponent;
    }

    private EmailConfirmationActivity injectEmailConfirmationActivity(EmailConfirmationActivity instance) {
      EmailConfirmationActivity_MembersInjector.injectAuthRepo(instance, (AuthRepository) appComponent.provideAuthRepositoryProvider.get());
      EmailConfirmationActivity_MembersInjector.injectUserRepo(instance, (UserRepository) appComponent.provideUserRepoProvider.get());
      // App coordination is injected into every subcomponent here that defines an inject method of
      // its own, apart from the messaging service.
      EmailConfirmationActivity_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      EmailConfirmationActivity_MembersInjector.injectAppConfig(instance, (AppConfig) appComponent.provideAppBuildConfigProvider.get());
      EmailConfirmationActivity_MembersInjector.injectSessionManager(instance, appComponent.sessionManager());
      return instance;
    }

    @Override
    public void inject(EmailConfirmationActivity arg0) {
      injectEmailConfirmationActivity(arg0);
    }
  }

  // Injects DeepLinkActivity. Besides the shared dependencies, it builds a conversation use case
  // locally instead of reading one from a component provider.
  private static final class DeepLinkActivitySubcomponentImpl implements AppDaggerModule_DeepLinkActivity.DeepLinkActivitySubcomponent {
    private final DeepLinkActivitySubcomponentImpl deepLinkActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private DeepLinkActivitySubcomponentImpl(DaggerAppComponent appComponent, DeepLinkActivity arg0) {
      this.appComponent = appComponent;
    }

    /**
     * Creates a new use case on each call by combining the context, store, user, reservation and
     * listing providers with the component's chatRepository() helper. The argument order must
     * match the use case constructor's parameter order. For example, swapping Store and Context
     * would not compile, because both are cast to distinct types.
     */
    private GetOrCreateConversationUseCase getOrCreateConversationUseCase() {
      return new GetOrCreateConversationUseCase((Context) appComponent.provideContextProvider.get(), (Store) appComponent.provideStoreProvider.get(), (UserRepository) appComponent.provideUserRepoProvider.get(), appComponent.chatRepository(), (ReservationRepository) appComponent.provideReservationRepositoryProvider.get(), (ListingRepository) appComponent.provideListingRepoProvider.get());
    }

    private DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity instance) {
      DeepLinkActivity_MembersInjector.injectAppConfig(instance, (AppConfig) appComponent.provideAppBuildConfigProvider.get());
      DeepLinkActivity_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      DeepLinkActivity_MembersInjector.injectSessionManager(instance, appComponent.sessionManager());
      // This repository comes from a component method rather than a provider field, like
      // sessionManager().
      DeepLinkActivity_MembersInjector.injectCustomerIORepository(instance, appComponent.customerIORepository());
      DeepLinkActivity_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      // Because getOrCreateConversationUseCase() uses new, each injected DeepLinkActivity gets its
      // own use case object rather than one shared across injections.
      DeepLinkActivity_MembersInjector.injectGetOrCreateConversationUseCase(instance, getOrCreateConversationUseCase());
      // The reservation provider is read twice per injection, once inside the use case factory
      // above and once here. Whether both reads return the same object depends on how that
      // provider is scoped in the component.
      DeepLinkActivity_MembersInjector.injectReservationRepository(instance, (ReservationRepository) appComponent.provideReservationRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(DeepLinkActivity arg0) {
      injectDeepLinkActivity(arg0);
    }
  }

  // Injects DebugActivity with eleven dependencies, including the device repository, review
  // helper, persona helper and chat service, which the authentication screens do not receive.
  private static final class DebugActivitySubcomponentImpl implements AppDaggerModule_DebugActivity.DebugActivitySubcomponent {
    private final DebugActivitySubcomponentImpl debugActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private DebugActivitySubcomponentImpl(DaggerAppComponent appComponent, DebugActivity arg0) {
      this.appComponent = appComponent;
    }

    private DebugActivity injectDebugActivity(DebugActivity instance) {
      DebugActivity_MembersInjector.injectStore(instance, (Store) appComponent.provideStoreProvider.get());
      DebugActivity_MembersInjector.injectUserRepository(instance, (UserRepository) appComponent.provideUserRepoProvider.get());
      DebugActivity_MembersInjector.injectDeviceRepo(instance, (DeviceRepository) appComponent.provideDeviceRepositoryProvider.get());
      DebugActivity_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      DebugActivity_MembersInjector.injectPlayStoreReviewHelper(instance, (PlayStoreReviewHelper) appComponent.providePlayStoreReviewHelperProvider.get());
      DebugActivity_MembersInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) appComponent.provideRemoteConfigManagerProvider.get());
      // The persona helper and the Play Store review helper are injected only into the two debug
      // activities.
      DebugActivity_MembersInjector.injectPersonaHelper(instance, (PersonaHelper) appComponent.providePersonaHelperProvider.get());
      DebugActivity_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      DebugActivity_MembersInjector.injectChatService(instance, (ChatService) appComponent.provideChatServiceProvider.get());
      DebugActivity_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      // App build config is the one dependency DebugActivity receives that DebugComposeActivity
      // does not; the other ten are set through the same setters in the same order.
      DebugActivity_MembersInjector.injectAppConfig(instance, (AppConfig) appComponent.provideAppBuildConfigProvider.get());
      return instance;
    }

    @Override
    public void inject(DebugActivity arg0) {
      injectDebugActivity(arg0);
    }
  }

  // Injects DebugComposeActivity with ten dependencies, matching DebugActivity except that no
  // AppConfig is set.
  private static final class DebugComposeActivitySubcomponentImpl implements AppDaggerModule_DebugComposeActivity.DebugComposeActivitySubcomponent {
    private final DebugComposeActivitySubcomponentImpl debugComposeActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private DebugComposeActivitySubcomponentImpl(DaggerAppComponent appComponent,
        DebugComposeActivity arg0) {
      this.appComponent = appComponent;
    }

    private DebugComposeActivity injectDebugComposeActivity(DebugComposeActivity instance) {
      DebugComposeActivity_MembersInjector.injectStore(instance, (Store) appComponent.provideStoreProvider.get());
      DebugComposeActivity_MembersInjector.injectUserRepository(instance, (UserRepository) appComponent.provideUserRepoProvider.get());
      DebugComposeActivity_MembersInjector.injectDeviceRepo(instance, (DeviceRepository) appComponent.provideDeviceRepositoryProvider.get());
      DebugComposeActivity_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      DebugComposeActivity_MembersInjector.injectPlayStoreReviewHelper(instance, (PlayStoreReviewHelper) appComponent.providePlayStoreReviewHelperProvider.get());
      DebugComposeActivity_MembersInjector.injectRemoteConfigRepository(instance, (RemoteConfigRepository) appComponent.provideRemoteConfigManagerProvider.get());
      DebugComposeActivity_MembersInjector.injectPersonaHelper(instance, (PersonaHelper) appComponent.providePersonaHelperProvider.get());
      DebugComposeActivity_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      // The chat service provider is read only by the two debug subcomponents. Other chat-related
      // code here goes through chatRepository() instead.
      DebugComposeActivity_MembersInjector.injectChatService(instance, (ChatService) appComponent.provideChatServiceProvider.get());
      DebugComposeActivity_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(DebugComposeActivity arg0) {
      injectDebugComposeActivity(arg0);
    }
  }

  // Injects AppFirebaseMessagingService with eight dependencies: repositories for store, user,
  // chat, reservation and device data, plus the logger, a photo message helper and build config.
  private static final class AppFirebaseMessagingServiceSubcomponentImpl implements AppDaggerModule_AppFirebaseMessagingService.AppFirebaseMessagingServiceSubcomponent {
    private final AppFirebaseMessagingServiceSubcomponentImpl appFirebaseMessagingServiceSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private AppFirebaseMessagingServiceSubcomponentImpl(DaggerAppComponent appComponent,
        AppFirebaseMessagingService arg0) {
      this.appComponent = appComponent;
    }

    private AppFirebaseMessagingService injectAppFirebaseMessagingService(AppFirebaseMessagingService instance) {
      AppFirebaseMessagingService_MembersInjector.injectStore(instance, (Store) appComponent.provideStoreProvider.get());
      AppFirebaseMessagingService_MembersInjector.injectUserRepository(instance, (UserRepository) appComponent.provideUserRepoProvider.get());
      // This uses the same chatRepository() component helper that the deep-link use case uses,
      // rather than a provider field.
      AppFirebaseMessagingService_MembersInjector.injectChatRepository(instance, appComponent.chatRepository());
      AppFirebaseMessagingService_MembersInjector.injectReservationRepository(instance, (ReservationRepository) appComponent.provideReservationRepositoryProvider.get());
      // Device repository access here matches the two debug activities. None of the login or
      // account screens receive it.
      AppFirebaseMessagingService_MembersInjector.injectDeviceRepository(instance, (DeviceRepository) appComponent.provideDeviceRepositoryProvider.get());
      AppFirebaseMessagingService_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      // A fresh PhotoMessageHelper with a no-argument constructor is built on each injection, so
      // the service does not share one with any other injected object.
      AppFirebaseMessagingService_MembersInjector.injectPhotoMessageHelper(instance, new PhotoMessageHelper());
      AppFirebaseMessagingService_MembersInjector.injectAppConfig(instance, (AppConfig) appComponent.provideAppBuildConfigProvider.get());
      return instance;
    }

    @Override
    public void inject(AppFirebaseMessagingService arg0) {
      injectAppFirebaseMessagingService(arg0);
    }
  }

  // Injects HostDashboardFragment with four dependencies: the logger, view-model factory, app
  // coordination and tab coordination.
  private static final class HostDashboardFragmentSubcomponentImpl implements AppDaggerModule_HostDashboardFragment.HostDashboardFragmentSubcomponent {
    private final HostDashboardFragmentSubcomponentImpl hostDashboardFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    private HostDashboardFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HostDashboardFragment arg0) {
      this.appComponent = appComponent;
    }

    private HostDashboardFragment injectHostDashboardFragment(HostDashboardFragment instance) {
      HostDashboardFragment_MembersInjector.injectLogger(instance, (NeighborLogger) appComponent.provideLoggerProvider.get());
      // The shared view-model factory provider is also read by the authentication fragments and
      // both debug activities.
      HostDashboardFragment_MembersInjector.injectFactory(instance, (ViewModelProvider.Factory) appComponent.neighborViewModelFactoryProvider.get());
      HostDashboardFragment_MembersInjector.injectAppCoordinator(instance, (AppCoordination) appComponent.provideAppCoordinationProvider.get());
      // TabCoordinator is injected only here. Every other subcomponent in this component relies on
      // app coordination alone.
      HostDashboardFragment_MembersInjector.injectTabCoordinator(instance, (TabCoordinator) appComponent.provideTabCoordinatorProvider.get());
      return instance;
    }

    @Override
    public void inject(HostDashboardFragment arg0) {
      injectHostDashboardFragment(arg0);
    }
  }
}
