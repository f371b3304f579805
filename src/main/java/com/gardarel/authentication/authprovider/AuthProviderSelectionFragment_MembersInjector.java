/*
 * Sets the ten dependency fields of an AuthProviderSelectionFragment. These include its
 * FacebookAuthHelper, URL helper and ViewModel factory, each drawn from its own Dagger provider.
 * The constructor and create only keep the providers. injectMembers pulls one value from each
 * provider and routes it through a static inject method that assigns the fragment's field. Because
 * the assignments are independent of one another, their order matters only when a provider fails
 * partway through.
 */
package com.gardarel.authentication.authprovider;

import androidx.lifecycle.ViewModelProvider;

import com.gardarel.Environment;
import com.gardarel.appcoordination.AppCoordination;
import com.gardarel.authentication.session.AdIdProvider;
import com.gardarel.authentication.session.KochavaIdProvider;
import com.gardarel.logger.NeighborLogger;
import com.gardarel.neighborutils.NeighborURLHelper;
import com.gardarel.repositories.network.auth.AuthRepository;
import com.gardarel.utils.abtest.RemoteConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthProviderSelectionFragment_MembersInjector implements MembersInjector<AuthProviderSelectionFragment> {
  /**
   * Each provider is held for the injector's lifetime. Each call to injectMembers asks every
   * provider again, so unscoped bindings give each fragment fresh objects.
   */
  private final Provider<Environment> environmentProvider;

  private final Provider<NeighborLogger> loggerProvider;

  private final Provider<AppCoordination> appCoordinatorProvider;

  private final Provider<FacebookAuthHelper> facebookAuthHelperProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AdIdProvider> adIdProvider;

  private final Provider<KochavaIdProvider> kochavaIdProvider;

  private final Provider<NeighborURLHelper> neighborURLHelperProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * Keeps all ten providers without resolving them, which keeps construction cheap and free of
   * side effects. No null checks are made here.
   */
  public AuthProviderSelectionFragment_MembersInjector(
      Provider<Environment> environmentProvider,
      Provider<NeighborLogger> loggerProvider,
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<FacebookAuthHelper> facebookAuthHelperProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<AdIdProvider> adIdProvider,
      Provider<KochavaIdProvider> kochavaIdProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.environmentProvider = environmentProvider;
    this.loggerProvider = loggerProvider;
    this.appCoordinatorProvider = appCoordinatorProvider;
    this.facebookAuthHelperProvider = facebookAuthHelperProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.adIdProvider = adIdProvider;
    this.kochavaIdProvider = kochavaIdProvider;
    this.neighborURLHelperProvider = neighborURLHelperProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static equivalent of the constructor. It returns a new injector each time, with the providers
   * in the same positional order as the constructor.
   */
  public static MembersInjector<AuthProviderSelectionFragment> create(
      Provider<Environment> environmentProvider,
      Provider<NeighborLogger> loggerProvider,
      Provider<AppCoordination> appCoordinatorProvider,
      Provider<FacebookAuthHelper> facebookAuthHelperProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<AdIdProvider> adIdProvider,
      Provider<KochavaIdProvider> kochavaIdProvider,
      Provider<NeighborURLHelper> neighborURLHelperProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new AuthProviderSelectionFragment_MembersInjector(environmentProvider, loggerProvider, appCoordinatorProvider, facebookAuthHelperProvider, authRepositoryProvider, adIdProvider, kochavaIdProvider, neighborURLHelperProvider, remoteConfigRepositoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(AuthProviderSelectionFragment instance) {
    injectEnvironment(instance, environmentProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectAppCoordinator(instance, appCoordinatorProvider.get());
    injectFacebookAuthHelper(instance, facebookAuthHelperProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectAdIdProvider(instance, adIdProvider.get());
    injectKochavaIdProvider(instance, kochavaIdProvider.get());
    injectNeighborURLHelper(instance, neighborURLHelperProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Each static injector is a plain field store with no validation. The target fields therefore
   * must not be private. Passing null clears the field, and calling it again replaces the earlier
   * value.
   */
  public static void injectEnvironment(AuthProviderSelectionFragment instance,
      Environment environment) {
    instance.environment = environment;
  }

  public static void injectLogger(AuthProviderSelectionFragment instance, NeighborLogger logger) {
    instance.logger = logger;
  }

  public static void injectAppCoordinator(AuthProviderSelectionFragment instance,
      AppCoordination appCoordinator) {
    instance.appCoordinator = appCoordinator;
  }

  public static void injectFacebookAuthHelper(AuthProviderSelectionFragment instance,
      FacebookAuthHelper facebookAuthHelper) {
    instance.facebookAuthHelper = facebookAuthHelper;
  }

  public static void injectAuthRepository(AuthProviderSelectionFragment instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectAdIdProvider(AuthProviderSelectionFragment instance,
      AdIdProvider adIdProvider) {
    instance.adIdProvider = adIdProvider;
  }

  public static void injectKochavaIdProvider(AuthProviderSelectionFragment instance,
      KochavaIdProvider kochavaIdProvider) {
    instance.kochavaIdProvider = kochavaIdProvider;
  }

  public static void injectNeighborURLHelper(AuthProviderSelectionFragment instance,
      NeighborURLHelper neighborURLHelper) {
    instance.neighborURLHelper = neighborURLHelper;
  }

  public static void injectRemoteConfigRepository(AuthProviderSelectionFragment instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  /**
   * Sets the ViewModelProvider.Factory last in injectMembers. Nothing here reads it, so its
   * position does not affect the other fields.
   */
  public static void injectFactory(AuthProviderSelectionFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
