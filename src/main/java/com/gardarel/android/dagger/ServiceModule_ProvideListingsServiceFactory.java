/*
 * Supplies a ListingService to the dependency graph by passing a Retrofit to
 * ServiceModule.provideListingsService. The graph builds this factory through create, then calls
 * get whenever a ListingService is needed.
 */
package com.gardarel.android.dagger;

import com.gardarel.repositories.network.listing.ListingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A {@link Factory} implementation for providing a {@link ListingService}.
 */
public final class ServiceModule_ProvideListingsServiceFactory implements Factory<ListingService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideListingsServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ListingService get() {
    // Nothing is cached here. Each get call asks the provider for a Retrofit and calls the module
    // again.
    return provideListingsService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideListingsServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideListingsServiceFactory(module, retrofitProvider);
  }

  public static ListingService provideListingsService(ServiceModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null, because a provided binding
    // may not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideListingsService(retrofit));
  }
}
