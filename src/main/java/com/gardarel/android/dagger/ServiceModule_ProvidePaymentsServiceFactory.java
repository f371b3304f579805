/*
 * Supplies a PaymentsService to the dependency graph by passing a Retrofit to
 * ServiceModule.providePaymentsService. The graph builds this factory through create, then calls
 * get whenever a PaymentsService is needed.
 */
package com.gardarel.android.dagger;

import com.gardarel.repositories.network.payments.PaymentsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A {@link Factory} implementation for providing a {@link PaymentsService}.
 */
public final class ServiceModule_ProvidePaymentsServiceFactory implements Factory<PaymentsService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvidePaymentsServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentsService get() {
    // No instance is kept. Every call fetches a Retrofit from the provider and calls the module
    // method anew.
    return providePaymentsService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvidePaymentsServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvidePaymentsServiceFactory(module, retrofitProvider);
  }

  public static PaymentsService providePaymentsService(ServiceModule instance, Retrofit retrofit) {
    // A null result from the module method is rejected here with a NullPointerException instead of
    // being handed to callers.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsService(retrofit));
  }
}
