/*
 * Dagger factory that builds a CustomerIOTrackingService from CustomerIOModule, an Environment and
 * an OkHttpClient. The module and providers are fixed at construction. Each get pulls whatever the
 * two providers currently return and passes it to the module's provideCustomerIOTrackingService
 * through a static helper.
 */
package com.gardarel.android.dagger;

import com.gardarel.Environment;
import com.gardarel.repositories.vendor.customerio.CustomerIOTrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomerIOModule_ProvideCustomerIOTrackingServiceFactory implements Factory<CustomerIOTrackingService> {
  private final CustomerIOModule module;

  private final Provider<Environment> environmentProvider;

  private final Provider<OkHttpClient> clientProvider;

  public CustomerIOModule_ProvideCustomerIOTrackingServiceFactory(CustomerIOModule module,
      Provider<Environment> environmentProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.clientProvider = clientProvider;
  }

  // Providers are read in argument order, environment and then client, before the module method
  // runs. A provider that throws stops the call early.
  @Override
  public CustomerIOTrackingService get() {
    return provideCustomerIOTrackingService(module, environmentProvider.get(), clientProvider.get());
  }

  public static CustomerIOModule_ProvideCustomerIOTrackingServiceFactory create(
      CustomerIOModule module, Provider<Environment> environmentProvider,
      Provider<OkHttpClient> clientProvider) {
    return new CustomerIOModule_ProvideCustomerIOTrackingServiceFactory(module, environmentProvider, clientProvider);
  }

  // Static entry point that can be used without a factory. A null from the module becomes a
  // NullPointerException rather than a returned value.
  public static CustomerIOTrackingService provideCustomerIOTrackingService(
      CustomerIOModule instance, Environment environment, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerIOTrackingService(environment, client));
  }
}
