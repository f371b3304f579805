/*
 * Supplies a ReferralService to the dependency graph by passing a Retrofit to
 * ServiceModule.provideReferralService. The graph builds this factory through create, then calls
 * get whenever a ReferralService is needed.
 */
package com.gardarel.android.dagger;

import com.gardarel.repositories.network.referral.ReferralService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A {@link Factory} implementation for providing a {@link ReferralService}.
 */
public final class ServiceModule_ProvideReferralServiceFactory implements Factory<ReferralService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideReferralServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReferralService get() {
    // No caching happens here. Each call pulls a Retrofit from the provider and calls the module
    // method again.
    return provideReferralService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideReferralServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideReferralServiceFactory(module, retrofitProvider);
  }

  public static ReferralService provideReferralService(ServiceModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null service.
    return Preconditions.checkNotNullFromProvides(instance.provideReferralService(retrofit));
  }
}
