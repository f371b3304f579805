/*
 * Supplies a ServerLogcatService to the dependency graph by passing a Retrofit to
 * ServiceModule.provideServerLogcatService. The graph builds this factory through create, then
 * calls get whenever a ServerLogcatService is needed.
 */
package com.gardarel.android.dagger;

import com.gardarel.repositories.network.logging.ServerLogcatService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A {@link Factory} implementation for providing a {@link ServerLogcatService}.
 */
public final class ServiceModule_ProvideServerLogcatServiceFactory implements Factory<ServerLogcatService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideServerLogcatServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServerLogcatService get() {
    // No instance is stored between calls. Each get pulls a Retrofit from the provider and calls
    // the module method again.
    return provideServerLogcatService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideServerLogcatServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideServerLogcatServiceFactory(module, retrofitProvider);
  }

  public static ServerLogcatService provideServerLogcatService(ServiceModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null, since a provided binding may
    // not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideServerLogcatService(retrofit));
  }
}
