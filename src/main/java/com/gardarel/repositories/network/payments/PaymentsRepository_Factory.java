/*
 * Creates PaymentsRepository objects from a CoroutinesCache and a PaymentsService. get reads the
 * cache provider, then the service provider, and hands both to newInstance, which runs the
 * repository constructor; create builds the factory statically from the same two providers.
 */
package com.gardarel.repositories.network.payments;

import dagger.internal.Factory;

import io.coroutines.cache.core.CoroutinesCache;

import javax.inject.Provider;

public final class PaymentsRepository_Factory implements Factory<PaymentsRepository> {
  private final Provider<CoroutinesCache> cacheProvider;

  private final Provider<PaymentsService> paymentsServiceProvider;

  public PaymentsRepository_Factory(Provider<CoroutinesCache> cacheProvider,
      Provider<PaymentsService> paymentsServiceProvider) {
    this.cacheProvider = cacheProvider;
    this.paymentsServiceProvider = paymentsServiceProvider;
  }

  @Override
  public PaymentsRepository get() {
    // A new repository is built on each call, even when the providers return the same cache and
    // service.
    return newInstance(cacheProvider.get(), paymentsServiceProvider.get());
  }

  public static PaymentsRepository_Factory create(Provider<CoroutinesCache> cacheProvider,
      Provider<PaymentsService> paymentsServiceProvider) {
    return new PaymentsRepository_Factory(cacheProvider, paymentsServiceProvider);
  }

  public static PaymentsRepository newInstance(CoroutinesCache cache,
      PaymentsService paymentsService) {
    return new PaymentsRepository(cache, paymentsService);
  }
}
